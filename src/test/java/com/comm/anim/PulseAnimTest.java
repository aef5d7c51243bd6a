package com.comm.anim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PulseAnimTest {

    @Test
    public void theStepListenerHearsWhenThePulsesEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup parent = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.group_list_row, null);
        activity.setContentView(parent);
        final int[] step = {-1};
        PulseAnim.create(activity).play(2, ViewAnimationFactory.createBuilderForLayout(activity, parent, R.id.row_layout),
                new PulseAnim.Builder.StepListener() {
                    @Override
                    public void onStep(int type) {
                        step[0] = type;
                    }
                });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(0, step[0]);
    }
}
