package com.solvetro.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The rules a stage's end rests on: the stage's score model and the stores it moves.
@RunWith(RobolectricTestRunner.class)
public class ScoreRulesTest {

    @Test
    public void aStageIsWonOnlyWhenEveryLetterOfItsAnswerCounted() {
        StageScore score = StageScore.get();
        score.reset(0, 3);
        score.addPoint();
        score.addPoint();
        assertEquals(0, score.getResult());
        score.addPoint();
        assertEquals(1, score.getResult());
        score.setPoints(0);
        assertEquals(0, score.getResult());
    }

    @Test
    public void theStoresRefuseWhatIsNotHeldAndMoveOnlyTheCurrentGame() {
        Context context = RuntimeEnvironment.getApplication();
        GoldManager.getInstance(context).setMidGold(150);
        assertFalse(GoldManager.getInstance(context).spendMidGold(200));
        assertEquals(150, GoldManager.getInstance(context).getMidGold());

        ItemManager.getInstance(context).setItemCount(ItemManager.ITEM_ONE, 0);
        ItemManager.getInstance(context).decrementItem(ItemManager.ITEM_ONE);
        assertEquals(0, ItemManager.getInstance(context).findItem(ItemManager.ITEM_ONE).getQuantity());

        StageManager.getInstance(context).setCurrentGame(StageManager.SLOT_2);
        assertEquals(2, StageManager.getInstance(context).advanceStage());
        assertEquals(2, StageManager.getInstance(context).getCurrentStage().getStageLevel());
        assertEquals(1, StageManager.getInstance(context).findStage(StageManager.SLOT_1).getStageLevel());
    }
}
