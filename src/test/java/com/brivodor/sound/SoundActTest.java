package com.brivodor.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mcu.game.word.remind.free.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SoundActTest {

    @Before
    @After
    public void dropTheSharedPlayer() {
        // the player is shared by every screen: the sound test starts from a fresh one, and so do the screens after it
        ReflectionHelpers.setStaticField(SoundManager.class, "_PLAYER", null);
    }

    @Test
    public void listsTheRawSoundsAndATapPlaysOne() throws Exception {
        SoundAct act = Robolectric.buildActivity(SoundAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ListView list = act.findViewById(R.id.listView);
        Field[] raw = R.raw.class.getFields();
        assertEquals(raw.length, list.getAdapter().getCount());

        View row = list.getAdapter().getView(3, null, list);
        assertEquals(raw[3].getName(), ((TextView) row.findViewById(R.id.textTitle)).getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SoundPool pool = ReflectionHelpers.getField(SoundManager.getInstance(act).typingSound, "pool");
        assertTrue(shadowOf(pool).wasResourcePlayed(raw[3].getInt(null)));
    }
}
