package com.zalvitia.yesno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lib.view.views.ThemedDialog;
import com.mcu.game.word.remind.free.R;
import com.solvetro.score.GoogleGameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YesNoDialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> answers = new ArrayList<>();

    static String text(ThemedDialog dialog, int groupId) {
        ViewGroup group = (ViewGroup) dialog.contentView.findViewById(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && !(child instanceof Button)) return ((TextView) child).getText().toString();
        }
        return null;
    }

    static void press(ThemedDialog dialog, int groupId) {
        dialog.contentView.findViewById(groupId).performClick();
    }

    @Test
    public void licenceTextAnswersYesAndCloses() {
        YesLongDialogs.YesLongDialog dialog = YesLongDialogs.createDialog(activity).setListener(new YesLongDialogs.YesLongDialog.YesLongListener() {
            @Override public void onResult(int result) { answers.add(result); }
        }).setTexts("License", "우리말샘 라이선스", "바로가기");
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("우리말샘 라이선스", text(dialog, R.id.groBody));
        assertEquals("바로가기", text(dialog, R.id.groYes));

        press(dialog, R.id.groYes);

        assertEquals(List.of(1), answers);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void signOutConfirmSignsOutOnYes() {
        GoogleGameManager.getClient(activity).confirmLogout(new GoogleGameManager.GoogleGameClient.GoogleGameListener() {
            @Override public void onResult(int result) { answers.add(result); }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.groYes).performClick();

        assertEquals(List.of(3), answers);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hintMessageAnswersYes() {
        YesBigDialogs.YesBigDialog dialog = YesBigDialogs.createDialog(activity).setListener(new YesBigDialogs.YesBigDialog.YesBigListener() {
            @Override public void onResult(int result) { answers.add(result); }
        }).setTexts("힌트", "가", "확인");
        dialog.show();
        assertEquals("가", text(dialog, R.id.groBody));

        press(dialog, R.id.groYes);

        assertEquals(List.of(1), answers);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteAllPanelAnswersNoWithTwo() {
        YesNoPanels.YesNoPanel panel = YesNoPanels.createDialog(activity).setListener(new YesNoPanels.YesNoPanel.YesNoPanelListener() {
            @Override public void onResult(int result) { answers.add(result); }
        }).setTexts("삭제", "DMake 데이터를 모두 삭제할까요?");
        panel.show();
        assertEquals("No", text(panel, R.id.groNo));

        press(panel, R.id.groNo);

        assertEquals(List.of(2), answers);
        assertFalse(panel.isShowing());
    }
}
