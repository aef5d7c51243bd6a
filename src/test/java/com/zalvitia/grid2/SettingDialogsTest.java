package com.zalvitia.grid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.brivodor.sound.SoundManager;
import com.mcu.game.word.remind.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingDialogsTest {

    @Test
    public void togglesSoundAndAnswersRestartOrQuit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> answers = new ArrayList<>();
        SettingDialogs.SettingDialog dialog = SettingDialogs.create(activity).setListener(new SettingDialogs.SettingDialog.Listener() {
            @Override public void onResult(int index) { answers.add(index); }
        });
        dialog.chain().show();
        boolean soundOn = SoundManager.getInstance(activity).isSoundOn();

        dialog.contentView.findViewById(R.id.groSound).performClick();
        assertEquals(!soundOn, SoundManager.getInstance(activity).isSoundOn());

        dialog.contentView.findViewById(R.id.groNo).performClick();
        assertEquals(List.of(1), answers);
        assertFalse(dialog.isShowing());

        dialog.chain().show();
        dialog.contentView.findViewById(R.id.groYes).performClick();
        assertEquals(List.of(1, 2), answers);
    }
}
