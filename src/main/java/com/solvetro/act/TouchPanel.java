/*
 * Connects the viewTouch gesture view in the game body to an optional listener, passing on each
 * gesture code with its position and movement.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.view.ViewGesture;
import com.lib.view.views.ViewParams;
import com.mcu.game.word.remind.free.R;

public class TouchPanel {
    private TouchPanel() {}

    public static Builder create(Context cont, ViewGroup parent) {
        return new Builder(cont, parent);
    }

    public static class Builder extends ViewParams {
        ViewGesture touchView;
        TouchListener touchListener;

        public interface TouchListener {
            void onTouch(int gesture, int x, int y, int moveX, int moveY);
        }

        private Builder(Context cont, ViewGroup parent) {
            super(cont, parent, R.layout.game_body);
            // The parent must contain a ViewGesture with id viewTouch; its gestures reach nobody
            // until setTouchListener registers a forwarder.
            touchView = parent.findViewById(R.id.viewTouch);
        }

        private void notifyTouch(int g, int x, int y, int dx, int dy) {
            if (touchListener != null) touchListener.onTouch(g, x, y, dx, dy);
        }

        public Builder setTouchListener(TouchListener ls) {
            this.touchListener = ls;
            // The forwarder is registered on each call, and values go through notifyTouch, which
            // does nothing while the stored listener is null.
            touchView.setListener(new ViewGesture.GestureListener() {
                @Override
                public void onGesture(int g, int x, int y, int dx, int dy) {
                    notifyTouch(g, x, y, dx, dy);
                }
            });
            return this;
        }
    }
}
