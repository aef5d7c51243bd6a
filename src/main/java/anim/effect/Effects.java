/*
 * Static factory methods build and return drawable effects, and the base Effect type they share is
 * declared here. Each factory passes its arguments unchanged to one constructor. Callers then
 * drive the result through update to advance its timing, draw to paint it for a sprite, and
 * release when done. Each of those calls reports success as a boolean.
 */
package anim.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import layout.Sprite;

public class Effects {
    /**
     * Only the static factories are offered; no instance is made.
     */
    private Effects() {
    }

    public static Effects.Effect empty() {
        // Every method of the base returns false, so this effect draws nothing and reports each
        // call as not done.
        return new Effects.Effect();
    }

    public static Effects.Effect painted(long duration, Context context, int... ids) {
        return new PaintedSprite(duration, context, ids);
    }

    public static Effects.Effect frameAnimation(long frameDuration, long period, Context context, int... ids) {
        return new FrameAnimation(frameDuration, period, context, ids);
    }

    public static Effects.Effect fadeSprite(long duration, Context context, int... ids) {
        return new FadeSprite(duration, context, ids);
    }

    public static Effects.Effect selectableFrames(int selectedIndex, Context context, int... ids) {
        return new SelectableFrames(selectedIndex, context, ids);
    }

    public static Effects.Effect textSprite(String text, Paint paint, int frameIndex, Context context, int... ids) {
        return new TextSprite(text, paint, frameIndex, context, ids);
    }

    public static Effects.Effect rotatingSprite(float startRotation, float rotationStep, long duration, Context context, int... ids) {
        return new RotatingSprite(startRotation, rotationStep, duration, context, ids);
    }

    public static Effects.Effect scatterSprite(long duration, Context context, int... ids) {
        return new ScatterSprite(duration, context, ids);
    }

    public static Effects.Effect bitmapSprite(long duration, Context context, int... ids) {
        return new BitmapSprite(duration, context, ids);
    }

    public static Effects.Effect bitmapSpriteOf(long duration, Bitmap... bitmaps) {
        return new BitmapSprite(duration, bitmaps);
    }

    /**
     * Same as bitmapSprite, with the duration fixed at 100 in UptimeClock's units.
     */
    public static Effects.Effect defaultFrames(Context context, int... ids) {
        return new BitmapSprite(100, context, ids);
    }

    public static Effects.Effect paintCycle(long duration, Paint... paints) {
        // Built as a CircleSprite from the same duration and paints.
        return new CircleSprite(duration, paints);
    }

    public static Effects.Effect cyclingLine(Rect bounds, long duration, Paint... paints) {
        return new CyclingLineEffect(bounds, duration, paints);
    }

    public static Effects.Effect cyclingPoints(long duration, Paint... paints) {
        return new CyclingPointEffect(duration, paints);
    }

    public static Effects.Effect cyclingRect(Rect bounds, long duration, Paint... paints) {
        return new CyclingRectEffect(bounds, duration, paints);
    }

    public static Effects.Effect text(String text, Paint paint) {
        return new TextEffect(text, paint);
    }

    public static Effects.Effect animatedText(String text, Paint paint, long duration, Context context, int... ids) {
        // Loads frames from resource ids. bitmapText below takes ready bitmaps instead, and both
        // set the paint's alignment to centre.
        return new BitmapFramesTextEffect(text, paint, duration, context, ids);
    }

    public static Effects.Effect bitmapText(String text, Paint paint, long duration, Bitmap... bitmaps) {
        return new BitmapFramesTextEffect(text, paint, duration, bitmaps);
    }

    /**
     * Subclasses override the three methods, returning true on success and false after catching an
     * exception. This base returns false from all three.
     */
    public static class Effect {
        /**
         * Time of the last frame or paint switch, 0 until a subclass resets it to UptimeClock.now
         * on a switch.
         */
        public long startTime;

        public boolean release() {
            return false;
        }

        public boolean draw(Canvas canvas, Sprite sprite) {
            return false;
        }

        public boolean update() {
            return false;
        }
    }
}
