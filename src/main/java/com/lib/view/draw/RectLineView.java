package com.lib.view.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;

// A LineChartView that also fills rectangles under its lines.
public class RectLineView extends LineChartView {

    public static class LineSegment extends LineChartView.Line {
        public LineSegment(int color, int width) {
            super(color, width);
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

    private ArrayList<Rect2> rects = new ArrayList<>();

    public RectLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectLineView setItems(ArrayList<LineSegment> lines, ArrayList<Rect2> rects) {
        setLines(new ArrayList<LineChartView.Line>(lines));
        this.rects = rects;
        return this;
    }

    @Override
    public LineChartView clearLines() {
        rects = new ArrayList<>();
        return super.clearLines();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < rects.size(); i++) {
            Rect2 rect = rects.get(i);
            canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, rect.paint);
        }
        super.onDraw(canvas);
    }
}
