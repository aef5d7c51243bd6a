/*
 * Drives a repeating game timer and turns each tick and the finish into listener callbacks,
 * optionally paired with best-score and time labels from a score tracker. startTimer replaces any
 * running timer, and stopping, pausing or resuming all act on whichever timer is current; before
 * the first start they do nothing. Status text is sent only once openScoreBoard has run, and
 * submitScore records the last reported count in that same tracker.
 */
package com.solvetro.act;

import android.content.Context;

import com.base.data.SpeedManagerFactory;
import com.solvetro.score.ScoreLabels;
import com.lib.with.util.HandlerTimerFactory;

public class CountdownPanel {
    private CountdownPanel() {}

    public static Builder create(Context cont) {
        return new Builder(cont);
    }

    public static class Builder {
        Context ctx;
        ScoreLabels.ScoreTracker scoreBoard;
        TimerListener listener;
        HandlerTimerFactory.RepeatTimer timer;
        /**
         * Last value passed to onTick, kept so submitScore can record it; it is 0 until the first
         * tick.
         */
        int secondsLeft;

        public interface TimerListener {
            void onTick(int left, boolean finished);

            void onStatus(String label, String detail);
        }

        private Builder(Context cont) {
            this.ctx = cont;
        }

        private void notifyTick(int sec, boolean ended) {
            if (listener != null) listener.onTick(sec, ended);
        }

        private void notifyStatus(String label, String detail) {
            if (listener != null) listener.onStatus(label, detail);
        }

        public Builder resetTimer() {
            if (timer != null) timer.stopTimer();
            return this;
        }

        public Builder setListener(TimerListener ls) {
            this.listener = ls;
            return this;
        }

        public Builder stopTimer() {
            if (timer != null) timer.pause();
            return this;
        }

        public Builder resumeIf(boolean paused) {
            if (paused && timer != null) timer.resume();
            return this;
        }

        public Builder startTimer(double interval, int total) {
            // Stops the previous timer first, so only the new one keeps ticking.
            if (timer != null) timer.stopTimer();
            timer = HandlerTimerFactory.repeatSeconds(interval, total)
                    .start(new HandlerTimerFactory.RepeatTimer.RepeatListener() {
                        @Override
                        public void onFinish() {
                            // The finish report uses total - 1 with finished set, so for total 60
                            // the listener gets (59, true).
                            secondsLeft = total - 1;
                            notifyTick(total - 1, true);
                            if (scoreBoard != null) {
                                ScoreLabels.ScoreTracker board = scoreBoard;
                                notifyStatus(board.getBestText(), board.getTimeText(total - 1));
                            }
                        }

                        @Override
                        public void onTick(int i) {
                            // Each tick reports one less than the library's count: i = 10 gives
                            // onTick(9, false), and the same value goes to the time label.
                            secondsLeft = i - 1;
                            notifyTick(i - 1, false);
                            if (scoreBoard != null) {
                                ScoreLabels.ScoreTracker board = scoreBoard;
                                notifyStatus(board.getBestText(), board.getTimeText(i - 1));
                            }
                        }
                    });
            return this;
        }

        public Builder openScoreBoard() {
            scoreBoard = ScoreLabels.create(ctx)
                    .setListener(new ScoreLabels.ScoreTracker.OnScoreListener() {
                        @Override
                        public void onScore(int idx, SpeedManagerFactory.SpeedRecord record) {
                            // A new score only refreshes the best-score label, with an empty
                            // detail string.
                            notifyStatus(scoreBoard.getBestText(), "");
                        }
                    })
                    .loadBestRecord();
            return this;
        }

        public Builder submitScore() {
            if (scoreBoard != null) scoreBoard.updateScore(secondsLeft, 0);
            return this;
        }
    }
}
