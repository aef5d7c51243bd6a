/*
 * Reads an entire InputStream as text through a BufferedReader. It can return one string with the
 * line breaks dropped, one string with each line ended by a newline, or a list of lines. getReader
 * lazily creates one shared outer object, because TextReader is an inner class, and wraps the
 * given stream in a new TextReader. Each read method consumes the stream to its end and then
 * closes it, so a later read on the same TextReader finds nothing left. Errors are printed and
 * whatever was collected so far is returned.
 */
package com.lib.with.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class TextStreamReader {

    private static TextStreamReader instance;

    private TextStreamReader() {

    }

    public class TextReader {

        private InputStream stream;

        private TextReader(InputStream stream) {
            this.stream = stream;
        }


        public String readText() {
            StringBuilder text = new StringBuilder();

            InputStreamReader isReader = null;

            BufferedReader bReader = null;

            try {
                // InputStreamReader decodes with the platform default charset; a null stream
                // throws here, and the catch turns that into an empty result.
                String next; isReader = new InputStreamReader(stream);

                bReader = new BufferedReader(isReader);

                while ((next = bReader.readLine()) != null) {
                    // Line terminators are dropped and nothing is inserted between lines, so
                    // "a\nb" becomes "ab".
                    text.append(next);
                }

            } catch (Exception e) { e.printStackTrace(); }
            finally {
                // All three closes share one try, so a failing close skips the closes after it.
                try {
                    if (isReader != null) {
                        isReader.close();
                    }

                    if (stream != null) {
                        stream.close();
                    }

                    if (bReader != null) {
                        bReader.close();
                    }
                } catch (Exception e) { e.printStackTrace(); }
            }

            return text.toString();
        }

        public ArrayList<String> readLines() {
            ArrayList<String> result = new ArrayList<>();

            InputStreamReader isReader = null;

            BufferedReader bReader = null;

            try {
                String next; isReader = new InputStreamReader(stream);

                bReader = new BufferedReader(isReader);

                while ((next = bReader.readLine()) != null) {
                    // Each element is one line without its terminator; an empty stream gives an
                    // empty list.
                    result.add(next);
                }

            } catch (Exception e) { e.printStackTrace(); }
            finally {
                try {
                    if (isReader != null) {
                        isReader.close();
                    }

                    if (stream != null) {
                        stream.close();
                    }

                    if (bReader != null) {
                        bReader.close();
                    }
                } catch (Exception e) { e.printStackTrace(); }
            }

            return result;
        }

        public String readTextWithLineBreaks() {
            StringBuilder text = new StringBuilder();

            InputStreamReader isReader = null;

            BufferedReader bReader = null;

            try {
                String next; isReader = new InputStreamReader(stream);

                bReader = new BufferedReader(isReader);

                while ((next = bReader.readLine()) != null) {
                    // Every line, including the last, gets "\n", so "a\r\nb" becomes "a\nb\n".
                    text.append(next + "\n");
                }

            } catch (Exception e) { e.printStackTrace(); }
            finally {
                try {
                    if (isReader != null) {
                        isReader.close();
                    }

                    if (stream != null) {
                        stream.close();
                    }

                    if (bReader != null) {
                        bReader.close();
                    }
                } catch (Exception e) { e.printStackTrace(); }
            }

            return text.toString();
        }
    }

    private TextReader createReader(InputStream stream) {
        return new TextReader(stream);
    }

    /**
     * The outer instance is created once and reused; every call returns a new TextReader bound to
     * the given stream.
     */
    public static TextReader getReader(InputStream stream) {
        if (instance == null)
            instance = new TextStreamReader();

        return instance.createReader(stream);
    }
}
