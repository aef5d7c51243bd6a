/*
 * Classifies a drag as horizontal or vertical and reports each reversal through an overridable
 * onSwipe hook. onTouch resets state on ACTION_DOWN and collects pointer samples on ACTION_MOVE.
 * Once the travel from the first sample passes 50 pixels on an axis, it hands off to
 * dispatchSwipe. ACTION_UP sends a final call with complete set to true.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.lib.with.util.GeometryHelper;

import java.util.ArrayList;

/**
 * 좌우 스와이프
 * 또는,
 * 위아래 스와이프를 판별하여
 * 이벤트를 발생시킨다.
 *
 * PROVIDE
 *      onSwipe method
 */
public class SwipeTouchHelper {

    private static SwipeTouchHelper instance;

    private SwipeTouchHelper() { }

    private SwipeConfig create(Context context) {
        return new SwipeConfig(context);
    }

    public static SwipeConfig get(Context context) {
        if (instance == null) {
            instance = new SwipeTouchHelper();
        }
        return instance.create(context);
    }

    public static class SwipeTouchListener implements View.OnTouchListener {

        float offsetX, offsetY;
        /**
         * axis is 0 before any swipe, 1 for horizontal and 2 for vertical. direction starts at -1,
         * becomes 0 when the coordinate grew and 1 when it shrank. count numbers the reported
         * segments.
         */
        ArrayList<Integer> xs, ys, zones; int axis, direction, count;
        int thresholdX = 50, thresholdY = 50;

        Context context;

        public SwipeTouchListener(Context context) {
            this.context = context;
        }

        /**
         *
         * @param axis x, y
         * @param es x, y
         */
        private void dispatchSwipe(int index, int axis, ArrayList<Integer> es) {
            // On the same axis, only a change of direction is reported. A drag 60px right gives
            // onSwipe(1, false, 1), 60px more right gives nothing, and 60px back left gives
            // onSwipe(1, false, 2).
            if (this.axis == axis) {
                if (es.get(0) - es.get(index) < 0) {
                    if (direction != 0) {
                        onSwipe(this.axis, false, ++count);
                    }
                    direction = 0;
                } else {
                    if (direction != 1) {
                        onSwipe(this.axis, false, ++count);
                    }
                    direction = 1;
                }
            } else {
                // A change of axis always reports and restarts count at 1. This includes the first
                // swipe, since axis starts at 0.
                if (es.get(0) - es.get(index) < 0) {
                    direction = 0;
                } else {
                    direction = 1;
                }
                this.axis = axis;
                onSwipe(this.axis, false, count = 1);
            }
            // Clearing the lists makes the next sample the new reference, so each report needs
            // another 50 pixels of travel.
            xs.clear(); ys.clear(); zones.clear();
        }

        public void onSwipe(int axis, boolean complete, int count) { }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // The offset is the view position minus the raw touch, so samples track where
                    // the view would be if dragged. The lists are created only here, so
                    // ACTION_MOVE relies on a preceding ACTION_DOWN.
                    offsetX = view.getX() - event.getRawX();
                    offsetY = view.getY() - event.getRawY();
                    xs = new ArrayList<>();
                    ys = new ArrayList<>();
                    zones = new ArrayList<>();
                    axis = 0; count = 0; direction = -1;
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    xs.add((int) (event.getRawX() + offsetX));
                    ys.add((int) (event.getRawY() + offsetY));
                    zones.add(GeometryHelper.getHelper().angleOf(event.getRawX() + offsetX, event.getRawY() + offsetY));

                    // Each sample is tested on x before y, so a sample past both thresholds counts
                    // as horizontal.
                    for (int i = 0; i < xs.size(); i++) {
                        if (Math.abs(xs.get(0) - xs.get(i)) > thresholdX) {
                            dispatchSwipe(i,1,xs);
                            break;
                        } else if (Math.abs(ys.get(0) - ys.get(i)) > thresholdY) {
                            dispatchSwipe(i,2,ys);
                            break;
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    onSwipe(axis, true, count);
                    break;
                }
            }
            // Always consumes the event so the view keeps delivering the gesture.
            return true;
        }
    }

    public class SwipeConfig {

        private Context context;

        private SwipeConfig(Context context) {
            this.context = context;
        }
    }
}
