/*
 * Swaps characters for escape strings and back through paired arrays, where index x in each
 * character array matches index x in its escape array. An EscapedString keeps its text, and each
 * method stores its result back, so calls on one instance build on each other.
 */
package com.lib.with.util;

public class StringEscaper {

    private static StringEscaper instance;

    private StringEscaper(){}

    private EscapedString createEscapedString(String string) { return new EscapedString(string); }

    public static EscapedString escape(String string) {
        if (instance == null) instance = new StringEscaper();
        return instance.createEscapedString(string);
    }

    public static final String[] HTML_CHARS = {
        "<", "&", "'", "\""
    };
    public static final String[] HTML_ESCAPES = {
        "&lt;", "&amp;", "\\'", "\\\""
    };

    public static final String[] SPECIAL_CHARS = {
        ".", "#", "$", "[", "]"
    };
    public static final String[] SPECIAL_PLACEHOLDERS = {
        "&a1;", "&a2;", "&a3;", "&a4;", "&a5;"
    };

    public static final String[] SINGLE_QUOTE = {"'"};
    public static final String[] SINGLE_QUOTE_ENTITY = {"&#39;"};

    public class EscapedString {

        String text;

        private EscapedString(String text) {
            this.text = text;
        }

        public String unescapeSpecial() {
            // Turns each placeholder back into its character, the reverse of escapeSpecial, so
            // "a&a1;b" becomes "a.b".
            for (int x = 0; x < SPECIAL_PLACEHOLDERS.length; x++) {
                text = text.replace(SPECIAL_PLACEHOLDERS[x], SPECIAL_CHARS[x]);
            }
            return text;
        }

        /**
         * The placeholders contain none of the special characters, so replacing them one after
         * another never re-escapes earlier output; "a.b#c" becomes "a&a1;b&a2;c".
         */
        public String escapeSpecial() {
            for (int x = 0; x < SPECIAL_CHARS.length; x++) {
                text = text.replace(SPECIAL_CHARS[x], SPECIAL_PLACEHOLDERS[x]);
            }
            return text;
        }

        public String unescapeSingleQuote() {
            for (int x = 0; x < SINGLE_QUOTE_ENTITY.length; x++) {
                text = text.replace(SINGLE_QUOTE_ENTITY[x], SINGLE_QUOTE[x]);
            }
            return text;
        }

        public String escapeSingleQuote() {
            for (int x = 0; x < SINGLE_QUOTE.length; x++) {
                text = text.replace(SINGLE_QUOTE[x], SINGLE_QUOTE_ENTITY[x]);
            }
            return text;
        }

        public String unescapeHtml() {
            // Runs forwards, the reverse of escapeHtml's order, so "&lt;a&amp;b" first becomes
            // "<a&amp;b" and then "<a&b".
            for (int x = 0; x < HTML_ESCAPES.length; x++) {
                text = text.replace(HTML_ESCAPES[x], HTML_CHARS[x]);
            }
            return text;
        }

        public String escapeHtml() {
            // Runs backwards so that "&" is escaped before "<"; running forwards would turn "<"
            // into "&lt;" and then its "&" into "&amp;", giving "&amp;lt;".
            for (int x = HTML_CHARS.length - 1; x >= 0; x--) {
                text = text.replace(HTML_CHARS[x], HTML_ESCAPES[x]);
            }
            return text;
        }

        public boolean containsPlaceholder() {
            for (int x = 0; x < SPECIAL_PLACEHOLDERS.length; x++) {
                if (text.contains(SPECIAL_PLACEHOLDERS[x])) return true;
            }
            return false;
        }

        public boolean containsSpecial() {
            for (int x = 0; x < SPECIAL_CHARS.length; x++) {
                if (text.contains(SPECIAL_CHARS[x])) return true;
            }
            return false;
        }
    }
}
