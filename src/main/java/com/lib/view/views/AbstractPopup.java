/*
 * Base class for a popup whose content is a container inflated through ContainerFactory from a
 * layout id that the subclass supplies. The constructor builds the content and a full-width,
 * wrap-height PopupWindow once, and every later call reuses them. The same content can be shown in
 * the window below or above an anchor view, or added straight into a LinearLayout parent. Most
 * methods return this so calls can be chained.
 */
package com.lib.view.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lib.with.vtil.ContainerFactory;
import com.lib.with.vtil.DimensionHelper;

public abstract class AbstractPopup {
    public Context context;
    public ViewGroup contentView;
    public ViewGroup rootView;
    private PopupWindow popup;

    /**
     * This is called from the constructor before subclass fields are assigned, so the id it
     * returns must not depend on them.
     */
    public abstract int getLayoutId();

    public AbstractPopup(Context c) {
        context = c;
        contentView = ContainerFactory.newContainer(context, getLayoutId());
        rootView = contentView;
        popup = new PopupWindow(contentView, WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public AbstractPopup dismiss() {
        try {
            popup.dismiss();
        } catch (Error e) {
        }
        return this;
    }

    /**
     * Unlike showAt, this passes yOffset to the window as it is, without converting it through
     * DimensionHelper.
     */
    private AbstractPopup showDropDown(View anchor, int yOffset) {
        try {
            popup.showAsDropDown(anchor, 0, yOffset);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * The parent must be a LinearLayout or the cast throws. The content fills the parent's width
     * and wraps its height.
     */
    public AbstractPopup addTo(View parent) {
        ((LinearLayout) parent)
                .addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public AbstractPopup addToWithSize(View parent, int width, int height) {
        ((LinearLayout) parent).addView(contentView, width, height);
        return this;
    }

    public AbstractPopup showAt(View anchor, boolean showAbove, int yOffset) {
        try {
            if (showAbove) {
                // Measuring with no limits gives the content's natural height before the window
                // has laid it out.
                contentView.measure(View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED);
                // The popup moves up by the anchor's height and by its own height, so its bottom
                // edge sits on the anchor's top, then further up by the gap. For example, content
                // 200, anchor 48 and a gap of 16 pixels give an offset of -264.
                int offset = contentView.getMeasuredHeight() + anchor.getHeight()
                        + DimensionHelper.get(context).toPixels(yOffset);
                popup.showAsDropDown(anchor, 0, -offset);
            } else {
                popup.showAsDropDown(anchor, 0, DimensionHelper.get(context).toPixels(yOffset));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public ViewGroup getContentView() {
        return contentView;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    /**
     * A value of -1 selects the platform's default popup animation, and 0 turns animation off.
     */
    public AbstractPopup setAnimated(boolean anim) {
        if (anim) {
            popup.setAnimationStyle(-1);
        } else {
            popup.setAnimationStyle(0);
        }
        return this;
    }
}
