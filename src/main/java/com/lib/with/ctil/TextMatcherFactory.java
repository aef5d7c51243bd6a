/*
 * Compares the first or last character of one string with the first character of another, either
 * directly or also through the form Hangul.syllable(...).convert() gives for it. The static
 * matcher method lazily creates one shared TextMatcherFactory, which each inner TextMatcher needs
 * as its enclosing instance; TextMatcher keeps no state.
 */
package com.lib.with.ctil;

import com.lib.with.util.ListUtil;

public class TextMatcherFactory {

    private static TextMatcherFactory instance;

    public static TextMatcher matcher() {
        if (instance == null)
            instance = new TextMatcherFactory();
        return instance.create();
    }

    private TextMatcherFactory() {
    }

    private TextMatcher create() {
        return new TextMatcher();
    }

    public class TextMatcher {
        private TextMatcher() {

        }

        public String transform(String s) {
            return Hangul.syllable(s).convert();
        }

        public String firstChar(String s) {
            // An empty string makes substring throw StringIndexOutOfBoundsException; lastChar does
            // the same.
            return s.substring(0, 1);
        }

        public String annotate(String s, boolean repeated) {
            // With repeated set, or when the transform leaves s unchanged, s comes back bare;
            // otherwise the result is s followed by the transformed text in parentheses.
            if (repeated)
                return s;

            String p = TextMatcherFactory.matcher().transform(s);
            if (p.equals(s))
                return s;

            return s + "(" + p + ")";
        }

        public String lastChar(String s) {
            return s.substring(s.length() - 1, s.length());
        }

        public boolean matchesHeadTail(boolean compareFirst, String k, String cs) {
            if(compareFirst){
                if(ListUtil.from(firstChar(k)).matches(firstChar(cs)))
                    return true;
            } else {
                if(ListUtil.from(lastChar(k)).matches(firstChar(cs)))
                    return true;
            }
            return false;
        }

        public boolean matchesHeadTailOrVariant(boolean compareFirst, String k, String cs) {
            if(compareFirst){
                // Passes if either the raw character of k or its transformed form matches the
                // first character of cs.
                if(ListUtil.from(firstChar(k)).matches(firstChar(cs)) ||
                        ListUtil.from(transform(firstChar(k))).matches(firstChar(cs)))
                    return true;
            } else {
                if(ListUtil.from(lastChar(k)).matches(firstChar(cs)) ||
                        ListUtil.from(transform(lastChar(k))).matches(firstChar(cs)))
                    return true;
            }
            return false;
        }

    }
}
