/*
 * A finger-drawing view that draws touch strokes live, bakes each finished stroke into an
 * offscreen bitmap, and can replay a recorded list of points as a timed animation. onTouchEvent
 * turns each down, move and up event into a ShapeRect and passes it through startStroke,
 * extendStroke and finishStroke. It reports each one to the listener with code 0, 1 or 2. The
 * ratio on each reported point holds the seconds since the previous reported event. replay uses
 * that ratio as the delay before each segment is redrawn. Paths are kept in screen coordinates by
 * adding screenLocation, and are shifted back when drawn.
 */
package com.lib.view.drawnew;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lib.with.util.HandlerTimerFactory;
import com.lib.with.vtil.MotionEventHelper;

import java.util.ArrayList;

public class SketchView extends View {
    Context context;
    Bitmap bitmap;
    Canvas canvas;
    Path path;
    Paint bitmapPaint;
    Paint penPaint;

    OnSketchListener listener;
    boolean keepExisting;
    boolean trackScreenLocation;
    ShapeRect currentPoint = new ShapeRect();
    /**
     * This stays all zeros unless trackScreenLocation is true, because only onDraw refreshes it.
     */
    int[] screenLocation = new int[2];

    /**
     * Time of the last reported event, in milliseconds of event time.
     */
    long strokeStartTime;
    int viewWidth, viewHeight;

    private void notifyListener(int result, ShapeRect rect) {
        if (listener != null)
            listener.onSketchEvent(result, rect);
    }

    /**
     * Consumes the list from the front. Each point except the last waits its own ratio, then
     * extends the path and recurses. The last point finishes the stroke at once, and an empty list
     * does nothing.
     */
    private void animateStroke(final ArrayList<ShapeRect> points) {
        if (points.size() == 1) {
            finishStroke(points.get(0));

        } else if (points.size() > 1) {
            HandlerTimerFactory.delayTimerSeconds(points.get(0).getRatio()).setCallback(
                    new HandlerTimerFactory.DelayTimer.DelayCallback() {
                @Override
                public void onFinish() {
                    extendStroke(points.get(0));
                    points.remove(0);
                    animateStroke(points);
                }
            });
        }
    }

    private void initPaints() {
        path = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        penPaint = new Paint();
        penPaint.setAntiAlias(true);
        penPaint.setDither(true);
        penPaint.setColor(0xFF00FF00);
        penPaint.setStyle(Paint.Style.STROKE);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        penPaint.setStrokeWidth(12);
    }

    private void startStroke(ShapeRect point) {
        path.reset();
        path.moveTo(point.getLeft(), point.getTop());
        invalidate();
    }

    /**
     * The point's left/top is the curve's control point. The end is the midpoint of left/maxX and
     * top/maxY. For example, left 10 and maxX 30 give an end x of 20.
     */
    private void extendStroke(ShapeRect point) {
        path.quadTo(
                point.getLeft(),
                point.getTop(),
                (point.getMaxX()+point.getLeft())/2,
                (point.getMaxY()+point.getTop())/2
        );
        invalidate();
    }

    private void finishStroke(ShapeRect point) {
        path.lineTo(point.getLeft(), point.getTop());
        // Converts the path from screen coordinates to view coordinates before it is baked into
        // the bitmap.
        path.offset(-screenLocation[0], -screenLocation[1]);
        canvas.drawPath(path, penPaint);
        path.reset();
        invalidate();
    }

    public SketchView clear() {
        if (canvas != null)
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        requestLayout();
        invalidate();
        return this;
    }

    public SketchView setListener(OnSketchListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The points are copied so that animateStroke's removals leave the caller's list intact. The
     * colour is red, which onTouchEvent sets back to green on the next touch.
     */
    public SketchView replay(ArrayList<ShapeRect> points) {
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        penPaint.setColor(0xFFFF0000);

        if (points.size() == 0)
            return this;

        ArrayList<ShapeRect> copies = new ArrayList<>();
        for (int i=0; i<points.size(); i++) {
            copies.add(points.get(i).copy());
        }

        startStroke(copies.get(0));
        copies.remove(0);
        animateStroke(copies);
        return this;
    }

    public boolean isTrackScreenLocation() {
        return trackScreenLocation;
    }

    public boolean isKeepExisting() {
        return keepExisting;
    }

    public SketchView setTrackScreenLocation(boolean trackScreenLocation) {
        this.trackScreenLocation = trackScreenLocation;
        return this;
    }

    public SketchView setKeepExisting(boolean keepExisting) {
        this.keepExisting = keepExisting;
        return this;
    }

    public SketchView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    public SketchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (trackScreenLocation) {
            getLocationOnScreen(screenLocation);
        }

        // Draws the baked bitmap first, then the live path, shifted back from screen to view
        // coordinates.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.save();
        canvas.translate(-screenLocation[0], -screenLocation[1]);
        canvas.drawPath(path, penPaint);
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        viewWidth = getWidth();
        viewHeight = getHeight();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new bitmap replaces the old one on every size change, so earlier drawing is lost.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Restores the touch colour after a replay has set it to red.
        penPaint.setColor(0xFF00FF00);

        MotionEventHelper.MotionEventWrapper wrapper = MotionEventHelper.wrap(context, event);
        int currentX = wrapper.getX() + screenLocation[0];
        int currentY = wrapper.getY() + screenLocation[1];
        if (wrapper.isDown()) {
            if (!keepExisting)
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            // A ratio of 0 marks the stroke start.
            currentPoint = new ShapeRect(currentX, currentY, 0).setRatio(0);
            strokeStartTime = event.getEventTime();
            startStroke(currentPoint);
            notifyListener(0, currentPoint);

        } else if (wrapper.isMove()) {
            currentPoint = currentPoint.setEndPoint(currentX, currentY).copy();
            // Points where the ShapeRect reports isPoint are neither drawn nor reported.
            if (!currentPoint.isPoint()) {
                extendStroke(currentPoint);
                // Seconds since the previous reported event. For example, a down at 1000 ms and a
                // move at 1250 ms give 0.25.
                currentPoint.setRatio((event.getEventTime()-strokeStartTime)/1000.0);
                notifyListener(1, currentPoint);
                // Each move restarts the timing, so every ratio covers only the gap since the last
                // reported point.
                strokeStartTime = event.getEventTime();
            }

        } else if (wrapper.isUp()) {
            ShapeRect currentRect = currentPoint.setEndPoint(currentX, currentY)
                    .setRatio((event.getEventTime()-strokeStartTime)/1000.0)
                    .copy();
            finishStroke(currentRect);
            currentPoint = currentRect;
            notifyListener(2, currentPoint);
        }
        return true;
    }

    public interface OnSketchListener {
        void onSketchEvent(int result, ShapeRect rect);
    }
}
