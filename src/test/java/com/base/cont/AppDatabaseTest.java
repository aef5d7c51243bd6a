package com.base.cont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.base.data.DictionaryDb;
import com.base.data.GameDaoFactory;
import com.lib.fram.database.DbHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
	private Context context;

	@Before
	public void freshDatabase() throws Exception {
		clearStatic(AppDatabase.class, "instance");
		clearStatic(DbHolder.class, "helper");
		context = RuntimeEnvironment.getApplication();
	}

	private static void clearStatic(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	@Test
	public void freshDatabaseHoldsTheStagesAndKeepsAScore() {
		AppDatabase db = AppDatabase.getInstance(context);
		assertEquals(240, db.gameDao().listAll().size());

		GameDaoFactory.GameEntity stage = db.gameDao().findLevel(1, 2);
		assertEquals(2, stage.getStage());
		assertEquals("고기", stage.getSol());
		assertNull(db.gameDao().findLevel(1, 241));

		assertTrue(db.gameDao().updateScore(stage.getId(), 70));
		assertEquals(70, db.gameDao().findLevel(1, 2).getScore());
		assertEquals(0, db.gameDao().findLevel(1, 3).getScore());
	}

	@Test
	public void firstFillGivesStageOneItsClueMeanings() {
		AppDatabase db = AppDatabase.getDatabase(context);
		GameDaoFactory.GameEntity stage = db.gameDao().findLevel(1, 1);
		String[] clues = stage.getWordCom().split(",");
		assertEquals(5, clues.length);
		for (String clue : clues) {
			DictionaryDb.MeanEntry entry = db.getDictionaryDb().findMeanEntry(stage.getSol(), clue);
			assertNotNull(clue, entry);
			assertTrue(entry.getMean(), entry.getMean().contains(stage.getSol()));
		}
		assertNull(db.getDictionaryDb().findMeanEntry(stage.getSol(), "없는말"));
	}
}
