package com.lib.frag.list;

import java.util.ArrayList;

/**
 * Model class representing a section within a grouped list.
 * <p/>
 * Each instance holds a section title, subtitle, a collection of
 * {@link ListItem} child items, and an expanded flag.
 * Used by {@link ItemListFragment} to organize items into titled sections.
 */
public class ListSection {
    private String title;
    private String subtitle;
    private ArrayList<ListItem> items;
    private boolean expanded;

    /**
     * Both constructors create an empty list, so items is never null and addItem always has a list
     * to add to.
     */
    public ListSection() {
        items = new ArrayList<ListItem>();
    }

    public ListSection(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        items = new ArrayList<ListItem>();
    }

    public void addItem(ListItem item) {
        items.add(item);
    }

    /**
     * Returns the live list, not a copy. Changes made through it show on the next refresh.
     */
    public ArrayList<ListItem> getItems() {
        return items;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only stored; ItemListFragment does not read it.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
