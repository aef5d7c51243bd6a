package com.brivodor.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.base.cont.AppDatabase;
import com.base.data.GameDaoFactory;
import com.lib.fram.database.DbHolder;
import com.mcu.game.word.remind.free.R;
import com.solvetro.act.GameAct;
import com.solvetro.score.ItemManager;
import com.solvetro.score.StageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StageActTest {
    private Context context;

    @Before
    public void freshDatabase() {
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(DbHolder.class, "helper", null);
        context = RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static ArrayList<View> cells(GridView grid) {
        ArrayList<View> cells = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            cells.add(grid.getAdapter().getView(i, null, grid));
        }
        return cells;
    }

    private static String label(View cell) {
        return ((TextView) ((ViewGroup) cell.findViewById(R.id.groTitle)).getChildAt(1)).getText().toString();
    }

    private static View cell(GridView grid, String label) {
        for (View cell : cells(grid)) {
            if (label.equals(label(cell))) {
                return cell.findViewById(R.id.groTitle);
            }
        }
        throw new AssertionError("no cell " + label);
    }

    @Test
    public void tabsShowTheirStagesAndAnOpenCellStartsThatStage() {
        GameDaoFactory.GameDao games = AppDatabase.getInstance(context).gameDao();
        games.updateScore(games.findLevel(1, 5).getId(), 70);
        ItemManager.getInstance(context).setItemCount(ItemManager.ITEM_TWO, 0);

        StageAct act = Robolectric.buildActivity(StageAct.class).setup().get();
        idle();
        GridView grid = act.findViewById(R.id.gridView);
        assertEquals(80, grid.getAdapter().getCount());
        assertEquals("1", label(cells(grid).get(0)));

        act.findViewById(R.id.groTab2).performClick();
        idle();
        ArrayList<String> mid = new ArrayList<>();
        for (View cell : cells(grid)) {
            mid.add(label(cell));
        }
        assertEquals(80, mid.size());
        assertTrue(mid.contains("81") && mid.contains("160"));
        assertFalse(mid.contains("5"));

        act.findViewById(R.id.groTab1).performClick();
        idle();
        cell(grid, "6").performClick();
        assertNull(shadowOf(act).getNextStartedActivity());

        cell(grid, "5").performClick();
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(GameAct.class.getName(), started.getComponent().getClassName());
        assertEquals(5, StageManager.getInstance(context).getCurrentStage().getStage());
    }
}
