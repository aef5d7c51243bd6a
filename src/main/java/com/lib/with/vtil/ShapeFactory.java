/*
 * Creates Shape values holding integer bounds and an optional anti-aliased Paint, wrapped in a
 * ShapeHolder. The static creators lazily make one ShapeFactory only because ShapeHolder is an
 * inner class that needs an enclosing instance; Shape is static and can be built directly. Bounds
 * are stored as given, with no check that left is below right or top below bottom.
 */
package com.lib.with.vtil;

import android.graphics.Paint;

public class ShapeFactory {

    private static ShapeFactory instance;

    private ShapeFactory() { }

    private ShapeHolder createEmptyHolder() {
        return new ShapeHolder();
    }

    private ShapeHolder createHolder(int left, int top, int right, int bottom) {
        return new ShapeHolder(left, top, right, bottom);
    }

    public static ShapeHolder createEmpty() {
        if (instance == null) {
            instance = new ShapeFactory();
        }
        return instance.createEmptyHolder();
    }

    public static ShapeHolder ofRect(int left, int top, int right, int bottom) {
        if (instance == null) {
            instance = new ShapeFactory();
        }
        return instance.createHolder(left, top, right, bottom);
    }

    public static ShapeHolder ofSquare(int left, int top, int size) {
        if (instance == null) {
            instance = new ShapeFactory();
        }
        // A square spans size pixels from its origin, so left 10, top 20 and size 30 give bounds
        // 10, 20, 40, 50.
        return instance.createHolder(left, top, left + size, top + size);
    }

    public class ShapeHolder {

        private Shape shape;

        private ShapeHolder() {
            // The empty shape has all bounds at 0 and a null paint until withColor or setPaint
            // runs.
            this.shape = new Shape();
        }

        public ShapeHolder(int left, int top, int right, int bottom) {
            this.shape = new Shape(left, top, right, bottom);
        }

        public Shape getShape() {
            return shape;
        }
    }


    public static class Shape {
        int left, top, right, bottom;
        Paint paint;
        public Shape ( ) { }
        public Shape (int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
        /**
         * Sets only the paint; the bounds stay 0.
         */
        public Shape (int Color) {
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            this.paint.setColor(Color);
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

        public int getRight() {
            return right;
        }

        public int getTop() {
            return top;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }

        public Shape withColor(int color) {
            // Replaces any existing Paint with a new anti-aliased one instead of recoloring it,
            // and returns this so it can be chained after ofRect(...).getShape().
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            this.paint.setColor(color);
            return this;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setPaint(Paint paint) {
            this.paint = paint;
        }

        public void setBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public void setTop(int top) {
            this.top = top;
        }
    }

}
