/*
 * Turns ShapeRect geometry into drawable items that pair a shape with a Paint, and groups those
 * items into the three lists that ShapeView draws. ShapeMapper builds ShapeRects from the centers
 * of animated views, resolving width codes through CodeTable and colors through ColorPalettes.
 * ShapeBuilder collects items into line, plain and fill lists, wrapping each ShapeRect in a
 * StrokeItem, PlainItem or FillItem. ShapeBuilder is an inner class that needs a factory instance,
 * so getBuilder creates that instance lazily and returns a new builder on each call.
 */
package com.lib.view.drawnew;

import android.content.Context;
import android.graphics.Paint;

import com.lib.with.vtil.ColorPalettes;
import com.lib.with.vtil.CodeTable;
import com.lib.with.vtil.ViewAnimationFactory;

import java.util.ArrayList;

public class ShapeFactory {



    /**
     * Each init method replaces paint with a new anti-aliased Paint. The subclasses call one from
     * their constructor, and the shape is set afterwards.
     */
    public static class ShapeItem {
        public Paint paint;
        public ShapeRect shape;

        public void initFillPaint(int color) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(color);

            paint.setStyle(Paint.Style.FILL);
        }

        public void initStrokePaint(int color, int width) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(color);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
        }

        public void initRoundStrokePaint(int color, int width) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(color);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        /**
         * Leaves the style at Paint's default, which is FILL.
         */
        public void initColorPaint(int color) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(color);
        }


        public ShapeRect getShape() {
            return shape;
        }

        public void setShape(ShapeRect shape) {
            this.shape = shape;
        }

        public Paint getPaint() {
            return paint;
        }
    }

    public static class PlainItem extends ShapeItem {
        public PlainItem(int color) {
            initColorPaint(color);
        }
    }

    public static class FillItem extends ShapeItem {

        public FillItem(int color) {
            initFillPaint(color);
        }
    }

    public static class StrokeItem extends ShapeItem {

        public StrokeItem(int color, int width, boolean isRound) {
            if (isRound) initRoundStrokePaint(color, width);
            else initStrokePaint(color, width);
        }
    }

    /**
     * Maps the center of one animated view, or of two, onto the points of a ShapeRect. The
     * one-view constructor leaves end null, so createRect needs the two-view form.
     */
    public static class ShapeMapper {

        ViewAnimationFactory.AnimatedViewBuilder start;
        ViewAnimationFactory.AnimatedViewBuilder end;

        Context context;

        public ShapeMapper(Context context, ViewAnimationFactory.AnimatedViewBuilder start) {
            this.context = context;
            this.start = start;
        }

        public ShapeMapper(Context context, ViewAnimationFactory.AnimatedViewBuilder start, ViewAnimationFactory.AnimatedViewBuilder end) {
            this.context = context;
            this.start = start;
            this.end = end;
        }



        public ShapeRect createDot(int color, int widthCode) {
            ShapeRect shape = new ShapeRect();
            shape.setColor(color);
            // The radius adds half the group width, using integer division, to the resolved code;
            // for example, a resolved 4 with a group width of 20 gives 14.
            shape.setRadius(CodeTable.getResolver(context).resolve(widthCode) + start.getGroupWidth()/2);
            shape.setLeftEdge(start.getCenterX());
            shape.setTopEdge(start.getCenterY());
            return shape;
        }

        public ShapeRect createDotById(int colorId, int widthCode) {
            return createDot(ColorPalettes.colorResolver().getColor(context, colorId), widthCode);
        }

        public ShapeRect createRectById(int colorId, int widthCode) {
            return createRect(ColorPalettes.colorResolver().getColor(context, colorId), widthCode);
        }

        public ShapeRect updateRectById(ShapeRect shape, int colorId, int widthCode) {
            return updateRect(shape, ColorPalettes.colorResolver().getColor(context, colorId), widthCode);
        }


        /**
         * The line runs from the start view's center (left, top) to the end view's center (right,
         * bottom), and the stored stroke width is already resolved.
         */
        public ShapeRect createRect(int color, int widthCode) {
            ShapeRect shape = new ShapeRect();
            shape.setColor(color);
            shape.setStrokeWidth(CodeTable.getResolver(context).resolve(widthCode));
            shape.withLeft(start.getCenterX()).withTop(start.getCenterY());
            shape.withRight(end.getCenterX()).withBottom(end.getCenterY());
            return shape;
        }

        /**
         * Keeps source's end point and moves only the start to this mapper's view center; source
         * itself is not changed.
         */
        public ShapeRect updateRect(ShapeRect source, int color, int widthCode) {
            ShapeRect shape = new ShapeRect();
            shape.setColor(color);
            shape.setStrokeWidth(CodeTable.getResolver(context).resolve(widthCode));
            shape.withLeft(start.getCenterX()).withTop(start.getCenterY());
            shape.withRight(source.getMaxX()).withBottom(source.getMaxY());
            return shape;
        }
    }

    /**
     * All three lists are null until reset runs, so reset must be called before any add or get
     * method.
     */
    public class ShapeBuilder {
        Context context;
        ArrayList<StrokeItem> lines;
        ArrayList<PlainItem> rects;
        ArrayList<FillItem> dots;

        private ShapeBuilder(Context context) {
            this.context = context;
        }

        public ShapeBuilder reset() {
            lines = new ArrayList<>();
            rects = new ArrayList<>();
            dots = new ArrayList<>();
            return this;
        }

        /**
         * Treats the rect's stroke width as a code and resolves it, unlike addRoundStrokeBetween,
         * whose mapper has already resolved it.
         */
        public ShapeBuilder addRoundStroke(ShapeRect rect) {
            StrokeItem item = new StrokeItem(rect.getColor(), CodeTable.getResolver(context).resolve(rect.getStrokeWidth()), true);
            item.setShape(rect);
            lines.add(item);
            return this;
        }

        public ShapeBuilder addRoundStrokes(ArrayList<ShapeRect> rects) {
            for (int i =0; i < rects.size(); i++) addRoundStroke(rects.get(i));
            return this;
        }

        public ShapeBuilder addRoundStrokeBetween(ViewAnimationFactory.AnimatedViewBuilder start, ViewAnimationFactory.AnimatedViewBuilder end, int colorId, int widthCode) {
            ShapeRect rect = new ShapeMapper(context, start, end).createRectById(colorId, widthCode);
            // The stroke width is used as is because createRect stored the resolved value.
            StrokeItem item = new StrokeItem(rect.getColor(), rect.getStrokeWidth(), true);
            item.setShape(rect);
            lines.add(item);
            return this;
        }

        public ShapeBuilder addFillDot(ViewAnimationFactory.AnimatedViewBuilder center, int colorId, int widthCode) {
            addFill(new ShapeMapper(context, center).createDotById(colorId, widthCode));
            return this;
        }

        public ShapeBuilder addUpdatedRoundStroke(ViewAnimationFactory.AnimatedViewBuilder original, ShapeRect originalShape, int colorId, int widthCode) {
            ShapeRect rect = new ShapeMapper(context, original).updateRectById(originalShape, colorId, widthCode);
            StrokeItem item = new StrokeItem(rect.getColor(), rect.getStrokeWidth(), true);
            item.setShape(rect);
            lines.add(item);
            return this;
        }


        public ShapeBuilder addStroke(ShapeRect rect) {
            StrokeItem item = new StrokeItem(rect.getColor(), CodeTable.getResolver(context).resolve(rect.getStrokeWidth()), false);
            item.setShape(rect);
            lines.add(item);
            return this;
        }

        /**
         * Fill items ignore stroke width; ShapeView draws the circle from the shape's left, top
         * and radius.
         */
        public ShapeBuilder addFill(ShapeRect rect) {
            FillItem item = new FillItem(rect.getColor());
            item.setShape(rect);
            dots.add(item);
            return this;
        }


        public ShapeBuilder addPlainItem(ShapeRect rect) {
            PlainItem item = new PlainItem(rect.getColor());
            item.setShape(rect);
            rects.add(item);
            return this;
        }

        public ArrayList<FillItem> getFills() {
            return dots;
        }

        /**
         * Returns 0 when no fill has been added.
         */
        public int getFirstFillColor() {
            if (dots.size() > 0) return dots.get(0).getShape().getColor();
            return 0;
        }

        public ArrayList<StrokeItem> getStrokes() {
            return lines;
        }

        public ArrayList<PlainItem> getPlainItems() {
            return rects;
        }


    }


    private ShapeBuilder createBuilder(Context context) {
        return new ShapeBuilder(context);
    }

    /**
     * The factory is created once and kept, but each call returns a new builder whose lists stay
     * unset until reset.
     */
    public static ShapeBuilder getBuilder(Context context) {
        if (instance == null) {
            instance = new ShapeFactory();
        }
        return instance.createBuilder(context);
    }

    private ShapeFactory() {

    }

    private static ShapeFactory instance;
}
