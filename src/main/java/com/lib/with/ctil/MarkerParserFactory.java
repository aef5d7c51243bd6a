/*
 * Splits text into lines and records each run of consecutive lines that begin with "#" as a
 * MarkerRun, holding the run's first line index and its length. fill swaps every "#" in the text
 * for a replacement. getParser lazily creates the one factory needed as the enclosing instance of
 * the inner MarkerGroups, while the static MarkerRun can be built on its own.
 */
package com.lib.with.ctil;

import com.lib.with.util.StringSplitter;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;

public class MarkerParserFactory {
    private static MarkerParserFactory instance;
    public static final String MARKER = "#";

    private MarkerParserFactory() {

    }

    private MarkerGroups createParser(String text) {
        return new MarkerGroups(text);
    }

    public static MarkerGroups getParser(String text) {
        if (instance == null) {
            instance = new MarkerParserFactory();
        }
        return instance.createParser(text);
    }

    public static class MarkerRun {
        private int start;
        private int count;

        /**
         * count stays 0 until increment is called, which the parser does once for the run's first
         * line.
         */
        public MarkerRun(int start) {
            this.start = start;
        }

        public MarkerRun copy() {
            MarkerRun copy = new MarkerRun(this.start);
            copy.setCount(this.getCount());
            return copy;
        }

        public int getStart() {
            return this.start;
        }

        public int getCount() {
            return this.count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public MarkerRun increment() {
            this.count++;
            return this;
        }
    }

    public class MarkerGroups {
        private ArrayList<MarkerRun> runs = new ArrayList<>();
        private String text;

        private MarkerGroups(String text) {
            this.text = text;
            ArrayList<String> lines = StringSplitter.ofNewline(text).toList();
            MarkerRun marker = null;
            // Collect runs of consecutive marker lines; a run is stored once a non-marker line or the end of the text ends it.
            for (int i = 0; i < lines.size(); i++) {
                // For example, the lines "a", "#x", "#", "b" and "#" give a run starting at 1 with
                // count 2 and a run starting at 4 with count 1.
                if (StringUtil.startsWith(lines.get(i), "#")) {
                    if (marker == null) {
                        marker = new MarkerRun(i).increment();
                    } else {
                        marker.increment();
                    }
                } else {
                    if (marker != null) {
                        runs.add(marker.copy());
                        marker = null;
                    }
                }
            }
            // Without this, a run would be lost when the text ends on a marker line.
            if (marker != null) {
                runs.add(marker.copy());
            }
        }

        public ArrayList<MarkerRun> getRuns() {
            return this.runs;
        }

        public String fill(String marks) {
            // Replaces every "#" in the whole text, including ones that do not start a line, and
            // leaves the stored text and runs unchanged.
            return this.text.replace("#", marks);
        }

        public boolean hasRuns() {
            return this.runs.size() > 0;
        }


    }
}
