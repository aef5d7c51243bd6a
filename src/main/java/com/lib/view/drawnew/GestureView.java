/*
 * Turns touches on this view into gesture callbacks that carry a ShapeRect, and draws nothing
 * itself. A down sets all four edges to the touch point. Each move and the up then push only the
 * right and bottom edges to the finger. Every callback also reports, through setRatio, the seconds
 * elapsed since the down. Coordinates include screenLocation, which onDraw refreshes only after
 * setListenerWithLocation; otherwise it keeps its last value, starting at (0,0).
 */
package com.lib.view.drawnew;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lib.with.vtil.MotionEventHelper;

public class GestureView extends View {
    Context context;
    OnGestureListener listener;
    boolean trackScreenLocation;
    /**
     * A new instance is created on each down, so a rect handed out in an earlier gesture is not
     * changed by later gestures. Within one gesture, the move and up callbacks all receive this
     * same object.
     */
    ShapeRect currentPoint = new ShapeRect();
    int[] screenLocation = new int[2];

    int viewWidth, viewHeight;
    /**
     * Event time of the latest down, in milliseconds, as returned by MotionEvent.getEventTime.
     */
    long downTime;

    private void notifyListener(int result, ShapeRect rect) {
        if (listener != null)
            listener.onGestureEvent(result, rect);
    }

    public GestureView relayout() {
        requestLayout();
        return this;
    }

    public GestureView setListenerWithLocation(OnGestureListener listener) {
        this.listener = listener;
        trackScreenLocation = true;
        return this;
    }

    public GestureView setListenerWithoutLocation(OnGestureListener listener) {
        this.listener = listener;
        trackScreenLocation = false;
        return this;
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The screen offset is refreshed only while drawing, so after the view moves the offset
        // stays stale until the next redraw.
        if (trackScreenLocation) {
            getLocationOnScreen(screenLocation);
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
        MotionEventHelper.MotionEventWrapper wrapper = MotionEventHelper.wrap(context, event);
        if (wrapper.isDown()) {
            downTime = event.getEventTime();
            currentPoint = new ShapeRect();
            currentPoint.withLeft(wrapper.getX()+screenLocation[0]);
            currentPoint.withTop(wrapper.getY()+screenLocation[1]);
            currentPoint.withRight(wrapper.getX()+screenLocation[0]);
            currentPoint.withBottom(wrapper.getY()+screenLocation[1]);
            currentPoint.setRatio(0);
            notifyListener(0, currentPoint);

        } else if (wrapper.isMove()) {
            currentPoint.withRight(wrapper.getX()+screenLocation[0]);
            currentPoint.withBottom(wrapper.getY()+screenLocation[1]);
            // Converts milliseconds since the down to seconds, e.g. a move 1500 ms after the down
            // gives a ratio of 1.5.
            currentPoint.setRatio((event.getEventTime()-downTime)/1000.0);
            notifyListener(1, currentPoint);

        } else if (wrapper.isUp()) {
            currentPoint.withRight(wrapper.getX()+screenLocation[0]);
            currentPoint.withBottom(wrapper.getY()+screenLocation[1]);
            currentPoint.setRatio((event.getEventTime()-downTime)/1000.0);
            notifyListener(2, currentPoint);
        }
        // Returning true for every event, including the down, is what keeps the move and up events
        // of the same gesture coming to this view.
        return true;
    }

    public interface OnGestureListener {
        /**
         * Result is 0 for a down, 1 for a move and 2 for an up.
         */
        void onGestureEvent(int result, ShapeRect ShapeRect);
    }
}
