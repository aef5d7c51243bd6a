/*
 * Lets the user join hit targets by dragging through them, drawing a polyline between the touched
 * targets plus a trailing point under the finger. Targets are Strokes registered with addStroke
 * after setup. points holds the current path in touch order. A drag extends the path only to a
 * target on the same layer as the latest target whose end point is near that target's end point.
 * Touching a target already in the path cuts the path back to it. A ChangeListener gets the
 * targets in the path, and a TouchListener gets a flag with the coordinates.
 */
package com.comm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lib.with.ctil.PointMatcher;
import com.lib.with.vtil.MotionEventHelper;

import java.util.ArrayList;

public class LineDrawView extends View {
    ChangeListener listener;
    TouchListener touchListener;
    /**
     * Current path: targets (index >= 0) in order, which during a drag end with one free touch
     * point (index -1) at the finger.
     */
    ArrayList<Stroke> points = new ArrayList<Stroke>();
    /**
     * Registered targets; null before setup and after release, which makes onTouchEvent ignore
     * touches.
     */
    ArrayList<Stroke> candidates;
    /**
     * locked consumes touches without acting on them; singleMode reports each tapped target alone
     * with flag 2 and ignores moves and ups.
     */
    boolean locked, singleMode;

    Context context;
    int viewWidth, viewHeight, strokeWidth;

