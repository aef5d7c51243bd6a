package com.base.cont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.base.data.GameDaoFactory;
import com.lib.fram.database.DbHolder;
import com.solvetro.game.PuzzleFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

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
	public void firstFillGivesEveryStageFiveClueMeaningsThatMaskTheAnswer() {
		AppDatabase db = AppDatabase.getDatabase(context);
		for (GameDaoFactory.GameEntity stage : db.gameDao().listAll()) {
			String sol = stage.getSol();
			ArrayList<PuzzleFactory.Clue> clues = PuzzleFactory.getPuzzle().load(context, sol, stage.getWordCom(), stage.getPanelCom()).getClueGroup().getClues();
			assertEquals(sol, 5, clues.size());
			for (PuzzleFactory.Clue clue : clues) {
				assertNotEquals("stage " + stage.getStage() + " " + clue.getLabel(), "없음", clue.getText());
				assertTrue(clue.getText(), clue.getText().contains(sol));
				assertFalse(clue.getMaskedText(), clue.getMaskedText().contains(sol));
			}
		}
		assertNull(db.getDictionaryDb().findMeanEntry("고양이", "없는말"));
	}
}
