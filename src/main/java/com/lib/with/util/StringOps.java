/*
 * Wraps a single string so callers can slice, recase and search it through short methods. wrap
 * lazily creates one shared StringOps, which the non-static StringWrapper needs as its enclosing
 * instance, and returns a fresh wrapper per call. Every operation returns a new String or Match
 * and leaves the wrapped value untouched. toPascalCase builds on toCamelCase and on wrappers of
 * its result. replaceItem relies on TextHelper to split the text and WordCombiner to join it.
 */
package com.lib.with.util;

import com.lib.with.ctil.TextHelper;
import com.lib.with.ctil.WordCombiner;

import java.util.ArrayList;

public class StringOps {

    private static StringOps instance;

    private StringOps() {

    }

    private StringWrapper createWrapper(String text) {
        return new StringWrapper(text);
    }

    public static StringWrapper wrap(String text) {
        if (instance == null) {
            instance = new StringOps();
        }
        return instance.createWrapper(text);
    }

    public class StringWrapper {

        private String value;

        private StringWrapper(String value) {
            this.value = value;
        }

        public String replaceCharAt(int index, String restOfArg ){
            // Replaces the single character at index with restOfArg, which may be longer or empty:
            // "cat", 1, "oo" gives "coot". index must be below the length.
            return value.substring(0, index) + restOfArg + value.substring(index + 1);
        }

        public String lastChars(int count) {
            // count must lie between 0 and the length; "hello" with 2 gives "lo".
            return value.substring(value.length() - count, value.length());
        }

        public String toCamelCase() {
            // The value is returned unchanged when empty, or when it has no underscores and starts
            // in lowercase. Otherwise underscores are dropped, the character after each is
            // uppercased and every other character is lowercased. So "USER_NAME" gives "userName"
            // and "HelloWorld" gives "helloworld".
            if (value.isEmpty() || (value.indexOf('_')<0&& Character.isLowerCase(value.charAt(0))))
                return value;
            StringBuilder result = new StringBuilder();
            int length = value.length();
            boolean isBelowChar = false;
            for (int i = 0; i<length; i++) {
                char c = value.charAt(i);
                if (c == '_')
                    isBelowChar = true;
                else {
                    if (isBelowChar == true) {
                        result.append(Character.toUpperCase(c));
                        isBelowChar = false;
                    } else {
                        result.append(Character.toLowerCase(c));
                    }
                }
            }
            return result.toString();
        }

        public String toPascalCase() {
            String value = this.toCamelCase();
            if (value.isEmpty()) return value;
            // Uppercases just the first character of the camel-case form, so "user_name" becomes
            // "userName" and then "UserName".
            return StringOps.wrap(value).firstChars(1).toUpperCase()+StringOps.wrap(value).dropFirst(1);
        }

        public Match findMatch(String word) {
            // When word is absent, indexOf gives -1, so the Match has start -1 and end
            // word.length()-1, and callers must test start. "hello world" with "world" gives 6 and
            // 11.
            int index = value.indexOf(word);
            int end = index+word.length();
            return new Match(value, index, end);
        }

        public String firstChars(int count) {
            // Values for which StringUtils.isNotEmpty is false are returned as is. A count longer
            // than the text returns the whole text.
            if(!StringUtils.isNotEmpty(value)) return value;
            if(count>value.length()){
                return  value.substring(0,value.length());
            }
            return value.substring(0,count);
        }

        public String charAt(int ndx){
            return value.substring(ndx,ndx+1);
        }

        public String substringFrom(int ndx){
            // An out-of-range index is caught and printed, and "" is returned instead of throwing.
            // substringRange does the same.
            try {
                return value.substring(ndx);
            }catch (Exception e){
                e.printStackTrace();
            }
            return "";
        }
        public String substringRange(int start, int end){
            try {
                return value.substring(start,end);
            }catch (Exception e){
                e.printStackTrace();
            }
            return "";
        }

        public String dropLast(int i) {
            if(!StringUtils.isNotEmpty(value)) return value;
            // Removes the last i characters; an i above the length makes substring throw.
            return value.substring(0,value.length()-i);
        }

        public String dropFirst(int i) {
            return value.substring(i,value.length());
        }

        public String between(String before, String after) {
            String result = null;
            try {
                int startNdx = value.indexOf(before);
                // The end marker is searched only after the start marker, so "a[b]c" with "[" and
                // "]" gives "b". Null is returned when either marker is missing or an exception
                // occurs.
                int endNdx = value.indexOf(after, startNdx + before.length());
                if (startNdx >= 0 && endNdx>=0) {
                   result = value.substring(startNdx + before.length(), endNdx);
                }
            } catch (Exception ignored) {}
            return result;
        }

        public String replaceItem(int ndx, String restOfArg ) {
            ArrayList<String> items = TextHelper.getTextOps(value).split();
            // An index past the end leaves the items unchanged, so the text is just split and
            // rejoined.
            if (ndx < items.size()) {
                items.set(ndx,restOfArg);
            }
            return (WordCombiner.combine(items).concatenate());
        }
    }



    /**
     * Holds a string with start and end positions as produced by findMatch; all three can be
     * changed through setters.
     */
    public static class Match {

        private String text;
        private int start;
        private int end;

        public Match(String text, int start, int end) {
            this.text = text;
            this.start = start;
            this.end = end;
        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public String getText() {
            return text;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
