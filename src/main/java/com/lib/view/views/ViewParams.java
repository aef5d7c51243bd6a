/*
 * Plain holder that bundles a context, a parent container, a layout resource id and an optional
 * tag. The tag stays null when the three-argument constructor is used.
 */
package com.lib.view.views;

import android.content.Context;
import android.view.ViewGroup;

public class ViewParams {
    public Context context;
    public ViewGroup parent;
    public int layoutId;
    public String tag;

    public ViewParams(Context c, ViewGroup p, int id) {
        context = c;
        parent = p;
        layoutId = id;
    }

    public ViewParams(Context c, ViewGroup p, int id, String t) {
        context = c;
        parent = p;
        layoutId = id;
        tag = t;
    }
}
