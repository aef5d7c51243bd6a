/*
 * Wraps a Bitmap to offer square cropping, scaling that keeps the aspect ratio, circular masking
 * through ImageEffects, conversion to a Drawable, and overlay compositing. wrap lazily creates one
 * shared BitmapHelper2 and uses it as the enclosing instance for each new BitmapWrapper. Every
 * wrapper operation builds and returns a new Bitmap or Drawable from the wrapped bitmap.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapHelper2 {

    private static BitmapHelper2 instance;

    private BitmapHelper2() {
    }

    private BitmapWrapper createWrapper(Bitmap bitmap) {
        return new BitmapWrapper(bitmap);
    }

    /**
     * BitmapWrapper is a non-static inner class, so it needs an enclosing BitmapHelper2. The first
     * call creates that instance and later calls reuse it.
     */
    public static BitmapWrapper wrap(Bitmap bitmap) {

        if (instance == null) {
            instance = new BitmapHelper2();
        }

        return instance.createWrapper(bitmap);
    }

    public class BitmapWrapper {

        private Bitmap bitmap;

        private BitmapWrapper(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Cuts a centered square whose side is the shorter dimension. For 400x300, x = (400-300)/2
         * = 50 and the side is 300. For 300x500, y = 100 and the side is 300. In the else branch
         * destWidth already holds the shorter side, so it serves as both width and height.
         */
        public Bitmap cropSquare() {
            int x = 0;
            int y = 0;
            int destWidth = bitmap.getWidth();
            int destHeight = bitmap.getHeight();

            if(destWidth > destHeight){
                x = (destWidth - destHeight)/2;
                destWidth = destHeight;
            }else{
                y = (destHeight - destWidth)/2;
            }


            return Bitmap.createBitmap(bitmap, x, y, destWidth, destWidth);
        }

        /**
         * Only the longer source side is fitted: landscape sources use destWidth, while square or
         * portrait sources use destHeight, so the aspect ratio is kept. For example, 800x600 with
         * destWidth 400 gives density 2 and a 400x300 result. The compound divisions truncate back
         * to int.
         */
        public Bitmap scale(int destWidth, int destHeight) {
            float density;
            int srcWidth = bitmap.getWidth();
            int srcHeight = bitmap.getHeight();

            if(srcWidth > srcHeight) {
                density = srcWidth / (float) destWidth;
            }else{
                density = srcHeight / (float) destHeight;
            }

            srcWidth /= density;
            srcHeight /= density;
            return Bitmap.createScaledBitmap(bitmap, srcWidth, srcHeight, true);
        }

        public Bitmap applyMask(Context context, int px) {
            // px goes through the density converter's toPx before it becomes the border argument.
            // -1 fills the slot where applyMaskWithRadius passes its radius.
            return ImageEffects.cropCircleWithBorder(bitmap, ScreenHelper.getDensityConverter(context, px).toPx(), ImageEffects.SIZE_SMALL, -1);
        }

        public Bitmap applyMaskWithRadius(Context context, int px, int radius) {
            return ImageEffects.cropCircleWithBorder(bitmap, ScreenHelper.getDensityConverter(context, px).toPx(), ImageEffects.SIZE_SMALL, radius);
        }

        public Drawable toDrawableWithMask(Context context, int px){
            return new BitmapDrawable(ImageEffects.cropCircleWithBorder(bitmap, ScreenHelper.getDensityConverter(context, px).toPx(), ImageEffects.SIZE_SMALL, -1));
        }

        public Drawable toDrawable() {
            return new BitmapDrawable(bitmap);
        }

        public Bitmap overlay(Bitmap overlay) {
            // The output takes the base bitmap's size and config. The overlay is drawn at the
            // top-left over the base, and any part outside the base bounds is clipped.
            Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

            Canvas canvas = new Canvas(out);
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.drawBitmap(overlay, 0, 0, null);

            return out;
        }

    }


}