    public LineDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Segments join consecutive start points, all drawn with the first point's paint, so at
        // least two points are needed to show anything.
        if (points != null && points.size() > 1) {
            for (int i = 0; i < points.size() - 1; i++) {

                canvas.drawLine(points.get(i).getStartX(), points.get(i).getStartY(),
                        points.get(i + 1).getStartX(), points.get(i + 1).getStartY(), points.get(0).getPaint());
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        viewWidth = getWidth();
        viewHeight = getHeight();

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event to other handlers while there is nothing to hit.
        if (candidates == null) {
            return false;
        }

        if (locked) {
            return true;
        }

        MotionEventHelper.MotionEventWrapper e = MotionEventHelper.wrap(context, event);
        int flag = 0;

        // Down tests each target against its radius, while a move tests against its size.
        if (e.isDown()) {
            Stroke find = findHit(e, true);

            if (find != null) {
                points.add(find);

                if (singleMode) {
                    dispatch(2);
                    points.clear();
                } else {
                    dispatch(0);
                }
            }
        } else if (!singleMode && e.isMove()) {
            flag = 1;

            // A drag that began off every target does nothing, and also skips notifyTouch and
            // invalidate.
            if (points.size() == 0) {
                return true;
            }

            Stroke find = findHit(e, false);

            if (find != null && isContinuation(find)) {
                // Example: with path [A, B, touch] and the finger back on A, A is found at 0 and
                // truncate leaves [A], after which appendPoint adds a fresh touch point.
                int duplicateIndex = indexOf(find);

                // A target not yet in the path takes the trailing touch point's place, e.g. [A, B,
                // touch] becomes [A, B, C].
                if (duplicateIndex >= 0)
                    truncate(duplicateIndex);
                else
                    setTouch_orAdd(find);

                dispatch(0);
            }

            // Runs on every move, so after one the path ends with a touch point at the finger,
            // coloured like the previous last point.
            appendPoint(e);
        } else if (!singleMode && e.isUp()) {
            // Up reports the finished path with flag 1 and then starts again from an empty path.
            dispatch(1);
            points.clear();

            flag = 2;
        }

        // The touch flag is 0 for down, 1 for move and 2 for up, and stays 0 in single mode.
        notifyTouch(flag, e.getX(), e.getY());
        invalidate();

        return true;
    }

    private void dispatch(int flag) {
        if (listener != null) {
            // Only targets are passed on, and the listener is not called when none are in the
            // path.
            ArrayList<Stroke> selected = new ArrayList<Stroke>();

            for (int i = 0; i < points.size(); i++) {
                if (points.get(i).getIndex() >= 0) {
                    selected.add(points.get(i));
                }
            }

            if (selected.size() > 0) {
                listener.onChange(flag, selected);
            }
        }
    }

    private void notifyTouch(int flag, int x, int y) {
        if (touchListener != null) {
            touchListener.onTouch(flag, x, y);
        }
    }

    private int indexOf(Stroke item) {
        for (int k = 0; k < points.size(); k++) {
            // Identity comparison works because the path holds the candidate objects themselves.
            if (points.get(k) == item) {
                return k;
            }
        }

        return -1;
    }

    private Stroke findHit(MotionEventHelper.MotionEventWrapper e, boolean useRadius) {
        for (int k = 0; k < candidates.size(); k++) {
            // Targets with a negative layer cannot be hit; the first match in registration order
            // wins.
            if (candidates.get(k).getLayer() < 0) {
                continue;
            }

            int r = candidates.get(k).getSize();

            if (useRadius) {
                r = candidates.get(k).getRadius();
            }

            if (e.isNearPoint(candidates.get(k).getStartX(), candidates.get(k).getStartY(), r)) {
                return candidates.get(k);
            }
        }

        return null;
    }

    private boolean isContinuation(Stroke find) {
        if (points.size() < 2) {
            // Needs at least two points
            return false;
        }

        if (find.getLayer() < 0) {
            // Only accept valid stroke
            return false;
        }

        // During a drag the last entry is the touch point added by appendPoint, so the entry
        // before it is the latest target.
        Stroke lastValid = points.get(points.size() - 2);

        if (find.getLayer() != lastValid.getLayer()) {
            // Only accept same layer
            return false;
        }

        if (!PointMatcher.of(lastValid.getEndX(), lastValid.getEndY()).isNear(find.getEndX(), find.getEndY())) {
            // Only accept when the end points are near
            return false;
        }

        return true;
    }

    private void truncate(int duplicateIndex) {
        // Walks backwards so removals do not shift indices still to be visited; everything after
        // duplicateIndex is dropped.
        for (int k = points.size() - 1; k >= 0; k--) {
            if (k > duplicateIndex) {
                points.remove(k);
            }
        }
    }

    private void appendPoint(MotionEventHelper.MotionEventWrapper e) {
        // Needs a non-empty path; onTouchEvent returns before reaching here when the path is
        // empty.
        Stroke lastValid = points.get(points.size() - 1);

        setTouch_orAdd(new Stroke(e.getX(), e.getY(), lastValid.getPaint().getColor(), strokeWidth));
    }

    private void setTouch_orAdd(Stroke find) {
        if (points.get(points.size() - 1).getIndex() < 0) {
            // Last point is a free touch point: replace it
            points.set(points.size() - 1, find);
        } else {
            // Last point is a stroke: append
            points.add(find);
        }
    }

    /**
     * Requires setup first, which creates candidates and sets the strokeWidth given to the new
     * Stroke.
     */
    public LineDrawView addStroke(int index, int layer, int centerX, int centerY, int startX, int startY, int size, int radius, int c) {
        Stroke stroke = new Stroke(index, layer, centerX, centerY, startX, startY, size, radius, c, strokeWidth);

        candidates.add(stroke);

        return this;
    }

    public LineDrawView release() {
        candidates = null;

        requestLayout();

        return this;
    }

    /**
     * Entries are positions in the candidate list, not Stroke index values; a non-null list
     * appends to the current path rather than replacing it.
     */
    public LineDrawView setSelection(ArrayList<Integer> selectedIndices) {
        if(selectedIndices == null) {
            points.clear();
        } else {
            for(int i=0;i<selectedIndices.size();i++) {
                points.add(candidates.get(selectedIndices.get(i)));
            }
        }

        requestLayout();
        invalidate();

        return this;
    }

    public LineDrawView clearCandidates() {
        // Needs the list created by setup, which release sets back to null.
        candidates.clear();

        return this;
    }

    public LineDrawView setModes(boolean lockMode, boolean singleMode) {
        this.locked = lockMode;
        this.singleMode = singleMode;

        requestLayout();

        return this;
    }

    /**
     * Call before addStroke; it replaces candidates with a new empty list, dropping any targets
     * registered earlier.
     */
    public LineDrawView setup(int strokeWidth, ChangeListener listener) {
        this.listener = listener;
        this.strokeWidth = strokeWidth;

        candidates = new ArrayList<Stroke>();

        return this;
    }

    public LineDrawView setTouchListener(TouchListener listener) {
        this.touchListener = listener;

        return this;
    }

    /**
     * One path point: either a target with index, layer, a start point used for hit tests and
     * drawing, an end point used for adjacency, plus size and radius, or a free touch point with
     * only a position.
     */
    public static class Stroke {
        private int index, layer;
        private int startX, startY, endX, endY, size, radius;
        private Paint paint;

        /**
         * Free touch point: index -1 lets dispatch and setTouch_orAdd tell it from targets, and
         * its layer stays 0.
         */
        public Stroke(int startX, int startY, int c, int strokeWidth) {
            index = -1;
            this.startX = startX;
            this.startY = startY;

            initPaint(c, strokeWidth);
        }

        public Stroke(int index, int layer, int centerX, int centerY, int startX, int startY, int size, int radius, int c, int strokeWidth) {
            this.index = index;
            this.layer = layer;

            this.startX = startX;
            this.startY = startY;
            this.endX = centerX;
            this.endY = centerY;
            this.size = size;
            this.radius = radius;

            initPaint(c, strokeWidth);
        }

        private void initPaint(int c, int strokeWidth) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(c);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.FILL);
        }

        public int getStartX() {
            return startX;
        }

        public int getStartY() {
            return startY;
        }

        public int getEndY() {
            return endY;
        }

        public int getIndex() {
            return index;
        }

        public int getRadius() {
            return radius;
        }

        public Paint getPaint() {
            return paint;
        }

        public int getSize() {
            return size;
        }

        public int getEndX() {
            return endX;
        }

        public int getLayer() {
            return layer;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        public void setLayer(int layer) {
            this.layer = layer;
        }
    }

    /**
     * Flag 0 while dragging or on a multi-mode down, 1 on release, 2 for a single-mode tap.
     */
    public interface ChangeListener {
        void onChange(int flag, ArrayList<Stroke> items);
    };

    public interface TouchListener {
        void onTouch(int flag, int x, int y);
    };

}
