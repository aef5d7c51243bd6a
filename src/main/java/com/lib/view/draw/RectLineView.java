package com.lib.view.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class RectLineView extends View {

    public static class LineSegment {
        private Paint paint;
        private int startX;
        private int startY;
        private int endX;
        private int endY;

        public LineSegment(int color, int width) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(color);
            paint.setStrokeWidth(width);
        }

        public void setStartX(int startX) {
            this.startX = startX;
        }

        public void setStartY(int startY) {
            this.startY = startY;
        }

        public void setEndX(int endX) {
            this.endX = endX;
        }

        public void setEndY(int endY) {
            this.endY = endY;
        }
    }

    public static class Rect2 {
        private Paint paint;
        private int left;
        private int top;
        private int right;
        private int bottom;

        public Rect2(int color) {
            paint = new Paint();
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }
    }

    private ArrayList<LineSegment> lines = new ArrayList<>();
    private ArrayList<Rect2> rects = new ArrayList<>();

    public RectLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (Rect2 rect : rects) {
            canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, rect.paint);
        }
        for (LineSegment line : lines) {
            canvas.drawLine(line.startX, line.startY, line.endX, line.endY, line.paint);
        }
    }

    public RectLineView setItems(ArrayList<LineSegment> lines, ArrayList<Rect2> rects) {
        this.lines = lines;
        this.rects = rects;
        return this;
    }

    public void refresh() {
        invalidate();
    }

    public void clearLines() {
        lines = new ArrayList<>();
        rects = new ArrayList<>();
        invalidate();
    }
}
