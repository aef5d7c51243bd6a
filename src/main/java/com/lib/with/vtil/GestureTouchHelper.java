/*
 * Turns raw touch streams into integer codes passed to an overridable dispatch hook: pinch in or
 * out, four fling directions, or a tap or short movement. onTouch records the current action and
 * the pinch result, then feeds the event to a ScaleGestureDetector and a GestureDetector, whose
 * listeners read that shared state. A scrolling flag is cleared on each ACTION_DOWN and lets at
 * most one code go out per gesture. get only builds a GestureConfig that holds the Context.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class GestureTouchHelper {

    private static GestureTouchHelper instance;

    private GestureTouchHelper() { }

    private GestureConfig create(Context context) {
        return new GestureConfig(context);
    }

    public static GestureConfig get(Context context) {
        if (instance == null) {
            instance = new GestureTouchHelper();
        }
        return instance.create(context);
    }

    public static class GestureTouchListener implements View.OnTouchListener {

        /**
         * state holds the latest getAction value so listener callbacks can tell they run during
         * ACTION_UP. scrolling becomes true once a code has been dispatched for the current
         * gesture.
         */
        private GestureDetector gestureDetector; int state; boolean scrolling;
        private ScaleGestureDetector scaleDetector;
        /**
         * Stays 0 until onScale runs in this gesture, then holds the negative pinch code it chose.
         */
        int scaleAction;

        public GestureTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new FlingListener());
            scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        }

        /**
         * This hook is empty; subclasses override it to receive the codes.
         */
        public void dispatch(int action) { }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Stored before the detectors run, because onFling and onSingleTapUp fire from inside
            // gestureDetector.onTouchEvent and compare this value with ACTION_UP.
            state = event.getAction();
            switch (state) {
                case MotionEvent.ACTION_DOWN: {
                    scrolling = false; scaleAction = 0;
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // The pinch code goes out before the detectors see the up event. Setting
                    // scrolling here stops a fling or tap code for the same gesture.
                    if (scaleAction < 0) {
                        dispatch(scaleAction);
                        scrolling = true;
                    }
                    break;
                }
            }
            // && short-circuits, so the gesture detector sees the event only when the scale
            // detector's call returned true. The result tells the view whether this listener keeps
            // the event stream.
            return scaleDetector.onTouchEvent(event) && gestureDetector.onTouchEvent(event);
        }

        private final class FlingListener extends GestureDetector.SimpleOnGestureListener {
            private static final int MIN_DISTANCE = 100;
            private static final int MIN_VELOCITY = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes the detector report ACTION_DOWN as handled, which onTouch
                // can pass on so the view keeps sending the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (state == MotionEvent.ACTION_UP && !scrolling) {
                    dispatch(-1);
                    scrolling = true;
                }
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                try {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    // The larger axis of travel picks the family. With dx 150, dy 40 and velocityX
                    // 300 the code is 3, and dx -150 gives 9. A dominant dy of 150 gives 6 and
                    // -150 gives 0. Travel or speed at or below 100 on that axis falls back to -1.
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > MIN_DISTANCE && Math.abs(velocityX) > MIN_VELOCITY) {
                            // left to right swipe
                            if(diffX > 0) {
                                if (state == MotionEvent.ACTION_UP && !scrolling) {
                                    dispatch(3);
                                    scrolling = true;
                                }
                                // right to left swipe
                            } else {
                                if (state == MotionEvent.ACTION_UP && !scrolling) {
                                    dispatch(9);
                                    scrolling = true;
                                }
                            }
                        } else {
                            if (state == MotionEvent.ACTION_UP && !scrolling) {
                                dispatch(-1);
                                scrolling = true;
                            }
                        }
                    } else {
                        if (Math.abs(diffY) > MIN_DISTANCE && Math.abs(velocityY) > MIN_VELOCITY) {
                            // top to bottom swipe
                            if(diffY > 0) {
                                if (state == MotionEvent.ACTION_UP && !scrolling) {
                                    dispatch(6);
                                    scrolling = true;
                                }
                                // bottom to top swipe
                            } else {
                                if (state == MotionEvent.ACTION_UP && !scrolling) {
                                    dispatch(0);
                                    scrolling = true;
                                }
                            }
                        } else {
                            if (state == MotionEvent.ACTION_UP && !scrolling) {
                                dispatch(-1);
                                scrolling = true;
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // The fling is always reported as unconsumed, and any exception from the block
                // above is printed rather than thrown.
                return false;
            }
        }

        private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A factor of exactly 1 counts as -2. The code is only stored here and is sent on
                // ACTION_UP.
                scaleAction = detector.getScaleFactor() >= 1 ? -2 : -3;
                return true;
            }
        }
    }

    public class GestureConfig {

        private Context context;

        private GestureConfig(Context context) {
            this.context = context;
        }
    }
}
