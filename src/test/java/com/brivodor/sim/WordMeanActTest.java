package com.brivodor.sim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.base.cont.AppDatabase;
import com.base.data.WordDicFactory.WordDicEntry;
import com.lib.fram.database.DbHolder;
import com.mcu.game.word.remind.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WordMeanActTest {

    @Before
    public void freshDatabase() {
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(DbHolder.class, "helper", null);
    }

    private static String title(View row) {
        return ((TextView) ((ViewGroup) row.findViewById(R.id.groTitle)).getChildAt(1)).getText().toString();
    }

    @Test
    public void listsTheDictionaryWordsAndATapShowsTheMeaning() {
        ArrayList<WordDicEntry> words = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).wordDicDao().findAllEntries();
        assertTrue(words.size() > 0);

        WordMeanAct act = Robolectric.buildActivity(WordMeanAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ListView list = act.findViewById(R.id.listView);
        assertEquals(words.size(), list.getAdapter().getCount());

        WordDicEntry word = words.get(words.size() - 1);
        View row = list.getAdapter().getView(words.size() - 1, null, list);
        assertEquals(word.getWord() + " (" + word.getLength() + ")", title(row));
        row.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView means = dialog.findViewById(R.id.listView);
        assertEquals(3, means.getAdapter().getCount());
        assertEquals(word.getMean1(), title(means.getAdapter().getView(0, null, means)));
    }
}
