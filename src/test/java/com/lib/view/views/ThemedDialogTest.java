package com.lib.view.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;

import com.mcu.game.word.remind.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ThemedDialogTest {

    @Test
    public void showsTheLayoutWithTheChosenTheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ThemedDialog themed = new ThemedDialog(activity, R.layout.loading_dialog, 1).useDialogThemeSecond().show();

        assertTrue(themed.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.loadingProgress));
        assertFalse(shadowOf(dialog).isCancelable());
        // dialogThemeSecond turns the dim behind the dialog off
        TypedValue dim = new TypedValue();
        assertTrue(dialog.getContext().getTheme().resolveAttribute(android.R.attr.backgroundDimEnabled, dim, true));
        assertEquals(0, dim.data);

        themed.dismiss();
        assertFalse(themed.isShowing());
    }
}
