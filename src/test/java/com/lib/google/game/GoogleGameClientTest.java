package com.lib.google.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.mcu.game.word.remind.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GoogleGameClientTest {

    static final ArrayList<Integer> statuses = new ArrayList<>();

    static class Client extends GoogleGameClient {
        Client(Context context) { super(context); }

        @Override protected void onStatusChanged(int result) { statuses.add(result); }

        @Override protected int[] getLeaderboardIds() { return new int[]{R.string.leaderboard_best_score0}; }
    }

    @Test
    public void withoutAnAccountEveryRequestAsksForSignIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Client client = new Client(activity);
        statuses.clear();

        assertFalse(client.isSignedIn());
        client.showLeaderboard(0);
        client.showAchievements();
        client.showAllLeaderboards();
        client.signOut();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(3, 3, 3, 3), statuses);
        assertFalse(client.submitIntScore(100, 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
