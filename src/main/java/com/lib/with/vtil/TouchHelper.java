/*
 * Turns touches on one view into drag callbacks carrying a state code and an offset. create wraps
 * either a plain view or the view group of an AnimatedViewBuilder, and nothing is listened to
 * until setDragListener installs the touch listener. Each down saves the view's screen position,
 * and each later callback reports the finger's raw position minus that saved corner.
 */
package com.lib.with.vtil;

import android.view.MotionEvent;
import android.view.View;

public class TouchHelper {

    private TouchHelper(){}

    public static DragTouchListener create(View view) {
        return new DragTouchListener(view);
    }

    public static DragTouchListener create(ViewAnimationFactory.AnimatedViewBuilder viewAnimationBuilder) {
        return new DragTouchListener(viewAnimationBuilder.getViewGroup());
    }

    public static class DragTouchListener {
        View view;
        DragListener dragListener;

        float startX;
        float startY;


        private DragTouchListener(View view) {
            this.view = view;
        }

        private void dispatchDrag(int dragging, MotionEvent event) {
            // Example: a view at screen (100, 200) with the finger at raw (130, 260) gives dx 30
            // and dy 60. startX and startY are reset only on a down, so during moves the offset
            // keeps measuring from the view's corner at the start of the touch.
            if (dragListener != null) dragListener.onDrag(dragging,
                    (int) (event.getRawX() - startX),
                    (int) (event.getRawY() - startY));
        }

        public DragTouchListener setDragListener(DragListener dragListener) {
            this.dragListener = dragListener;

            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The codes are 0 for down, 1 for up and 2 for move; other actions, such as
                    // cancel, are consumed with no callback. Returning true keeps the rest of the
                    // gesture coming here, but it also stops the view's own click handling.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            int[] viewPos = new int[2];
                            v.getLocationOnScreen(viewPos);

                            startX = viewPos[0];
                            startY = viewPos[1];
                            dispatchDrag(0, event);
                            return true;
                        }
                        case MotionEvent.ACTION_UP: {
                            dispatchDrag(1, event);
                            return true;
                        }

                        case MotionEvent.ACTION_MOVE: {
                            dispatchDrag(2, event);
                            return true;
                        }
                    }
                    return true;
                }
            });

            return this;
        }

        public interface DragListener {
            void onDrag(int dragging, int dx, int dy);
        }
    }
}
