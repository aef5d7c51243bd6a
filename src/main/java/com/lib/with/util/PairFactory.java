/*
 * Provides simple mutable name-value holders for strings and ints, and a builder that creates them
 * or turns ContentValues into string pairs. getInstance creates the outer factory once and returns
 * a new builder on every call. The pair classes are static, so they can also be constructed
 * directly.
 */
package com.lib.with.util;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Map;

/**
 * 이름-값 쌍(문자열/정수)을 만드는 팩토리
 */
public class PairFactory {
    private static PairFactory instance;

    private PairFactory() {
    }

    private PairBuilder createBuilder() {
        return new PairBuilder();
    }

    public static PairBuilder getInstance() {
        if (instance == null)
            instance = new PairFactory();
        return instance.createBuilder();
    }

    public class PairBuilder {
        private PairBuilder() {
        }

        public StringPair createStringPair(String key, String value) {
            return new StringPair(key, value);
        }

        public IntPair createIntPair(String key, int value) {
            return new IntPair(key, value);
        }

        public ArrayList<StringPair> toStringPairs(ContentValues cv) {
            ArrayList<StringPair> r = new ArrayList<>();
            // Produces one pair per entry, in whatever order valueSet yields them. Non-null values
            // become text through toString, so an Integer 5 becomes "5". Null values stay null
            // rather than becoming "null".
            for (Map.Entry<String, Object> e : cv.valueSet())
                r.add(createStringPair(e.getKey(), e.getValue() == null ? null : e.getValue().toString()));
            return r;
        }
    }

    /**
     * The fields are package-visible, and the no-argument constructor leaves both of them null.
     */
    public static class StringPair {
        String name;
        String value;

        public StringPair() {
        }

        public StringPair(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * With the no-argument constructor, value defaults to 0 and name to null.
     */
    public static class IntPair {
        String name;
        int value;

        public IntPair() {
        }

        public IntPair(String name, int value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
