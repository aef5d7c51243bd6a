/*
 * Wraps varargs of doubles, ints, strings or animated view builders in small list holders. Each
 * static getter lazily creates the shared factory, which the non-static holders need as their
 * enclosing instance. A holder's constructor copies the arguments one by one into a new ArrayList
 * in the order given. The accessors on a holder all return that one list, so a change made through
 * any of them shows in the others.
 */
package com.lib.with.util;

import com.lib.with.vtil.ViewAnimationFactory;

import java.util.ArrayList;

public class ListWrapperFactory {

    private static ListWrapperFactory instance;

    private ListWrapperFactory(){}

    private DoubleList createDoubleList(double... items) { return new DoubleList(items); }

    private IntList createIntList(int... items) { return new IntList(items); }

    private StringList createStringList(String... items) { return new StringList(items); }

    private ItemList createItemList(ViewAnimationFactory.AnimatedViewBuilder... items) {
        return new ItemList(items);
    }

    public static DoubleList getDoubleList(double... items) {
        if (instance == null) instance = new ListWrapperFactory();
        return instance.createDoubleList(items);
    }

    public static IntList getIntList(int... items) {
        if (instance == null) instance = new ListWrapperFactory();
        return instance.createIntList(items);
    }

    public static StringList getStringList(String... items) {
        if (instance == null) instance = new ListWrapperFactory();
        return instance.createStringList(items);
    }

    public static ItemList getItemList(ViewAnimationFactory.AnimatedViewBuilder... items) {
        if (instance == null) instance = new ListWrapperFactory();
        return instance.createItemList(items);
    }

    public class ItemList {
        private ArrayList<ViewAnimationFactory.AnimatedViewBuilder> items =
                new ArrayList<ViewAnimationFactory.AnimatedViewBuilder>();
        /**
         * A call with no arguments gives an empty list, and null elements are added as they are.
         */
        private ItemList(ViewAnimationFactory.AnimatedViewBuilder... items) {
            for (ViewAnimationFactory.AnimatedViewBuilder item : items) {
                this.items.add(item);
            }
        }
        public ArrayList<ViewAnimationFactory.AnimatedViewBuilder> getItems() {
            return this.items;
        }
        public ArrayList<ViewAnimationFactory.AnimatedViewBuilder> getList() {
            return this.items;
        }
        public ArrayList<ViewAnimationFactory.AnimatedViewBuilder> toList() {
            return this.items;
        }
    }

    public class IntList {
        private ArrayList<Integer> values = new ArrayList();
        private ArrayList<String> names;
        /**
         * Each int is boxed to an Integer as it is added, so getIntList(3, 1) holds [3, 1].
         */
        private IntList(int... items) {
            for (int i : items) {
                values.add(i);
            }
        }
        /**
         * getValues, getList and toList return the same list, not copies.
         */
        public ArrayList<Integer> getValues() { return values; }
        public ArrayList<Integer> getList() { return values; }
        public ArrayList<Integer> toList() { return values; }
    }

    public class DoubleList {
        private ArrayList<Double> values = new ArrayList();
        /**
         * Each double is boxed to a Double; unlike the other holders, this one has no getList.
         */
        private DoubleList(double... items) {
            for (double i : items) {
                values.add(i);
            }
        }
        public ArrayList<Double> getValues() { return values; }
        public ArrayList<Double> toList() { return values; }
    }

    public class StringList {
        private ArrayList<String> values = new ArrayList();
        /**
         * Null entries are kept, so getStringList("a", null) holds two items.
         */
        private StringList(String... items) {
            for (String s : items) {
                values.add(s);
            }
        }
        public ArrayList<String> getValues() { return values; }
        public ArrayList<String> getList() { return values; }
        public ArrayList<String> toList() { return values; }
    }
}
