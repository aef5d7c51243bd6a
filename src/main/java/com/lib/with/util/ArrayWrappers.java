/*
 * Wraps int and String arrays in inner-class helpers that read the caller's array in place.
 * wrapInts and wrapStrings lazily create one shared ArrayWrappers. The non-static inner classes
 * need it as their enclosing instance, and each call returns a new wrapper. The int wrapper boxes
 * its values for IntListFactory to render as text. The string wrapper concatenates, copies to a
 * list, and compares element by element.
 */
package com.lib.with.util;

import com.lib.with.ctil.IntListFactory;

import java.util.ArrayList;
import java.util.Objects;

public class ArrayWrappers {
    private static ArrayWrappers instance;

    private ArrayWrappers() {

    }

    private IntArrayWrapper createIntArray(int[] values) {
        return new IntArrayWrapper(values);
    }

    private StringArrayWrapper createStringArray(String[] values) {
        return new StringArrayWrapper(values);
    }

    /**
     * The first call to either factory creates the shared instance, and later calls reuse it.
     */
    public static IntArrayWrapper wrapInts(int[] values) {
        if (instance == null) {
            instance = new ArrayWrappers();
        }
        return instance.createIntArray(values);
    }

    public static StringArrayWrapper wrapStrings(String[] values) {
        if (instance == null) {
            instance = new ArrayWrappers();
        }
        return instance.createStringArray(values);
    }

    public class IntArrayWrapper {
        int[] values;

        public IntArrayWrapper(int[] values) {
            this.values = values;
        }

        /**
         * Boxes each int into a list in array order, so that IntListFactory can produce the text
         * from it.
         */
        public String join() {
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = 0; i<values.length; i++) {
                list.add(values[i]);
            }
            return IntListFactory.wrapIntList(list).toText();
        }
    }

    public class StringArrayWrapper {
        String[] values;

        public StringArrayWrapper(String[] values) {
            this.values = values;
        }

        public String concat() {
            String result = "";
            for (int i = 0; i<values.length; i++) {
                // String concatenation turns a null element into the text "null" rather than
                // skipping it.
                result = result+values[i];
            }
            return result;
        }

        public ArrayList<String> toList() {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i<values.length; i++) {
                list.add(values[i]);
            }
            return list;
        }

        /**
         * Prefix test with null-tolerant equality: values {"a","b","c"} start with {"a","b"} but
         * not with {"b"}. An empty mValues always matches.
         */
        public boolean startsWith(String[] mValues) {
            if (values.length < mValues.length)
                return false;

            for (int i = 0; i<mValues.length; i++) {
                if (!Objects.equals(mValues[i], values[i]))
                    return false;
            }
            return true;
        }

        /**
         * True only when both arrays have the same length and Objects.equals holds at every index,
         * so two null entries count as equal.
         */
        public boolean matches(String[] mValues) {
            if (values.length != mValues.length)
                return false;
            for (int i = 0; i<values.length; i++) {
                if (!Objects.equals(values[i], mValues[i]))
                    return false;
            }
            return true;
        }
    }

}
