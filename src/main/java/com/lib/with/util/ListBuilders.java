/*
 * Builds ArrayLists of ints or Strings by chaining add calls. The static getters lazily make one
 * shared outer object only because inner builders need an enclosing instance; each getter call
 * still returns a new, empty builder.
 */
package com.lib.with.util;

import java.util.ArrayList;

public class ListBuilders {
    private static ListBuilders instance;

    private IntListBuilder createIntBuilder() {
        return new IntListBuilder();
    }

    private StringListBuilder createStringBuilder() {
        return new StringListBuilder();
    }

    public static IntListBuilder getIntBuilder() {
        if(instance == null) {
            instance = new ListBuilders();
        }
        return instance.createIntBuilder();
    }

    public static StringListBuilder getStringBuilder() {
        if(instance == null) {
            instance = new ListBuilders();
        }
        return instance.createStringBuilder();
    }

    public class IntListBuilder {
        ArrayList<Integer> values = new ArrayList<>();

        private IntListBuilder() {

        }

        /**
         * Appends the values ListWrapperFactory produces for these arguments after the existing
         * ones, then returns the same builder so calls can chain.
         */
        public IntListBuilder add(int... ints) {
            values.addAll(ListWrapperFactory.getIntList(ints).getList());
            return this;
        }

        /**
         * Returns the builder's own list, not a copy, so later add calls on this builder also
         * change a list already handed out.
         */
        public ArrayList<Integer> getValues() {
            return values;
        }
    }

    public class StringListBuilder {
        ArrayList<String> values = new ArrayList<>();

        private StringListBuilder() {

        }

        public StringListBuilder add(String... strings) {
            values.addAll(ListWrapperFactory.getStringList(strings).getList());
            return this;
        }

        public ArrayList<String> getValues() {
            return values;
        }
    }
}
