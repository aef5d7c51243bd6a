/*
 * Collects strings into a list step by step. getStringListBuilder lazily creates one shared
 * factory, which each non-static builder needs as its enclosing instance, and returns a new
 * builder whose add calls append items in order.
 */
package com.lib.with.util;

import java.util.ArrayList;

public class BuilderFactory {

    private static BuilderFactory instance;

    private BuilderFactory(){ }

    private StringListBuilder createStringListBuilder() { return new StringListBuilder(); }

    public static StringListBuilder getStringListBuilder() {
        if (instance == null) instance = new BuilderFactory();
        return instance.createStringListBuilder();
    }

    public class StringListBuilder {
        ArrayList<String> items = new ArrayList<String>();
        private StringListBuilder() { }
        public
        StringListBuilder add(String... newItems) {
            ArrayList<String> list = ListWrapperFactory.getStringList(newItems).getValues();
            for (int i = 0; i < list.size(); i++) {
                items.add(list.get(i));
            }
            return this;
        }
        public
        ArrayList<String> build() { return this.items; }
    }
}
