/*
 * Abstract holder that inflates a layout chosen by the subclass through ContainerFactory at
 * construction. Callers can then attach it to a LinearLayout at the default size or at an explicit
 * size.
 */
package com.lib.view.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lib.with.vtil.ContainerFactory;

public abstract class LinearContainer {
    public Context context;
    public ViewGroup container;

    /**
     * This runs inside the constructor, before subclass fields are set, so it must not rely on
     * them.
     */
    public abstract int getLayoutId();

    public LinearContainer(Context c) {
        context = c;
        container = ContainerFactory.newContainer(context, getLayoutId());
    }

    /**
     * The parent must be a LinearLayout, or the cast throws ClassCastException.
     */
    public LinearContainer addTo(View parent) {
        ((LinearLayout) parent).addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public LinearContainer addToWithSize(View parent, int width, int height) {
        ((LinearLayout) parent).addView(container, width, height);
        return this;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
