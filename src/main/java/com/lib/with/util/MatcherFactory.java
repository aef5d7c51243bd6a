/*
 * Wraps a single int or String and tests it against candidate values. The static intMatcher and
 * stringMatcher methods lazily create one shared factory object, which serves only as the
 * enclosing instance for the inner matcher classes. IntMatcher's isAnyOf and isOneOf both delegate
 * to matchesAny, a linear membership scan, and isIn delegates to an inclusive range test.
 * StringMatcher does the same membership scan for strings, with a null candidate matching a null
 * value.
 */
package com.lib.with.util;

import android.content.Context;

import java.util.ArrayList;

public class MatcherFactory {
    private static MatcherFactory instance;
    private MatcherFactory(){}
    private IntMatcher newIntMatcher(int value){ return new IntMatcher(value); }
    private StringMatcher newStringMatcher(String value) { return new StringMatcher(value); }

    public static IntMatcher intMatcher(int value) {
        if(MatcherFactory.instance == null) MatcherFactory.instance = new MatcherFactory();
        return MatcherFactory.instance.newIntMatcher(value);
    }
    public static StringMatcher stringMatcher(String value) {
        if(MatcherFactory.instance == null) MatcherFactory.instance = new MatcherFactory();
        return MatcherFactory.instance.newStringMatcher(value);
    }

    public class IntMatcher {
        private int value;
        private IntMatcher(int value) { this.value = value; }
        public static IntMatcher of(int value) { return intMatcher(value); }
        public boolean isAnyOf(int... valueList) { return matchesAny(valueList); }
        public boolean isOneOf(int... valueList) { return matchesAny(valueList); }
        public boolean isIn(int min, int max) { return inRange(min, max); }
        /**
         * Copies the candidates into a list, then scans until the first match; an empty argument
         * list returns false.
         */
        public boolean matchesAny(int... valueList) {
            ArrayList<Integer> integers = new ArrayList<>();
            for(int input: valueList){
                integers.add(input);
            }

            for(int i = 0; i < integers.size(); i ++) {
                // The Integer from the list is unboxed before the comparison with the int field,
                // so numbers are compared by value, not by reference.
                if(integers.get(i) == value)
                return true;
            }
            return false;
        }
        public boolean inRange(int min, int max) {
            // Both bounds are inclusive, so value 5 matches (5, 10); if min is greater than max,
            // the result is always false.
            return value >= min && value <= max;
        }
    }
    public class StringMatcher {
        private String value;
        private Context context;
        private StringMatcher(String value) { this.value = value; }
        public String getValue(){
            // A null value is reported as an empty string, but matchesAny still uses the raw
            // field.
            return value == null ? "" : value;
        }
        public boolean matchesAny(String... valueList) {
            ArrayList<String> strings = new ArrayList<>();
            for(String input: valueList){
                strings.add(input);
            }

            for(int i = 0; i < strings.size(); i ++) {
                // A null candidate matches only a null value; otherwise equals decides, so "a"
                // does not match "A".
                if(strings.get(i) == null && value == null)
                    return true;

                if(strings.get(i) != null && strings.get(i).equals(value))
                    return true;
            }
            return false;
        }
    }
}
