package com.lib.view.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

// Draws a list of straight lines, each with its own colour and width.
public class LineChartView extends View {

    public static class Line {
        private Paint paint;
        private int startX;
        private int startY;
        private int endX;
        private int endY;

        public Line(int color, int width) {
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

    private ArrayList<Line> lines = new ArrayList<>();

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartView setLines(ArrayList<Line> lines) {
        this.lines = lines;
        return this;
    }

    public LineChartView clearLines() {
        lines = new ArrayList<>();
        invalidate();
        return this;
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i=0; i < lines.size(); i++) {
            Line ln = lines.get(i);
            canvas.drawLine(ln.startX, ln.startY, ln.endX, ln.endY, ln.paint);
        }
    }
}
