package com.brivodor.make;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.base.cont.AppDatabase;
import com.base.data.MakeTable.MakeRecord;
import com.lib.fram.database.DbHolder;
import com.mcu.game.word.remind.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MakeActTest {

    @Before
    public void freshDatabase() {
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(DbHolder.class, "helper", null);
    }

    private static void place(Activity act, int block, int cell) {
        act.findViewById(block).performClick();
        act.findViewById(act.getResources().getIdentifier("groGrid6" + cell, "id", act.getPackageName())).performClick();
    }

    @Test
    public void savesABoardAndLoadListsIt() {
        MakeAct act = Robolectric.buildActivity(MakeAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        place(act, R.id.groActor, 6);
        place(act, R.id.groGoal, 7);
        place(act, R.id.groGold, 8);
        place(act, R.id.groTower, 9);
        place(act, R.id.groActor, 0);
        act.findViewById(R.id.groSave).performClick();

        ArrayList<MakeRecord> saved = AppDatabase.getInstance(act).makeTable().getAll();
        assertEquals(1, saved.size());
        assertEquals("0,0,0,0,0,0,-2,-1,-3,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", saved.get(0).getManCom());

        act.findViewById(R.id.groLoad).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        act.findViewById(R.id.groSave).performClick();

        saved = AppDatabase.getInstance(act).makeTable().getAll();
        assertEquals(2, saved.size());
        assertEquals(saved.get(0).getManCom(), saved.get(1).getManCom());
    }
}
