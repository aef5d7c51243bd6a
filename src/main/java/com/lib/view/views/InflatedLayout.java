/*
 * Inflates a layout resource and appends it to an existing view, keeping the inflated root in
 * layout so callers can hide it, show it or change its weight. The host view must be a ViewGroup.
 * The four-argument form can target the host's first child instead.
 */
package com.lib.view.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class InflatedLayout {

    public Context context;
    public View view;
    public ViewGroup layout;

    public InflatedLayout(Context c, View v, int layoutId) {
        context = c;
        view = v;
        inflateLayout((ViewGroup) v, layoutId);

    }

    public InflatedLayout(Context c, View v, int layoutId, int container) {
        context = c;
        view = v;
        ViewGroup viewGroup = (ViewGroup) v;

        // Only the value 1 redirects to the first child, which must itself be a ViewGroup. Any
        // other value uses v directly.
        if (container == 1) {
            viewGroup = (ViewGroup) viewGroup.getChildAt(0);
        }

        inflateLayout(viewGroup, layoutId);

    }

    // Tries each root type in turn; only the attempt whose cast matches the inflated root is added.
    private void inflateLayout(ViewGroup parent, int layoutId) {
        // With a null parent, the root's XML layout params are ignored, and each match is added at
        // full width and wrap height.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try {
            // When a cast fails the assignment is skipped, so layout keeps any earlier match and
            // stays null if nothing matches.
            layout = (RelativeLayout) inflater.inflate(layoutId, null);
            parent.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {

        }

        try {
            layout = (LinearLayout) inflater.inflate(layoutId, null);
            parent.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {

        }

        try {
            layout = (FrameLayout) inflater.inflate(layoutId, null);
            parent.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {

        }
    }

    /**
     * GONE hides the layout and also removes it from the parent's measurement. layout must be
     * non-null for this to work.
     */
    public void hide() {
        layout.setVisibility(View.GONE);
    }

    public void show() {
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * This only works when the parent is a LinearLayout, because the params are cast to
     * LinearLayout.LayoutParams. The params object is changed in place without requesting a new
     * layout.
     */
    protected void setWeight(int weight) {
        if (layout != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout
                    .getLayoutParams();
            layoutParams.weight = weight;
        }
    }

}
