package com.lib.with.util;

import java.util.ArrayList;

public class IntListUtil {

    private final ArrayList<Integer> items;

    private IntListUtil(ArrayList<Integer> items) {
        this.items = items;
    }

    public static IntListUtil wrap(ArrayList<Integer> items) {
        return new IntListUtil(items);
    }

    // the items from the given index to the end
    public IntListUtil from(int index) {
        return new IntListUtil(new ArrayList<>(items.subList(index, items.size())));
    }

    public ArrayList<Integer> toList() {
        return items;
    }
}
