/*
 * Shows a set of dots and lets the user drag from one dot to another. It draws a filled circle on
 * each touched dot, and a line between them when the pair is allowed. setup supplies the dots, a
 * group id and a listener. onTouchEvent then finds the start dot on press and the end dot on each
 * move, and asks RayBoardFactory's board for that group whether the two dot values are connected.
 * Each move reports the current pair, or false with zeros, through onRangeSelected, and a release
 * on a valid pair reports it through onRangeMoved before the selection is cleared.
 */
package com.lib.view.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lib.with.ctil.RayBoardFactory;
import com.lib.with.vtil.MotionEventHelper;
import com.lib.with.vtil.MotionEventHelper.MotionEventWrapper;

import java.util.ArrayList;

public class DotRangeView extends View {

    /**
     * One touch target: the caller sets its center and radius, value is what the listener
     * receives, and inset shrinks the filled circle drawn while the dot is selected.
     */
    public static class Dot {
        private int x;
        private int y;
        private int value;

        private Paint strokePaint;
        private Paint fillPaint;
        private int radius;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getValue() {
            return value;
        }

        public Paint getStrokePaint() {
            return strokePaint;
        }

        public Paint getFillPaint() {
            return fillPaint;
        }

        public int getRadius() {
            return radius;
        }

        public int getInset() {
            return inset;
        }

        private int inset;

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }

        public void setStrokePaint(Paint strokePaint) {
            this.strokePaint = strokePaint;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        /**
         * radiusStroke becomes the stroke paint's width, which the connecting line uses, and
         * radiusFillDelta is kept as inset. Both paints share strokeColor. x, y and radius start
         * at zero, so they must be set before the dot can be hit.
         */
        public Dot(int value, int strokeColor, int radiusStroke, int radiusFillDelta) {
            this.value = value;
            this.inset = radiusFillDelta;

            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(radiusStroke);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);

            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setColor(strokeColor);
        }
    }

    private ArrayList<Dot> dots;

    private int viewWidth;
    private int viewHeight;

    private DotRangeListener listener;

    public interface DotRangeListener {
        void onRangeSelected(boolean isEngaged, int start, int end);

        void onRangeMoved(int start, int end);

    }

    private void notifyRangeSelected(boolean isEngaged, int start, int end) {
        if (listener != null) {
            listener.onRangeSelected(isEngaged, start, end);
        }
    }

    private void notifyRangeMoved(int start, int end) {
        if (listener != null) {
            listener.onRangeMoved(start, end);
        }
    }

    private Context context;

    public DotRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    private int groupId;

    private Dot startDot;
    private Dot endDot;
    /**
     * True only while a move has found an end dot that is connected to the start dot or has the
     * same value; onDraw draws the line only then.
     */
    private boolean inRange;

    /**
     * Scans every dot and keeps the last one whose hit circle contains the touch, so overlapping
     * dots resolve to the later one in the list, and inRange reflects that last match. With no
     * start dot or no hit, endDot stays null and inRange keeps the false set by the caller.
     */
    private void updateEndDot(MotionEventWrapper motionEventWrapper) {
        endDot = null;
        if (startDot == null) return;

        for (int i = 0; i < dots.size(); i++) {
            if (motionEventWrapper.isNearPoint(
                    dots.get(i).getX(), dots.get(i).getY(),
                    dots.get(i).getRadius())) {
                endDot = dots.get(i);
                // Dragging back onto the start dot counts as in range because the two values are
                // equal.
                if (RayBoardFactory.getBoard(groupId).isConnected(startDot.getValue(), endDot.getValue())
                || startDot.getValue() == endDot.getValue()) {
                    inRange = true;
                } else {
                    inRange = false;
                }
            }
        }
    }

    /**
     * As in updateEndDot, the last matching dot wins. A press outside all dots leaves startDot
     * null, so the following moves report no selection.
     */
    private void updateStartDot(MotionEventWrapper motionEventWrapper) {
        startDot = null;

        for (int i = 0; i < dots.size(); i++) {
            if (motionEventWrapper.isNearPoint(
                    dots.get(i).getX(), dots.get(i).getY(),
                    dots.get(i).getRadius())) {
                startDot = dots.get(i);
            }
        }
    }


    /**
     * With dots null, onTouchEvent returns false and touches pass through until setup runs again.
     * The current selection fields are left as they are.
     */
    public DotRangeView reset() {
        dots = null;
        requestLayout();
        return this;
    }

    public DotRangeView setup(int groupId, ArrayList<Dot> dots, DotRangeListener listener) {
        this.listener = listener;
        this.groupId = groupId;
        this.dots = dots;
        requestLayout();
        return this;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (startDot != null) {

            canvas.drawCircle(startDot.getX(), startDot.getY(),
                    startDot.getRadius() - startDot.getInset(), startDot.getFillPaint());
        }

        // The end circle is drawn with the start dot's inset and fill paint, so both highlighted
        // circles share the start dot's look.
        if (startDot != null && endDot != null) {

            canvas.drawCircle(endDot.getX(), endDot.getY(),
                    endDot.getRadius() - startDot.getInset(), startDot.getFillPaint());
        }

        // inRange is only set true after updateEndDot has found both dots.
        if (inRange) {

            canvas.drawLine(startDot.getX(), startDot.getY(),
                    endDot.getX(), endDot.getY(),
                    (startDot.getStrokePaint()));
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

        // Without dots, the event is not consumed.
        if (dots == null) return false;

        MotionEventWrapper motionEventWrapper = MotionEventHelper.wrap(context, event);

        if (motionEventWrapper.isDown()) {
            // Cleared on press so that a line from an earlier gesture is not drawn.
            inRange = false;
            updateStartDot(motionEventWrapper);

        } else if (motionEventWrapper.isMove()) {
            inRange = false;
            updateEndDot(motionEventWrapper);

            if (startDot != null && endDot != null && inRange) {
                notifyRangeSelected(true, startDot.getValue(), endDot.getValue());
            } else {
                // Every move notifies; a pair that is not in range is sent as false with both
                // values zero.
                notifyRangeSelected(false, 0, 0);
            }

        } else if (motionEventWrapper.isUp()) {

            // Only a release that ends on a valid pair reports onRangeMoved. The state is then
            // cleared in every case.
            if (startDot != null && endDot != null && inRange) {
                notifyRangeMoved(startDot.getValue(), endDot.getValue());
            }
            startDot = null;
            endDot = null;
            inRange = false;
        }

        // Redraws after each handled event so the circles and line follow the current state.
        invalidate();
        return true;
    }
}
