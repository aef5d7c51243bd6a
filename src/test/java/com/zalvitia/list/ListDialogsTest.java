package com.zalvitia.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.mcu.game.word.remind.free.R;
import com.solvetro.score.GoldManager;
import com.zalvitia.list.ListBuilders.ListEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListDialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The row the list shows at the position, clicked on its title. */
    private static void pressRow(View content, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) content.findViewById(R.id.listView);
        list.getChildAt(position).findViewById(R.id.groTitle).performClick();
    }

    @Test
    public void stagePickerHandsBackTheChosenEntry() {
        final List<String> chosen = new ArrayList<>();
        NoButtonListDialogFactory.NoButtonListDialog dialog = NoButtonListDialogFactory.create(activity)
                .setListener(new NoButtonListDialogFactory.NoButtonListDialog.NoButtonListener() {
                    @Override public void onResult(int index) { }
                    @Override public void onEntrySelected(ListEntry entry) { chosen.add(entry.getHint()); }
                })
                .setContent("스테이지 선택", ListBuilders.getBuilder().addEntryWithHint("1", "1,2,3").addEntryWithHint("2", "4,5,6").getEntries());
        dialog.show();

        pressRow(dialog.contentView, 1);

        assertEquals(List.of("4,5,6"), chosen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void testMenuGoldItemSetsTheStoredGold() {
        GoldManager.getInstance(activity).setMidGold(600);
        TestMenuDialogFactory.TestMenuDialog dialog = TestMenuDialogFactory.create(activity).setListener(new TestMenuDialogFactory.TestMenuDialog.TestMenuListener() {
            @Override public void onResult(int resultCode) { }
        }).bindItems();
        dialog.show();

        pressRow(dialog.contentView, 2);

        assertEquals(1000, GoldManager.getInstance(activity).getMidGold());
        assertTrue(dialog.isShowing());
    }
}
