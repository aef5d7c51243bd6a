package com.lib.view.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

public class BackKeyLinearLayout extends LinearLayout {
    private OnBackKeyListener backKeyListener;

    /**
     * Constructor
     *
     * @param context
     */
    public BackKeyLinearLayout(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public BackKeyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets a listener to be notified when the back key is pressed.
     *
     * @param listener The key listener to be notified.
     *
     * @return Returns itself for chaining.
     */
    public BackKeyLinearLayout setBackKeyListener(OnBackKeyListener listener) {
        backKeyListener = listener;
        return this;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the down action notifies, so a press and release fire once. Key repeats while held
        // each notify again.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (backKeyListener != null) {
                    backKeyListener.onBackKey();
                }
            }
        }

        // The event always goes on to the superclass, so the listener cannot consume it and normal
        // back handling still runs.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Interface definition for a callback to be invoked when a back key is pressed.
     */
    public interface OnBackKeyListener {
        /**
         * Called from "dispatchKeyEvent" when the back key goes down.
         */
        void onBackKey();
    }
}
