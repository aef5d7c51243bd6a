package com.zalvitia.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mcu.game.word.remind.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpinionDialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> answers = new ArrayList<>();

    private void send(String text) {
        OpinionDialogs.OpinionDialog dialog = OpinionDialogs.create(activity).setListener(new OpinionDialogs.OpinionDialog.Listener() {
            @Override public void onResult(int result) { answers.add(result); }
        }).applyDefaults();
        dialog.show();
        dialog.edit.getEditText().setText(text);
        dialog.contentView.findViewById(R.id.groYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private String stored() {
        final String[] value = new String[1];
        FirebaseDatabase.getInstance().getReference("").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { value[0] = String.valueOf(snapshot.getValue()); }
            @Override public void onCancelled(DatabaseError error) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    @Test
    public void anEmptyOpinionIsNotSent() {
        send("");

        assertTrue(answers.isEmpty());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aFilledOpinionIsSentAndThanked() {
        send("글자가 작아요");

        assertEquals(List.of(1), answers);
        assertEquals(activity.getString(R.string.mcu_reflected_thank_you), ShadowToast.getTextOfLatestToast());
        assertTrue(stored().contains("msg=글자가 작아요"));
    }
}
