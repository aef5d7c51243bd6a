/*
 * Runs a tick loop on an Android Handler. After a short start delay it fires once per interval and
 * gives the listener the tick count, the remaining seconds and the remaining percentage. The last
 * tick is flagged as completed. start resets the count and schedules the first tick, pause drops
 * the pending tick, and resume schedules again only while ticks remain. The Handler is built with
 * its no-argument constructor, so it uses the Looper of the thread that calls start or resume.
 */
package com.lib.with.util;

import android.os.Handler;

/**
 * 일정 주기마다 남은 시간(초)과 백분율을 콜백으로 전달하는 핸들러 루프, pause/resume 지원
 */
public class CountdownFactory {
    private CountdownFactory() {
    }

    public static Countdown create(int second, double interval) {
        return new Countdown(second, interval);
    }

    public static class Countdown {
        private int total;
        private int elapsed;
        private Handler handler;
        private CountdownTick tick;
        private double interval;
        private int intervalMillis;
        private CountdownListener listener;

        private Countdown(int second, double interval) {
            // The tick count is the duration divided by the interval, rounded. For example, 10
            // seconds at 0.5 gives 20 ticks. For 1 second at 3.0, the quotient rounds to 0, and
            // the next line raises it to 1 so that any positive duration gets at least one tick.
            this.total = (int) Math.round(second / interval);
            if (second > 0 && this.total == 0)
                this.total = 1;
            this.interval = interval;
            // The interval is truncated to whole milliseconds for reposting, so 0.5 becomes 500.
            this.intervalMillis = (int) (interval * 1000);
        }

        private void schedule() {
            // Cancelling first ensures that repeated scheduling never leaves two tick loops
            // posting at the same time.
            cancel();
            tick = new CountdownTick();
            handler = new Handler();
            // 첫 틱까지의 지연(ms)
            handler.postDelayed(tick, 100);
        }

        public Countdown cancel() {
            if (handler != null)
                try {
                    handler.removeCallbacks(tick);
                    tick = null;
                    handler = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            return this;
        }

        public Countdown pause() {
            cancel();
            return this;
        }

        public Countdown resume() {
            // After the final tick elapsed equals total, so resume does nothing.
            if (elapsed < total)
                schedule();
            return this;
        }

        public Countdown start(CountdownListener listener) {
            this.listener = listener;
            // Starting at -1 makes the first tick increment elapsed to 0, so that tick reports the
            // full time. With 20 ticks of 0.5 s, tick 0 reports 10.0 s and 100.0%, and tick 20
            // reports 0.0 and completed, so the listener is called total+1 times.
            this.elapsed = -1;
            schedule();
            return this;
        }

        public int getElapsed() {
            return elapsed;
        }

        public interface CountdownListener {
            void onTick(int countdown, double second, double percentage, boolean completed);
        }

        public class CountdownTick implements Runnable {
            @Override
            public void run() {
                elapsed++;
                double remainingSeconds = Statistics.of((total - elapsed) * interval).round(1);
                double remainingPercent = Statistics.of(((total - elapsed) * 100) / (double) total).round(1);
                // On the final tick, cancel runs before the listener is called, so nothing more is
                // posted. In other cases the next tick is posted only if handler is still set, so
                // calling pause from inside onTick stops the loop.
                if (total == elapsed) {
                    cancel();
                    if (listener != null)
                        listener.onTick(elapsed, remainingSeconds, remainingPercent, true);
                } else {
                    if (listener != null)
                        listener.onTick(elapsed, remainingSeconds, remainingPercent, false);
                    if (handler != null)
                        handler.postDelayed(tick, intervalMillis);
                }
            }
        }
    }
}
