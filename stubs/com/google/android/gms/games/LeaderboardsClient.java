/*
 * Stand-in for Google Play Games Services v1 (not served by any registry): leaderboards kept in memory
 * for the life of the process. It holds no scores of its own: each leaderboard keeps the best score
 * the app submitted, and loading reads that score back (rank 1, the only player), or none.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeaderboardsClient {

    private static final HashMap<String, Long> bestScores = new HashMap<>();

    LeaderboardsClient() {
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS"));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId));
    }

    public void submitScore(String leaderboardId, long score) {
        synchronized (bestScores) {
            Long best = bestScores.get(leaderboardId);
            if (best == null || score > best) bestScores.put(leaderboardId, score);
        }
    }

    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId, int span, int leaderboardCollection) {
        return Tasks.forResult(new AnnotatedData<>(playerScore(leaderboardId)));
    }

    public Task<AnnotatedData<LeaderboardScores>> loadPlayerCenteredScores(String leaderboardId, int span, int leaderboardCollection, int maxResults, boolean forceReload) {
        List<LeaderboardScore> scores = new ArrayList<>();
        LeaderboardScore score = playerScore(leaderboardId);
        if (score != null && maxResults > 0) scores.add(score);
        return Tasks.forResult(new AnnotatedData<>(new LeaderboardScores(scores)));
    }

    private static LeaderboardScore playerScore(String leaderboardId) {
        synchronized (bestScores) {
            Long best = bestScores.get(leaderboardId);
            return best == null ? null : new LeaderboardScore(best, 1);
        }
    }

    public static class LeaderboardScores {
        private final List<LeaderboardScore> scores;

        LeaderboardScores(List<LeaderboardScore> scores) {
            this.scores = scores;
        }

        public List<LeaderboardScore> getScores() {
            return scores;
        }
    }
}
