/*
 * Builds indentation strings made of spaces; getIndenter returns a new stateless Indenter tied to
 * one lazily made IndentHelper.
 */
package com.lib.with.util;

public class IndentHelper {
    private static IndentHelper instance;

    private IndentHelper() {}

    private Indenter createIndenter() {
        return new Indenter();
    }

    public static Indenter getIndenter() {
        if (instance == null) {
            instance = new IndentHelper();
        }
        return instance.createIndenter();
    }

    public class Indenter {
        private Indenter() {}

        public String makeSpaces(int count) {
            // A count of zero or less skips the loop entirely; a count of 3 gives three spaces.
            String indent = "";
            for (int i = 0; i < count; i++) {
                indent += " ";
            }
            return indent;
        }
    }
}
