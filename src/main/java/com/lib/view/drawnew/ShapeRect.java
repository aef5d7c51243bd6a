/*
 * Holds two points, (left, top) and (right, bottom), along with radius, stroke width, color, ratio
 * and label. It serves as a rectangle, a line segment or a circle center, depending on which item
 * draws it. Several getters return the same field: getX, getLeft and getMinX all return left, and
 * getMaxY and getBottom both return bottom. Setters change the object in place, and the with and
 * shift methods return this for chaining.
 */
package com.lib.view.drawnew;

import com.lib.with.util.Statistics;

public class ShapeRect {
    int left;
    int top;
    int right;
    int bottom;

    int radius;
    int strokeWidth;
    int color;
    double ratio;

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * point selects which end is set: 1 the start, 2 the end, 0 both. Any other value leaves every
     * bound at zero.
     */
    public ShapeRect(int x, int y, int point) {
        if (point == 1 || point == 0) {
            left = x;
            top = y;
        }
        if (point == 2 || point == 0) {
            right = x;
            bottom = y;
        }
    }

    public ShapeRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public ShapeRect() {
    }

    String label;

    public ShapeRect setBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        return this;
    }

    public ShapeRect withLeft(int left) {
        this.left = left;
        return this;
    }

    public ShapeRect withTop(int top) {
        this.top = top;
        return this;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public ShapeRect shiftLeft(int delta)  {
        left += delta;
        return this;
    }

    public ShapeRect shiftTop(int delta)  {
        top += delta;
        return this;
    }

    public ShapeRect shiftRight(int delta)  {
        right += delta;
        return this;
    }

    public ShapeRect shiftBottom(int delta)  {
        bottom += delta;
        return this;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public ShapeRect withRight(int right) {
        this.right = right;
        return this;
    }

    public ShapeRect withBottom(int bottom) {
        this.bottom = bottom;
        return this;
    }

    public int getX() {
        return left;
    }

    public int getY() {
        return top;
    }

    public int getColor() {
        return color;
    }

    public ShapeRect copy() {
        ShapeRect rect = new ShapeRect().withLeft(left).withRight(right)
                .withTop(top).withBottom(bottom);
        rect.setRadius(radius);
        rect.setStrokeWidth(strokeWidth);
        rect.setColor(color);
        rect.setRatio(ratio);
        return rect;
    }

    /**
     * The stored ratio is whatever Statistics.of(ratio).createValue(3) returns, not the raw
     * argument.
     */
    public ShapeRect setRatio(double ratio) {
        this.ratio = Statistics.of(ratio).createValue(3);
        return this;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    public int getMinX() {
        return left;
    }

    public ShapeRect withLabel(String label) {
        this.label = label;
        return this;
    }

    public double getRatio() {
        return ratio;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }

    public String getLabel() {
        return label;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getRight() {
        return right;
    }

    public int getMaxX() {
        return right;
    }
    public int getMaxY() {
        return bottom;
    }
    public int getMinY() {
        return top;
    }

    /**
     * Only rect's end point is tested, inclusively; for example, (0,0)-(10,10) contains any rect
     * ending at (10,5), wherever that rect starts.
     */
    public boolean containsRect(ShapeRect rect) {
        return rect.getMaxX() >= left && rect.getMaxY() >= top &&
                rect.getMaxX() <= right && rect.getMaxY() <= bottom;
    }

    /**
     * True when both points coincide.
     */
    public boolean isPoint() {
        return left == right && top == bottom;
    }

    /**
     * Moves the old end into the start before setting the new end, so (0,0)-(5,5) followed by
     * setEndPoint(9,2) becomes (5,5)-(9,2).
     */
    public ShapeRect setEndPoint(int x, int y) {
        left = right;
        top = bottom;
        right = x;
        bottom = y;

        return this;
    }

    /**
     * Compares bounds only; color, radius, stroke width, ratio and label are ignored.
     */
    public boolean equalsRect(ShapeRect rect) {
        return rect.getLeft() == left && rect.getTop() == top &&
                rect.getMaxX() == right && rect.getMaxY() == bottom;
    }

    public void setBottomEdge(int height) {
        bottom = height;
    }

    public void setTopEdge(int top) {
        this.top = top;
    }

    public void setLeftEdge(int left) {
        this.left = left;
    }
}
