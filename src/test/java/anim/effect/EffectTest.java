package anim.effect;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
}
