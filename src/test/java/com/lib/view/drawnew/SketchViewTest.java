package com.lib.view.drawnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SketchViewTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStrokeThatTracksTheScreenIsDrawnUnderTheFinger() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        SketchView sketch = new SketchView(activity).setTrackScreenLocation(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 200);
        params.leftMargin = 40;
        params.topMargin = 150;
        root.addView(sketch, params);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        sketch.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));

        long down = SystemClock.uptimeMillis();
        sketch.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, 50, 0));
        sketch.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 55, 55, 0));
        sketch.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 60, 60, 0));
        assertEquals(0xFF00FF00, sketch.bitmap.getPixel(55, 55));
    }
}
