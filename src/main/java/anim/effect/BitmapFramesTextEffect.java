/*
 * Draws a bitmap stretched over the sprite's bounds with a line of text centred on top, and steps
 * through a list of bitmaps on a timer. Either constructor fills the list, from resource ids or
 * from bitmaps passed in, and switches the shared Paint to centre alignment. update advances
 * frameIndex, draw shows that frame, and release recycles every frame.
 */
package anim.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.lib.with.vtil.BitmapHelper;

import java.util.ArrayList;

import layout.Sprite;
import timer.UptimeClock;

public class BitmapFramesTextEffect extends TextEffect {
    public ArrayList<Bitmap> bitmaps;
    public int frameIndex;
    public long duration;

    public BitmapFramesTextEffect(String text, Paint paint, long duration, Context context, int... ids) {
        super(text, paint);

        // The caller's Paint is changed in place, so anything else drawing with it also gets
        // centred text. Centring lets draw pass the sprite's horizontal middle as x.
        paint.setTextAlign(Paint.Align.CENTER);
        this.duration = duration;

        loadBitmaps(context, ids);
    }

    public BitmapFramesTextEffect(String text, Paint paint, long duration, Bitmap... bitmaps) {
        super(text, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        this.duration = duration;

        setBitmaps(bitmaps);
    }

    private void loadBitmaps(Context context, int... ids) {
        bitmaps = new ArrayList<>();
        for (int resId : ids) {
            // One bitmap per id, in the order given, so frame 0 comes from the first id.
            bitmaps.add(BitmapHelper.fromResource(context, resId).getBitmap());
        }
    }

    private void setBitmaps(Bitmap... bitmaps) {
        this.bitmaps = new ArrayList<>();
        for (Bitmap bitmap : bitmaps) {
            this.bitmaps.add(bitmap);
        }
    }

    @Override
    public boolean release() {
        try {
            for (int i = 0; i < bitmaps.size(); i++) {
                // When built from passed-in bitmaps, these are recycled as well, so the caller
                // must not use them afterwards. A draw after release hits a recycled bitmap,
                // throws, and returns false.
                bitmaps.get(i).recycle();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean draw(Canvas canvas, Sprite sprite) {
        try {
            // A null source rectangle takes the whole bitmap, scaled to fill the sprite's bounds.
            canvas.drawBitmap(bitmaps.get(frameIndex), null, sprite.getBounds(), null);
            // The baseline sits a third of the text size below the vertical centre. For example, y
            // 100, height 60 and size 30 give 100 + 30 + 10 = 140, which pulls the glyphs' body
            // near the middle.
            canvas.drawText(text, sprite.getX() + (sprite.getWidth() / 2), sprite.getY() + (sprite.getHeight() / 2) + (paint.getTextSize() / 3f), paint);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean update() {
        try {
            if (UptimeClock.hasElapsed(duration, startTime)) {
                startTime = UptimeClock.now;
                // With three frames, index 2 becomes 3, reaches the size, and wraps to 0. An empty
                // list also resets to 0, and draw then fails on get.
                if (++frameIndex >= bitmaps.size()) {
                    frameIndex = 0;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
