/*
 * Builds android.graphics.Paint objects for filled shapes, outlines, filled shapes with an
 * outline, and text, through static methods that each wrap a new PaintBuilder. The builder is a
 * non-static inner class, so each static method first makes sure the shared outer instance exists.
 * Each builder owns one Paint and returns it through getPaint or setColor. Stroke widths pass
 * through ScreenHelper's density converter, while text sizes are either used as given or read from
 * a dimension resource. All five constructors turn on anti-aliasing.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.graphics.Paint;

public class PaintFactory {
    /**
     * Holds no state; it exists only as the enclosing instance that the inner builder constructors
     * require.
     */
    private static PaintFactory instance;

    private PaintFactory() {

    }

    private PaintBuilder newFillPaint(int color) {
        return new PaintBuilder(color);
    }

    private PaintBuilder newStrokePaint(int outLineColor, int borderSize, Context context) {
        return new PaintBuilder(outLineColor, borderSize, context);
    }

    private PaintBuilder newFillPaintWithStroke(int shapeColor, Context context, int borderSize) {
        return new PaintBuilder(shapeColor, context, borderSize);
    }

    private PaintBuilder newTextPaint(int textColor, Context context, int textSize, boolean isBold) {
        return new PaintBuilder(textColor, context, textSize, isBold);
    }

    private PaintBuilder newTextPaintFromResources(Context context, int textSizeResId, int textColorResId, boolean isBold) {
        return new PaintBuilder(context, textSizeResId, textColorResId, isBold);
    }

    /**
     * Creates the shared instance on the first call to any of the five factory methods; every call
     * returns a new PaintBuilder with its own Paint.
     */
    public static PaintBuilder fill(int color) {
        if (instance == null) {
            instance = new PaintFactory();
        }
        return instance.newFillPaint(color);
    }

    public static PaintBuilder fillWithStroke(int shapeColor, Context context, int borderSize) {
        if (instance == null) {
            instance = new PaintFactory();
        }
        return instance.newFillPaintWithStroke(shapeColor, context, borderSize);
    }

    public static PaintBuilder stroke(int outLineColor, int borderSize, Context context) {
        if (instance == null) {
            instance = new PaintFactory();
        }
        return instance.newStrokePaint(outLineColor, borderSize, context);
    }

    public static PaintBuilder text(int textColor, Context context, int textSize, boolean isBold) {
        if (instance == null) {
            instance = new PaintFactory();
        }
        return instance.newTextPaint(textColor, context, textSize, isBold);
    }

    public static PaintBuilder textFromResources(Context context, int textSizeResId, int textColorResId, boolean isBold) {
        if (instance == null) {
            instance = new PaintFactory();
        }
        return instance.newTextPaintFromResources(context, textSizeResId, textColorResId, isBold);
    }

    public class PaintBuilder {
        private Paint paint;

        private PaintBuilder(int color) {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setColor(color);
        }

        /**
         * This constructor and the next differ only in parameter order, (int, int, Context) versus
         * (int, Context, int), and that order alone chooses STROKE or FILL_AND_STROKE, so swapping
         * context and borderSize at a call site selects the other style.
         */
        private PaintBuilder(int outLineColor, int borderSize, Context context) {
            paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            // borderSize goes through ScreenHelper's density converter, and the result becomes the
            // stroke width.
            paint.setStrokeWidth(ScreenHelper.getDensityConverter(context, borderSize).toPixels());
            paint.setAntiAlias(true);
            paint.setColor(outLineColor);
        }

        private PaintBuilder(int shapeColor, Context context, int borderSize) {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(ScreenHelper.getDensityConverter(context, borderSize).toPixels());
            paint.setAntiAlias(true);
            paint.setColor(shapeColor);
        }


        public PaintBuilder(int textColor, Context context, int textSize, boolean isBold) {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setFakeBoldText(isBold);
            // textSize is used as a raw pixel value with no conversion.
            paint.setTextSize(textSize);
            paint.setAntiAlias(true);
            // A color of 0 skips setColor and keeps the Paint's default color.
            if (textColor != 0)
                paint.setColor(textColor);
        }

        public PaintBuilder(Context context, int textSizeResId, int textColorResId, boolean isBold) {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setFakeBoldText(isBold);
            // getDimension returns the resource size already converted to pixels, which is the
            // unit Paint.setTextSize expects.
            paint.setTextSize(context.getResources().getDimension(textSizeResId));
            paint.setColor(context.getResources().getColor(textColorResId));
            paint.setAntiAlias(true);
        }


        public Paint getPaint() {
            return paint;
        }

        public Paint setColor(int color) {
            // Returns the Paint, not the builder, so this call ends a chain.
            paint.setColor(color);
            return paint;
        }
    }
}
