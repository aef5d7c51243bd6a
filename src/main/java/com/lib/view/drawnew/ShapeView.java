/*
 * Draws lists of shape items and reports a drag as a growing ShapeRect. setRects, setLines and
 * setDots supply items built by ShapeFactory, and onDraw paints rectangles first, then lines, then
 * circles on top. In relative mode, shapes are kept in screen coordinates: onDraw reads the view's
 * screen position into screenOffset and subtracts it when drawing, and onTouchEvent adds it to
 * touches. In absolute mode screenOffset is not refreshed, so it stays zero unless an earlier
 * relative draw filled it.
 */
package com.lib.view.drawnew;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lib.with.vtil.MotionEventHelper;
import com.lib.with.vtil.MotionEventHelper.MotionEventWrapper;

import java.util.ArrayList;

public class ShapeView extends View {



    public interface ShapeListener {
        void onShapeEvent(int action, ShapeRect shape);
    }

    private void notifyShapeEvent(int action, ShapeRect shape) {
        if (listener != null) {
            listener.onShapeEvent(action, shape);
        }
    }

    /**
     * Updated only in onDraw while screenRelative is set, so touches reuse the value from the last
     * draw.
     */
    int[] screenOffset = new int[2];

    Context context;

    boolean screenRelative;
    ArrayList<ShapeFactory.FillItem> dots;
    ArrayList<ShapeFactory.StrokeItem> lines;
    ArrayList<ShapeFactory.PlainItem> rects;
    ShapeRect draftShape = new ShapeRect();

    ShapeListener listener;
    int width;
    int height;

    /**
     * onDraw skips null lists, so this empties the view.
     */
    public ShapeView clearItems() {
        this.lines = null;
        this.rects = null;
        this.dots = null;
        requestLayout();
        invalidate();
        return this;
    }

    public ShapeView setListenerRelative(ShapeListener onShapeEvent) {
        listener = onShapeEvent;
        screenRelative = true;
        return this;
    }

    public ShapeView setListenerAbsolute(ShapeListener onShapeEvent) {
        listener = onShapeEvent;
        screenRelative = false;
        return this;
    }

    public ShapeView setDots(ArrayList<ShapeFactory.FillItem> dots) {
        this.dots = dots;
        invalidate();
        return this;
    }

    public ShapeView setLines(ArrayList<ShapeFactory.StrokeItem> lines) {
        this.lines = lines;
        invalidate();
        return this;
    }

    public ShapeView setRects(ArrayList<ShapeFactory.PlainItem> rects) {
        this.rects = rects;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (screenRelative) this.getLocationOnScreen(screenOffset);
        if (rects != null) for (int i=0; i < rects.size(); i++) {
            ShapeRect rect = rects.get(i).getShape();
            canvas.drawRect(rect.getMinX() - screenOffset[0], rect.getMinY() - screenOffset[1],
                    rect.getRight() - screenOffset[0], rect.getBottom() - screenOffset[1], rects.get(i).getPaint());
        }
        if (lines != null) for (int i=0; i < lines.size(); i++) {
            ShapeRect rect = lines.get(i).getShape();
            canvas.drawLine(rect.getLeft() - screenOffset[0], rect.getTop() - screenOffset[1],
                    rect.getMaxX() - screenOffset[0], rect.getMaxY() - screenOffset[1], lines.get(i).getPaint());
        }
        if (dots != null) for (int i=0; i < dots.size(); i++) {
            ShapeRect rect = dots.get(i).getShape();
            canvas.drawCircle(rect.getX() - screenOffset[0],rect.getY() - screenOffset[1],
                   rect.getRadius(), dots.get(i).getPaint());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        width = getWidth();
        height = getHeight();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MotionEventWrapper motionEventWrapper = MotionEventHelper.wrap(context, event);

        if (motionEventWrapper.isDown()) {
            // A new rect is made on each press. Moves and the release change it and pass the same
            // object each time, so a listener that keeps it sees later changes.
            draftShape = new ShapeRect();

            // Only the start is set here, so the end stays at (0,0) until the first move.
            draftShape.withLeft(motionEventWrapper.getX() + screenOffset[0]);
            draftShape.withTop(motionEventWrapper.getY() + screenOffset[1]);

            // Actions are 0 for press, 1 for move and 2 for release.
            notifyShapeEvent(0, draftShape);
        } else if (motionEventWrapper.isMove()) {

            draftShape.withRight(motionEventWrapper.getX() + screenOffset[0]);
            draftShape.withBottom(motionEventWrapper.getY() + screenOffset[1]);

            notifyShapeEvent(1, draftShape);

        } else if (motionEventWrapper.isUp()) {

            draftShape.withRight(motionEventWrapper.getX() + screenOffset[0]);
            draftShape.withBottom(motionEventWrapper.getY() + screenOffset[1]);

            notifyShapeEvent(2, draftShape);
        }
        // Every event is consumed, and no redraw is requested here; the drawing changes only when
        // new items are set.
        return true;
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }
}
