/*
 * Wraps a single Android Bitmap so it can be built from pixels, resources, media thumbnails,
 * drawables, streams, file paths or encoded bytes, and then rounded, scaled, rotated, centred,
 * encoded or saved. The static from* methods lazily create one shared BitmapHelper and use it to
 * construct a BitmapWrapper, which is an inner class and so needs an enclosing helper instance.
 * Path decoding, square cropping, rotation, width or height scaling and file saving are delegated
 * through BitmapHelper.this to methods inherited from BitmapUtils. Every other transformation is
 * done directly with Bitmap, Canvas and BitmapFactory.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class BitmapHelper extends BitmapUtils{

    /**
     * Shared enclosing instance for every BitmapWrapper; the first from* call creates it and later
     * calls reuse it.
     */
    private static BitmapHelper instance;

    private BitmapWrapper newFromPixels(int w, int h, int[] pixels){
        return new BitmapWrapper(w, h, pixels);
    }

    private BitmapWrapper newFromResource(Context context, int resId){
        return new BitmapWrapper(context, resId);
    }

    private BitmapWrapper newFromThumbnail(Context context, long id){
        return new BitmapWrapper(context, id);
    }

    private BitmapWrapper newFromBitmap(Bitmap bitmap){
        return new BitmapWrapper(bitmap);
    }

    private BitmapWrapper newFromDrawable(BitmapDrawable drawable){
        return new BitmapWrapper(drawable);
    }

    private BitmapWrapper newFromStream(InputStream is){
        return new BitmapWrapper(is);
    }

    private BitmapWrapper newFromPath(String path){
        return new BitmapWrapper(path);
    }

    private BitmapWrapper newFromBytes(byte[] bytes){
        return new BitmapWrapper(bytes);
    }

    /**
     * Each static factory ensures the shared helper exists before building a wrapper, because an
     * inner BitmapWrapper cannot be created without an enclosing BitmapHelper.
     */
    public static BitmapWrapper fromPixels(int w, int h, int[] pixels){
        if(instance == null)instance = new BitmapHelper();
        return instance.newFromPixels(w, h, pixels);
    }

    public static BitmapWrapper fromResource(Context context, int resId){
        if(instance == null)instance = new BitmapHelper();
        return instance.newFromResource(context, resId);
    }

    public static BitmapWrapper fromThumbnail(Context context, long id){
        if(instance == null)instance = new BitmapHelper();
        return instance.newFromThumbnail(context, id);
    }

    public static BitmapWrapper fromBitmap(Bitmap bitmap){
        if(instance == null)instance = new BitmapHelper();
        return instance.newFromBitmap(bitmap);
    }

    public static BitmapWrapper fromDrawable(BitmapDrawable drawable){
        if(instance == null)instance = new BitmapHelper();
        return instance.newFromDrawable(drawable);
    }

    public static BitmapWrapper fromStream(InputStream is){
        if(instance == null)instance = new BitmapHelper();
        return instance.newFromStream(is);
    }

    public static BitmapWrapper fromPath(String path){
        if(instance == null)instance = new BitmapHelper();
        return instance.newFromPath(path);
    }

    public static BitmapWrapper fromBytes(byte[] bytes){
        if(instance == null)instance = new BitmapHelper();
        return instance.newFromBytes(bytes);
    }

    /**
     * Holds one Bitmap that is set by exactly one constructor; the transform methods return new
     * Bitmaps or Drawables and never replace this field.
     */
    public class BitmapWrapper{

        private Bitmap bitmap;

        /**
         * pixels is read row by row with a stride of w, so it must hold at least w*h ARGB values;
         * for example w=4, h=3 needs 12 entries.
         */
        public BitmapWrapper(int w, int h, int[] pixels){
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        }

        public BitmapWrapper(Context context, int resId){
            // The cast assumes the resource is a bitmap image; any other drawable type throws
            // ClassCastException here.
            bitmap = ((BitmapDrawable)context.getResources().getDrawable(resId)).getBitmap();
        }

        public BitmapWrapper(Context context, long id){
            // Fetches the small MICRO_KIND thumbnail for the MediaStore image row with this id;
            // the field stays null if the platform returns none.
            bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id, MediaStore.Images.Thumbnails.MICRO_KIND, null);
        }

        public BitmapWrapper(Bitmap bitmap){
            this.bitmap = bitmap;
        }

        public BitmapWrapper(BitmapDrawable drawable){
            bitmap = drawable.getBitmap();
        }

        public BitmapWrapper(InputStream is){
            // BitmapFactory returns null when the stream cannot be decoded, leaving the wrapper
            // holding null.
            bitmap = BitmapFactory.decodeStream(is);
        }

        public BitmapWrapper(String path){
            // Path decoding goes through the inherited decodeSafely rather than BitmapFactory
            // directly.
            bitmap = BitmapHelper.this.decodeSafely(path);
        }

        public BitmapWrapper(byte[] bytes){
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }

        /**
         * Crops and scales to a square with the inherited scaleCenterSquare, then paints a circle
         * filled by a clamped shader of that square, so only pixels inside the circle are drawn;
         * for a 100x80 result the circle is centred at (50,40) with radius 40.
         */
        public Bitmap toRounded(int radius){
            Bitmap roundBitmap = BitmapHelper.this.scaleCenterSquare(bitmap, radius);
            int w = roundBitmap.getWidth();
            int h = roundBitmap.getHeight();
            Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(roundBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, paint);

            return output;
        }

        public Bitmap getBitmap(){
            return bitmap;
        }

        /**
         * Does not use the wrapped bitmap: option must already carry outWidth and outHeight from
         * an earlier bounds-only decode, and is must still be positioned at the image data. Decode
         * errors are printed and give null.
         */
        public Bitmap decodeSampled(InputStream is, BitmapFactory.Options option, 
                int width, int height){
            if(is==null)return null;

            int scale = 0;

            // The larger source side sets the sample size; for outWidth 2000, outHeight 1000 and
            // width 500, scale is 2000/500 = 4, so the decode is a quarter of each side.
            if(option.outWidth > option.outHeight){
                scale = option.outWidth / width;
            } else scale = option.outHeight / height;

            BitmapFactory.Options sampledOption = new BitmapFactory.Options();
            sampledOption.inSampleSize = scale;
            sampledOption.inJustDecodeBounds = false;
            sampledOption.inPurgeable = true;
            sampledOption.inDither = true;
            sampledOption.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap sampledBitmap = null;
            try{
                sampledBitmap = BitmapFactory.decodeStream(is, null, sampledOption);
            } catch(Exception ex){ex.printStackTrace();}

            return sampledBitmap;
        }

        public Bitmap scale(int w, int h){
            // Filtering is off, so scaling samples pixels without smoothing.
            return Bitmap.createScaledBitmap(bitmap, w, h, false);
        }

        /**
         * Fills a new width x height bitmap with color and draws the wrapped bitmap centred on it;
         * when the bitmap is larger than the canvas the offsets go negative and it is cropped on
         * both sides.
         */
        public Bitmap centerOnCanvas(int width, int height, int color){
            Bitmap canvasBitmap = null;

            canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvasBitmap.eraseColor(color);

            Canvas canvas = new Canvas(canvasBitmap);

            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            // Offsets are halved and then truncated toward zero; a 101x50 bitmap on a 300x200
            // canvas gives left 99.5, drawn at 99, and top 75.
            double left = (width - bitmapWidth) / 2.0;
            double top = (height - bitmapHeight) / 2.0;

            canvas.drawBitmap(bitmap, (int) left, (int) top, null);

            return canvasBitmap;
        }

        public Drawable toScaledDrawable(int w, int h){
            // Unlike scale, this wraps the scaled result in a BitmapDrawable for use in views.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);

            return new BitmapDrawable(scaledBitmap);
        }

        public Bitmap rotate(int degrees){
            // Delegates to the inherited rotate; scaleToHeight and scaleToWidth below forward the
            // same way to their inherited versions.
            Bitmap img = BitmapHelper.this.rotate(bitmap, degrees);

            return img;
        }

        public Bitmap scaleToHeight(int height){
            Bitmap img = BitmapHelper.this.scaleToHeight(bitmap, height);

            return img;
        }

        public Bitmap scaleToWidth(int width){
            Bitmap img = BitmapHelper.this.scaleToWidth(bitmap, width);

            return img;
        }

        public Drawable toDrawable(){
            Drawable drawable = new BitmapDrawable(bitmap);

            return drawable;
        }

        /**
         * Encodes in memory; quality is the JPEG setting from 0 to 100.
         */
        public byte[] toJpegBytes(int quality){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            byte[] byteArray = baos.toByteArray();

            return byteArray;
        }

        public byte[] toPngBytes(int quality){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Android ignores the quality value for PNG because the format is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
            byte[] byteArray = baos.toByteArray();

            return byteArray;
        }

        public boolean saveJpeg(String path, int quality){
            return BitmapHelper.this.saveJpeg(bitmap, path, quality);
        }

        public boolean saveJpeg(String path){
            // Uses quality 90; the PNG overload below uses 100.
            return BitmapHelper.this.saveJpeg(bitmap, path, 90);
        }

        public boolean savePng(String path, int quality){
            return BitmapHelper.this.savePng(bitmap, path, quality);
        }

        public boolean savePng(String path){
            return BitmapHelper.this.savePng(bitmap, path, 100);
        }
    }
}
