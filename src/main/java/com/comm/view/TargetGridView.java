/*
 * A touch-only view that keeps a list of circular targets and reports which one the user presses.
 * `configure` creates the target list and must run before `addTarget` or `clearTargets`. On each
 * touch-down the view hit-tests the targets in the order they were added and passes the first hit,
 * with its list index, to the listener. `reset` drops the list, after which touches go unhandled.
 * `setLocked` makes the view swallow touches without selecting anything. `onDraw` adds no drawing
 * of its own.
 */
package com.comm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lib.with.vtil.MotionEventHelper;
import com.lib.with.vtil.MotionEventHelper.MotionEventWrapper;

import java.util.ArrayList;

public class TargetGridView extends View {
    /**
     * `strokeWidth` and `hitRadius` are copied into each `Target` when it is added, so a later
     * `configure` call changes only targets added after it.
     */
    private int strokeWidth, hitRadius;
    private int viewWidth, viewHeight;
    private boolean locked;
    private Context context;
    private Target selected;
    private TargetListener listener;
    /**
     * This is null until `configure` runs and again after `reset`. While it is null,
     * `onTouchEvent` returns false so events pass on to other views.
     */
    private ArrayList<Target> targets;

    public TargetGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public static class Target {
        /**
         * The hit test uses only the center, the radius and `top`. The other bounds are stored and
         * exposed through getters.
         */
        private int left, top, right, bottom, centerX, centerY, radius;
        private Paint paint;

        public Target(int left, int top, int right, int bottom, int cx, int cy, int radius, int color, int strokeWidth) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.centerX = cx;
            this.centerY = cy;
            this.radius = radius;
            initPaint(color, strokeWidth);
        }

        private void initPaint(int color, int strokeWidth) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(color);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.FILL);
        }

        public int getCenterX() {
            return centerX;
        }

        public int getCenterY() {
            return centerY;
        }

        public int getBottom() {
            return bottom;
        }

        public int getLeft() {
            return left;
        }

        public Paint getPaint() {
            return paint;
        }

        public int getRadius() {
            return radius;
        }

        public int getRight() {
            return right;
        }

        public int getTop() {
            return top;
        }
    }

    /**
     * The index comes from `indexOf`. `Target` does not override `equals`, so this is an identity
     * lookup for the stored instance.
     */
    private void notifySelection() {
        if (listener != null && targets.size() > 0) {
            listener.onTargetSelected(targets.indexOf(selected), selected);
        }
    }

    private Target findTargetAt(MotionEventWrapper wrapper) {
        for (int w = 0; w < targets.size(); w++) {
            // Targets whose top is 0 or negative are skipped. For example, a target added with
            // top=0 can never be selected.
            if (targets.get(w).getTop() > 0) {
                int radius = targets.get(w).getRadius();
                // When circles overlap, the earliest-added target wins because the loop returns on
                // the first match.
                if (wrapper.isNearPoint(targets.get(w).getCenterX(), targets.get(w).getCenterY(), radius)) {
                    return targets.get(w);
                }
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (targets == null) {
            return false;
        }
        // A locked view still consumes the touch, so views behind it do not receive it, but
        // selection is not changed.
        if (locked) {
            return true;
        }
        MotionEventWrapper wrapper = MotionEventHelper.wrap(context, event);
        // Only the down action selects a target. Move and up events just fall through to
        // `invalidate`.
        if (wrapper.isDown()) {
            Target target = findTargetAt(wrapper);
            if (target != null) {
                selected = target;
                notifySelection();
            }
        }
        // The view is redrawn on every handled touch, even when no target was hit.
        invalidate();
        return true;
    }

    public TargetGridView addTarget(int left, int top, int right, int bottom, int centerX, int centerY, int color) {
        // The target takes the `hitRadius` and `strokeWidth` current at this call. `targets` must
        // already exist, which requires a prior `configure`.
        Target target = new Target(left, top, right, bottom, centerX, centerY, hitRadius, color, strokeWidth);
        targets.add(target);
        return this;
    }

    public TargetGridView reset() {
        // After this call, `addTarget` and `clearTargets` need a fresh `configure`, and touches
        // return false until then.
        targets = null;
        requestLayout();
        return this;
    }

    public TargetGridView clearTargets() {
        // Unlike `reset`, this keeps the list object, so touches are still consumed but no target
        // can be hit.
        targets.clear();
        return this;
    }

    public TargetGridView setLocked(boolean locked) {
        this.locked = locked;
        requestLayout();
        return this;
    }

    public TargetGridView configure(int strokeWidth, int hitRadius, TargetListener listener) {
        this.listener = listener;
        this.strokeWidth = strokeWidth;
        this.hitRadius = hitRadius;
        // A new list replaces any previous one, so targets added before a second `configure` are
        // discarded.
        targets = new ArrayList<Target>();
        return this;
    }

    public static interface TargetListener {
        void onTargetSelected(int index, Target target);
    }
}
