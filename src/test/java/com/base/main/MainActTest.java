package com.base.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.solvetro.act.GameActTest.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.ViewGroup;

import com.base.cont.AppConfig;
import com.brivodor.sound.SoundManager;
import com.brivodor.stage.StageAct;
import com.google.android.gms.games.LeaderboardsClient;
import com.lib.google.game.GoogleGameClient;
import com.lib.google.inapp.TestPlayStore;
import com.mcu.game.word.remind.free.R;
import com.solvetro.act.GameAct;
import com.solvetro.act.GameActTest;
import com.solvetro.score.GoldManager;
import com.solvetro.score.GoogleGameManager;
import com.solvetro.score.ScoreManager;

import display.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;

// The main screen as the program starts it: each control does its job.
@RunWith(RobolectricTestRunner.class)
public class MainActTest {

    private static MainAct start() {
        // the shared sound player keeps the preferences of the application it was made in
        ReflectionHelpers.setStaticField(SoundManager.class, "_PLAYER", null);
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        idle();
        return act;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Dialog tap(MainAct act, int id) {
        act.findViewById(id).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsStoredScoreAndGold() {
        Context context = RuntimeEnvironment.getApplication();
        ScoreManager.getInstance(context).setScore(0, 1234);
        GoldManager.getInstance(context).setMidGold(567);
        MainAct act = start();
        assertEquals("1,234", texts(act.findViewById(R.id.groScore)));
        assertEquals("567", texts(act.findViewById(R.id.groGold)));
        // the start sets the screen metrics the sprite engine reads
        assertEquals(act.getResources().getDisplayMetrics().widthPixels, Screen.width);
        // without a store the app is unpaid: the banner is shown
        assertTrue(((ViewGroup) act.findViewById(R.id.frameAdview)).getChildCount() > 0);
        // the controls with no picture of their own show a word
        for (int id : new int[] {R.id.groRank, R.id.groSetting, R.id.groStart, R.id.groLicense}) {
            assertTrue(act.findViewById(id).getWidth() > 0 && texts(act.findViewById(id)).length() > 0);
        }
    }

    @Test
    public void turningTheScreenKeepsOneMainPage() {
        ReflectionHelpers.setStaticField(SoundManager.class, "_PLAYER", null);
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().recreate().get();
        idle();
        assertEquals(1, ((ViewGroup) act.findViewById(R.id.frameBody)).getChildCount());
    }

    @Test
    public void startAndStageOpenTheirScreensForAResult() {
        MainAct act = start();
        ShadowActivity shadow = shadowOf(act);
        act.findViewById(R.id.groStart).performClick();
        ShadowActivity.IntentForResult game = shadow.getNextStartedActivityForResult();
        assertEquals(GameAct.class.getName(), game.intent.getComponent().getClassName());
        assertEquals(MainAct.REQUEST_SCORE, game.requestCode);
        act.findViewById(R.id.groStage).performClick();
        ShadowActivity.IntentForResult stage = shadow.getNextStartedActivityForResult();
        assertEquals(StageAct.class.getName(), stage.intent.getComponent().getClassName());
        assertEquals(MainAct.REQUEST_SCORE, stage.requestCode);
    }

    @Test
    public void aGameStartedFromStartShowsItsScoreAndGoldWhenItReturns() {
        MainAct act = start();
        act.findViewById(R.id.groStart).performClick();
        ShadowActivity.IntentForResult started = shadowOf(act).getNextStartedActivityForResult();
        GameAct game = Robolectric.buildActivity(GameAct.class, started.intent).setup().get();
        idle();
        // what a cleared stage stores
        ScoreManager.getInstance(game).setScore(0, 2020);
        GoldManager.getInstance(game).setMidGold(777);
        game.finish();
        shadowOf(act).receiveResult(started.intent, shadowOf(game).getResultCode(), shadowOf(game).getResultIntent());
        idle();
        assertEquals("2,020", texts(act.findViewById(R.id.groScore)));
        assertEquals("777", texts(act.findViewById(R.id.groGold)));
    }

    @Test
    public void rankShowsTheLeaderboardThatAClearedStageReachesAndTheConfirmSignsOut() {
        AppConfig.initDone = false;
        ReflectionHelpers.setStaticField(GoogleGameManager.class, "client", null);
        ReflectionHelpers.<HashMap<?, ?>>getStaticField(LeaderboardsClient.class, "bestScores").clear();
        MainAct act = start();
        // the start signs in silently with the machine's account
        GoogleGameManager.GoogleGameClient client = GoogleGameManager.getClient(act);
        assertEquals(2, client.getSignInStatus());
        tap(act, R.id.groRank);
        assertEquals(GoogleGameClient.REQUEST_LEADERBOARD, shadowOf(act).getNextStartedActivityForResult().requestCode);
        client.showLeaderboards(null);
        idle();
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadowOf(act).getNextStartedActivityForResult().intent.getAction());

        GameAct game = Robolectric.buildActivity(GameAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        GameActTest.tapPanels(game, "고양이");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // the game screen took the client over: the main screen takes it back for the confirm
        client = GoogleGameManager.getClient(act);
        client.confirmLogout(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.groYes).performClick();
        idle();
        assertFalse(client.isSignedIn());
        assertEquals(3, client.getSignInStatus());

        // signed out, Rank opens the account picker; its result signs in and reads the cleared stage's score back
        tap(act, R.id.groRank);
        ShadowActivity.IntentForResult picker = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(GoogleGameClient.REQUEST_SIGN_IN, picker.requestCode);
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertTrue(client.isSignedIn());
        assertEquals(20, ScoreManager.getInstance(act).getGoogleTopScore(0));
        assertEquals(1, ScoreManager.getInstance(act).getGoogleRank(0));
    }

    @Test
    public void goldShopsFreeGoldAdds300AfterTheRewardedAd() {
        MainAct act = start();
        int before = GoldManager.getInstance(act).getMidGold();
        Dialog shop = tap(act, R.id.groGold);
        assertTrue(shop.isShowing());
        shop.findViewById(R.id.groFree).performClick();
        idle();
        assertEquals(before + 300, GoldManager.getInstance(act).getMidGold());
        assertEquals(GoldManager.getInstance(act).formatMidGold(), texts(act.findViewById(R.id.groGold)));
        // the main screen loaded the effects when it started: the tap sounded
        SoundPool taps = ReflectionHelpers.getField(ReflectionHelpers.getField(SoundManager.getInstance(act), "tapSound"), "pool");
        assertTrue(shadowOf(taps).wasResourcePlayed(R.raw.water_drop_short));
    }

    @Test
    public void settingsOpensTheMenu() {
        Dialog menu = tap(start(), R.id.groSetting);
        assertTrue(menu.isShowing());
        assertTrue(texts(menu.getWindow().getDecorView()).startsWith("Menu"));
    }

    @Test
    public void licenseOpensTheLicenceText() {
        Dialog license = tap(start(), R.id.groLicense);
        assertTrue(license.isShowing());
        assertTrue(texts(license.getWindow().getDecorView()).contains("크리에이티브 커먼즈 저작자표시-동일조건변경허락 2.0"));
    }

    @Test
    public void theNoAdsItemBoughtInTheStoreRemovesTheAds() throws InterruptedException {
        TestPlayStore.install();
        AppConfig.purchased = false;
        MainAct act = start();
        tap(act, R.id.groSetting).findViewById(R.id.groNoAd).performClick();
        TestPlayStore.awaitBuyScreen(act);
        assertFalse(AppConfig.purchased);
        TestPlayStore.handInPurchase(act, "inapp2990");
        assertTrue(AppConfig.purchased);
        AppConfig.purchased = false;
    }
}
