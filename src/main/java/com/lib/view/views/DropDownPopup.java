/*
 * A drop-down popup bound at construction to one anchor view, a vertical offset and an
 * above-or-below flag. The constructor builds a full-width, wrap-height PopupWindow around either
 * a single container or an outer container with an inner layout inflated into it. The inner layout
 * is exposed through getInnerLayout. show places the window against the anchor each time it is
 * called, and toggle and dismissIfShowing choose between show and dismiss based on the window's
 * current state.
 */
package com.lib.view.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lib.with.vtil.ContainerFactory;
import com.lib.with.vtil.DimensionHelper;

public class DropDownPopup {

    public Context context;
    public View contentView;
    public View anchor;
    public boolean showAbove;
    public int offset;
    public ViewGroup innerLayout;
    private PopupWindow popup;

    /**
     * This is the two-layer form: an outer container comes from ContainerFactory and the inner
     * layout is inflated into it. innerLayout ends up as the inner root, or stays null if that
     * root is not a relative, linear or frame layout.
     */
    public DropDownPopup(Context c, int outerLayoutId, int innerLayoutId,
            View anchorView, int yOffset, boolean above) {
        context = c;
        anchor = anchorView;
        showAbove = above;
        offset = yOffset;
        ViewGroup viewGroup = (ViewGroup) ContainerFactory
                .newContainer(context, outerLayoutId);
        contentView = viewGroup;
        inflateLayout(viewGroup, innerLayoutId);
        popup = new PopupWindow(contentView, WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * This is the single-layer form: the one container serves as both the content and innerLayout.
     */
    public DropDownPopup(Context c, int layoutId,
            View anchorView, int yOffset, boolean above) {
        context = c;
        anchor = anchorView;
        showAbove = above;
        offset = yOffset;
        ViewGroup viewGroup = (ViewGroup) ContainerFactory
                .newContainer(context, layoutId);
        innerLayout = viewGroup;
        contentView = viewGroup;
        popup = new PopupWindow(viewGroup, WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    // Tries each root type in turn; only the attempt whose cast matches the inflated root is added.
    private void inflateLayout(ViewGroup layout, int layoutId) {
        // Inflating with a null parent drops the root's own layout params, so each view that is
        // added gets full width and wrap-content height instead. If the root matches none of the
        // three types, nothing is added.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try {
            // A failed cast throws before the assignment happens, so innerLayout keeps the value
            // from an earlier attempt that matched.
            innerLayout = (RelativeLayout) inflater.inflate(layoutId, null);
            layout.addView(innerLayout, WindowManager.LayoutParams.FILL_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {

        }

        try {
            innerLayout = (LinearLayout) inflater.inflate(layoutId, null);
            layout.addView(innerLayout, WindowManager.LayoutParams.FILL_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {

        }

        try {
            innerLayout = (FrameLayout) inflater.inflate(layoutId, null);
            layout.addView(innerLayout, WindowManager.LayoutParams.FILL_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {

        }
    }

    public DropDownPopup dismiss() {
        try {
            popup.dismiss();
        } catch (Error e) {

        }
        return this;
    }

    public DropDownPopup show() {
        try {
            int yOffset = 0;
            // A zero offset skips the DimensionHelper conversion and stays at 0.
            if (offset != 0) {
                yOffset = DimensionHelper.get(context).toPixels(offset);
            }

            if (showAbove) {
                contentView.measure(View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED);
                // The popup moves up past the anchor and its own height, plus the gap, so it ends
                // just above the anchor. For example, anchor 40, content 300 and a gap of 10 give
                // showAsDropDown an offset of -350.
                int aboveOffset = anchor.getHeight() + contentView.getMeasuredHeight()
                        + yOffset;
                popup.showAsDropDown(anchor, 0, -aboveOffset);
            } else {
                popup.showAsDropDown(anchor, 0, yOffset);
            }

        } catch (Exception e) {

        }
        return this;
    }

    public void toggle() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    public ViewGroup getInnerLayout() {
        return innerLayout;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * A value of -1 restores the default popup animation, and 0 disables it.
     */
    public DropDownPopup setAnimated(boolean anim) {
        if (anim) {
            popup.setAnimationStyle(-1);
        } else {
            popup.setAnimationStyle(0);
        }
        return this;
    }
}
