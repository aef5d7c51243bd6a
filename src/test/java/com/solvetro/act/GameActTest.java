package com.solvetro.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.cont.AppDatabase;
import com.base.main.MainAct;
import com.brivodor.sound.SoundManager;
import com.lib.fram.database.DbHolder;
import com.mcu.game.word.remind.free.R;
import com.solvetro.event.GameEvents;
import com.solvetro.score.GoldManager;
import com.solvetro.score.ItemManager;
import com.solvetro.score.ScoreManager;
import com.solvetro.score.StageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

// A stage played through GameAct as the program starts it (stage 1: the answer 고양이).
@RunWith(RobolectricTestRunner.class)
public class GameActTest {
    private static final String[] CLUES = {"땀샘", "성묘", "나비", "집사", "펫샵"};

    private GameAct act;

    @Before
    public void start() throws Exception {
        clearStatic(AppDatabase.class, "instance");
        clearStatic(DbHolder.class, "helper");
        clearStatic(SoundManager.class, "_PLAYER");
        act = Robolectric.buildActivity(GameAct.class).setup().get();
        idle(5);
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // the texts of a view and of all views inside it, in order
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private String text(int id) {
        return texts(act.findViewById(id));
    }

    private int id(String name) {
        return act.getResources().getIdentifier(name, "id", act.getPackageName());
    }

    // taps, letter by letter, the syllable panels of a game screen that spell the word
    public static void tapPanels(Activity game, String word) {
        for (int k = 0; k < word.length(); k++) {
            for (int i = 0; i < 12; i++) {
                View panel = game.findViewById(game.getResources().getIdentifier("groPanel" + i, "id", game.getPackageName()));
                if (texts(panel).equals(word.substring(k, k + 1))) {
                    panel.performClick();
                    break;
                }
            }
        }
    }

    private static Dialog tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(1);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void stageOneShowsItsFiveCluesWithTheAnswerMaskedInTheMeanings() {
        assertEquals("St.1", text(R.id.groStage));
        for (int k = 1; k <= 5; k++) {
            assertEquals(CLUES[k - 1], text(id("groBodyWord" + k)));
            String mean = text(id("listMean" + k));
            assertTrue(mean, mean.contains("OOO"));
            assertFalse(mean, mean.contains("고양이"));
        }
    }

    @Test
    public void theRightAnswerEndsTheStageWithStarsAndRewardAndNextPlaysStageTwo() {
        int gold = GoldManager.getInstance(act).getMidGold();
        tapPanels(act, "고양이");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.groEndStar));

        idle(5);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("Game Clear", texts(reward.findViewById(R.id.groTitle)));
        assertEquals("Score: 20", texts(reward.findViewById(R.id.groScore)));
        assertEquals(gold + 20, GoldManager.getInstance(act).getMidGold());
        assertEquals(20, ScoreManager.getInstance(act).getBestScore(StageManager.SLOT_0));
        assertEquals(20, AppDatabase.getInstance(act).gameDao().findLevel(1, 1).getScore());

        assertEquals(View.VISIBLE, reward.findViewById(R.id.groYes).getVisibility());
        assertEquals("Next", texts(reward.findViewById(R.id.groYes)));
        tap(reward, R.id.groYes);
        idle(5);
        assertEquals(2, StageManager.getInstance(act).getCurrentStage().getStageLevel());
        assertEquals("St.2", text(R.id.groStage));
        assertEquals("벌집", text(R.id.groBodyWord1));
    }

    @Test
    public void aWrongAnswerIsToldAndClearsTheSlotsWithoutEndingTheStage() {
        tapPanels(act, "강아지");
        assertEquals(GameEvents.WRONG_ANSWER, ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.groSol1) + text(R.id.groSol2) + text(R.id.groSol3));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("UserInput", text(R.id.textTyping));
    }

    @Test
    public void hintWithNoHintItemLeftOffersOneForGold() {
        ItemManager.getInstance(act).setItemCount(ItemManager.ITEM_ONE, 0);
        int gold = GoldManager.getInstance(act).getMidGold();
        act.findViewById(R.id.groHint).performClick();
        idle(1);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(offer.findViewById(R.id.groBuy));

        Dialog hint = tap(offer, R.id.groYes);
        assertEquals(gold - 200, GoldManager.getInstance(act).getMidGold());
        assertEquals("고**", texts(hint.findViewById(R.id.groBody)));
    }

    @Test
    public void backOffersRestartAndQuitAndQuitGoesToTheMainScreen() {
        act.onBackPressed();
        idle(1);
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals(act.getString(R.string.restart), texts(settings.findViewById(R.id.groNo)));
        tap(settings, R.id.groYes);
        assertEquals(MainAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetEndsTheStageAsFailed() {
        int gold = GoldManager.getInstance(act).getMidGold();
        act.findViewById(R.id.groReset).performClick();
        idle(6);
        assertEquals("Game Fail", texts(ShadowDialog.getLatestDialog().findViewById(R.id.groTitle)));
        assertEquals(gold, GoldManager.getInstance(act).getMidGold());
        assertEquals(0, AppDatabase.getInstance(act).gameDao().findLevel(1, 1).getScore());
    }

    @Test
    public void theMusicToggleOfSettingsIsKept() {
        boolean music = SoundManager.getInstance(act).isMusicOn();
        act.findViewById(R.id.groSetting).performClick();
        idle(1);
        tap(ShadowDialog.getLatestDialog(), R.id.groMusic);
        assertEquals(!music, SoundManager.getInstance(act).isMusicOn());
        assertEquals(!music, PreferenceManager.getDefaultSharedPreferences(act).getBoolean("music", music));
    }
}

