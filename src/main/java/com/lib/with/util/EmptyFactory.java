/*
 * Hands out new EmptyItem objects, which carry no state; one shared factory object exists because
 * EmptyItem is an inner class.
 */
package com.lib.with.util;

public class EmptyFactory {

    private static EmptyFactory instance;

    private EmptyFactory() {

    }

    private EmptyItem newItem() {
        return new EmptyItem();
    }

    public static EmptyItem getItem() {
        if (instance == null) {
            instance = new EmptyFactory();
        }
        return instance.newItem();
    }

    public class EmptyItem {

        private EmptyItem() {

        }

    }

}
