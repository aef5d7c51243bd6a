/*
 * Draws caller-supplied rectangles, then lines, then circles, so circles paint over lines and
 * lines over rectangles. Shape coordinates have screenLocation subtracted before drawing. That
 * location is refreshed in onDraw only when the listener was set with setListenerWithLocation;
 * otherwise it keeps its last value, starting at (0,0), and shapes are drawn in view coordinates.
 * The setters store the list references and invalidate. clear drops all three lists. Touches are
 * not consumed.
 */
package com.lib.view.drawnew;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class ShapeView2 extends View {
    Context context;
    /**
     * Each list is held by reference, so edits the caller makes to it later show up only on the
     * next redraw.
     */
    ArrayList<ShapeFactory.FillItem> circles;
    ArrayList<ShapeFactory.PlainItem> rects;
    ArrayList<ShapeFactory.StrokeItem> lines;

    OnShapeListener listener;
    boolean trackScreenLocation;
    ShapeRect currentPoint = new ShapeRect();
    int[] screenLocation = new int[2];

    int viewWidth, viewHeight;

    private void notifyListener(int result, ShapeRect rect) {
        if (listener != null)
            listener.onShapeEvent(result, rect);
    }

    /**
     * Nulling the lists makes the null checks in onDraw skip every kind of shape.
     */
    public ShapeView2 clear() {
        lines = null;
        rects = null;
        circles = null;
        requestLayout();
        invalidate();
        return this;
    }
    public ShapeView2 setListenerWithLocation(OnShapeListener listener) {
        this.listener = listener;
        trackScreenLocation = true;
        return this;
    }

    public ShapeView2 setListenerWithoutLocation(OnShapeListener listener) {
        this.listener = listener;
        trackScreenLocation = false;
        return this;
    }

    public ShapeView2 setCircles(ArrayList<ShapeFactory.FillItem> points) {
        this.circles = points;
        invalidate();
        return this;
    }

    public ShapeView2 setLines(ArrayList<ShapeFactory.StrokeItem> lines) {
        this.lines = lines;
        invalidate();
        return this;
    }

    public ShapeView2 setRects(ArrayList<ShapeFactory.PlainItem> rects) {
        this.rects = rects;
        invalidate();
        return this;
    }

    public ShapeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Refreshing the location before the loops means the subtraction uses the view's current
        // screen position.
        if (trackScreenLocation) {
            getLocationOnScreen(screenLocation);
        }

        if (rects != null) {
            for (int i=0; i<rects.size(); i++) {
                // Each rectangle goes from the (getMinX, getMinY) corner to the (getRight,
                // getBottom) corner. For example, with a left edge at screen x 100 and the view at
                // screen x 40, the rectangle is drawn from view x 60.
                ShapeRect shape = rects.get(i).getShape();
                canvas.drawRect(
                        shape.getMinX()-screenLocation[0],
                        shape.getMinY()-screenLocation[1],
                        shape.getRight()-screenLocation[0],
                        shape.getBottom()-screenLocation[1],
                        rects.get(i).getPaint());
            }
        }

        if (lines != null) {
            for (int i=0; i<lines.size(); i++) {
                ShapeRect shape = lines.get(i).getShape();
                // Each line runs from (getLeft, getTop) to (getMaxX, getMaxY), shifted by the same
                // screen offset as the rectangles.
                canvas.drawLine(
                        shape.getLeft()-screenLocation[0],
                        shape.getTop()-screenLocation[1],
                        shape.getMaxX()-screenLocation[0],
                        shape.getMaxY()-screenLocation[1],
                        lines.get(i).getPaint());
            }
        }

        if (circles != null) {
            for (int i=0; i<circles.size(); i++) {
                ShapeRect shape = circles.get(i).getShape();
                // Only the centre is shifted; the radius is a length and needs no offset.
                canvas.drawCircle(
                        shape.getX()-screenLocation[0],
                        shape.getY()-screenLocation[1],
                        shape.getRadius(),
                        circles.get(i).getPaint());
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
        // Returning false leaves every touch, including the down, for the views behind or the
        // parent.
        return false;
    }

    public interface OnShapeListener {
        void onShapeEvent(int result, ShapeRect rect);
    }
}
