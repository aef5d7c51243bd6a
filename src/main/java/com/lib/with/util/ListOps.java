package com.lib.with.util;

import java.util.ArrayList;

public class ListOps {

    private final ArrayList<Integer> pages;

    private ListOps(ArrayList<Integer> pages) {
        this.pages = pages;
    }

    public static ListOps wrap(ArrayList<Integer> pages) {
        return new ListOps(pages);
    }

    // adds the page unless the list has it already
    public ListOps forPage(int page) {
        if (!pages.contains(page)) {
            pages.add(page);
        }
        return this;
    }

    public ArrayList<Integer> build() {
        return pages;
    }
}
