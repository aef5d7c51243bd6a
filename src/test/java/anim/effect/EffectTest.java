package anim.effect;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import layout.Layouts;
import layout.Sprite;

@RunWith(RobolectricTestRunner.class)
public class EffectTest {

    @Test
    public void frameAdvancesOnlyOnceItsDurationHasElapsed() {
        Bitmap frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        BitmapSprite effect = (BitmapSprite) Effects.bitmapSpriteOf(100, frame, frame, frame);
        Sprite sprite = new Sprite(Layouts.ofSize(10, 10), null, effect);
        effect.startTime = SystemClock.uptimeMillis();

        ShadowSystemClock.advanceBy(Duration.ofMillis(99));
        sprite.update();
        assertEquals(0, effect.frameIndex);

        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        sprite.update();
        assertEquals(1, effect.frameIndex);

        sprite.update();
        assertEquals(1, effect.frameIndex);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSpinningSpriteIsDrawnOverItsBounds() {
        Bitmap frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        Sprite sprite = new Sprite(Layouts.ofSize(10, 10), null, new SpinningSprite(0, 0, 100, frame));
        sprite.layout.setPosition(20, 30);
        Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        sprite.draw(new Canvas(screen));
        assertEquals(Color.RED, screen.getPixel(25, 35));
    }
}
