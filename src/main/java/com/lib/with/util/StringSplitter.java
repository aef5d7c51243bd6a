package com.lib.with.util;

import java.util.ArrayList;

public class StringSplitter {

    private static StringSplitter instance;

    private StringSplitter() {
    }

    private SplitText create(String separator, String text) {
        return new SplitText(separator,text);
    }

    public static SplitText of(String separator, String text) {
        if (instance == null) {
            instance = new StringSplitter();
        }
        return instance.create(separator, text);
    }
    public static SplitText ofComma(String text) {
        if (instance == null) {
            instance = new StringSplitter();
        }
        return instance.create(",", text);
    }
    public static SplitText ofNewline(String text) {
        if (instance == null) {
            instance = new StringSplitter();
        }
        return instance.create( "\n", text);
    }
    public static SplitText ofTab(String text) {
        if (instance == null) {
            instance = new StringSplitter();
        }
        return instance.create( "\t", text);
    }


    public class SplitText {
        String separator;
        String text;

        private SplitText(String separator, String text) {
            this.separator = separator;
            this.text = text;
        }

        private ArrayList<String> split(boolean trim) {
            ArrayList<String> list = new ArrayList<>();

            if(this.text == null) {
                return null;
            }

            String[] lines = this.text.split(this.separator);
            if (lines.length > 0 && !(lines.length == 1 && lines[0].length() == 0)) {
                for (int i=0; i < lines.length; i++) {
                    list.add(trim ? lines[i].trim() : lines[i]);
                }
            }
            return list;
        }

        public SplitText remove(String item) {
            this.text = this.text.replace(item, "");
            return this;
        }
        public SplitText removeNewlines() {
            this.text = this.text.replace("\n", "");
            return this;
        }

        public ArrayList<String> toList() {
            return split(false);
        }

        public ArrayList<String> toTrimmedList() {
            return split(true);
        }
        public String getSeparator() {
            return separator;
        }
        public String getText() {
            return text;
        }

        public void setSeparator(String separator) {
            this.separator = separator;
        }
        public void setText(String text) {
            this.text = text;
        }

    }

}
