/*
 * Counts up in one-second steps to a total on a Handler, reporting the count, the remaining amount
 * and whether it has finished at each tick. restart resets the count and starts; pause keeps the
 * count and resume continues from it.
 */
package com.lib.with.util;

import android.os.Handler;

public class ProgressTimerFactory {

    private ProgressTimerFactory() {};


    public static ProgressTimer create(int total) {

        return new ProgressTimer(total);
    }


    public static class ProgressTimer {

        private int total;
        private int count;
        private ProgressListener listener;
        private Handler handler;
        private int intervalMillis; // 1초 간격
        private ProgressTickTask task;

        private ProgressTimer(int total) {

            this.total = total;
            this.intervalMillis = 1000;
        }

        public ProgressTimer setListener(ProgressListener listener) {
            this.listener = listener;
            return this;
        }

        private void startTimer() {
            stop();
            task = new ProgressTickTask();
            // A Handler built without a looper binds to the calling thread's looper, so restart
            // and resume need a thread that has one.
            handler = new Handler();
            // The first tick comes after 100 ms, later ones every intervalMillis.
            handler.postDelayed(task, 100);
        }

        public ProgressTimer stop() {
            if (handler != null) {
                try {
                    handler.removeCallbacks(task);
                    task = null;
                    handler = null;
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }

            return this;
        }

        public ProgressTimer pause() {

            stop();

            return this;
        }

        public ProgressTimer resume() {

            // Starts only while count is below total; after pause, counting carries on from the
            // kept count.
            if (count < total) startTimer();

            return this;
        }

        public ProgressTimer restart() {

            count = 0;
            startTimer();

            return this;
        }

        public int getCount() {

            return count;
        }

        public ProgressTimer setTotal(int total) {

            this.total = total;

            return this;
        }

        public class ProgressTickTask implements Runnable {

            @Override
            public void run() {

                count++;
                // The run goes one past total: with total 3, ticks report (1, 3, false), (2, 2,
                // false), (3, 1, false) and then (4, 0, true) before stopping.
                if (count >= total + 1) {

                    stop();
                    if (listener != null) listener.onProgress(count, (total + 1) - count, true);
                } else {

                    if (listener != null) listener.onProgress(count, (total + 1) - count, false);
                    if (handler != null) handler.postDelayed(task, intervalMillis);
                }
            }
        }

        public interface ProgressListener {

            void onProgress(int count, int remain, boolean isFinish);
        }
    }
}
