/*
 * Schedules callbacks by posting Runnables to an Android Handler, in three styles: a single
 * delayed call, a countdown with a start delay and a fixed number of ticks, and a repeater with
 * pause and resume. Each timer owns its handler and task; a task reposts itself only while the
 * handler field is non-null, so stop or stopTimer, which removes pending callbacks and clears both
 * fields, ends the chain even when called from inside a callback. Starting a timer stops its
 * previous run first, so a restart never leaves two chains running. Delay and repeat timers post
 * to the main looper; the countdown timer uses the looper of the thread that starts it.
 */
package com.lib.with.util;

import android.os.Handler;
import android.os.Looper;

public class HandlerTimerFactory {

    private HandlerTimerFactory() {
        super();
    }

    //Delay (지연)
    public static DelayTimer delayTimerSeconds(double seconds) {
        // The cast truncates toward zero: 1.5 s gives 1500 ms and 0.0009 s gives 0 ms.
        return new DelayTimer((int)(seconds * 1000));
    }
    public static DelayTimer delayTimerSecondsInt(int seconds) {
        // The int product wraps past Integer.MAX_VALUE, so seconds must stay below 2,147,484.
        return new DelayTimer(seconds * 1000);
    }
    public static DelayTimer delayTimerMillis(int millis) {
        return new DelayTimer(millis);
    }


    //Countdown (카운트다운)
    public static CountdownTimer countdownSeconds(int delaySeconds, int intervalSeconds, int times) {
        return new CountdownTimer(delaySeconds * 1000, intervalSeconds * 1000, times);
    }
    public static CountdownTimer countdownMillis(int delayMillis, int intervalMillis, int times) {
        return new CountdownTimer(delayMillis, intervalMillis, times);
    }


    //Repeater (반복)
    public static RepeatTimer repeatSeconds(double seconds, int times) {
        return new RepeatTimer((int)(seconds * 1000), times);
    }
    public static RepeatTimer repeatSecondsInt(int seconds, int times) { return new RepeatTimer(seconds * 1000, times); }
    public static RepeatTimer repeatMillis(int millis, int times) { return new RepeatTimer(millis, times); }


    public static class DelayTimer {

        private Handler handler;
        private DelayCallback callback;
        private int delayMillis;
        private DelayTickTask task;

        private DelayTimer(int delayMillis) {
            this.delayMillis = delayMillis;
        }
        private void startTimer() {
            stop();
            handler = new Handler(Looper.getMainLooper());
            task = new DelayTickTask();
            handler.postDelayed(task, delayMillis);
        }
        public void stop() {
            if (handler != null) {
                try {
                    handler.removeCallbacks(task);
                    task = null;
                    handler = null;
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        public DelayTimer start(DelayCallback callback) {
            this.callback = callback;
            startTimer();
            return this;
        }
        public DelayTimer setCallback(DelayCallback callback) {
            // Same as start: assigning a callback also starts the timer.
            return start(callback);
        }


        public class DelayTickTask implements Runnable {

            @Override
            public void run() {
                // Clearing first lets onFinish start the timer again; stopping afterward would
                // cancel that new run.
                stop();
                if (callback != null) callback.onFinish();
            }
        }

        public interface DelayCallback {
            void onFinish();
        }
    }


    public static class CountdownTimer {

        private Handler handler;
        private CountdownListener callback;

        private int initialDelay;
        private int interval;
        private int tickCount;
        private int totalTicks;

        private CountdownTickTask tickTask;

        private CountdownTimer(int initialDelay, int interval, int totalTicks) {
            this.initialDelay = initialDelay;
            this.interval = interval;
            this.totalTicks = totalTicks;
        }

        private void startTicking() {
            stop();
            tickCount = 0;
            // A Handler built without a looper binds to the current thread's looper, so start must
            // be called on a thread that has one, such as the main thread.
            handler = new Handler();
            tickTask = new CountdownTickTask();
            handler.postDelayed(tickTask, initialDelay);
        }
        public void stop() {
            if (handler != null) {
                try {
                    handler.removeCallbacks(tickTask);
                    tickTask = null;
                    handler = null;
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public CountdownTimer start(CountdownListener callback) {
            this.callback = callback;
            startTicking();
            return this;
        }


        public class CountdownTickTask implements Runnable {

            @Override
            public void run() {
                // With countdownSeconds(2, 1, 3), onTick gets 0, 1 and 2 at 2 s, 3 s and 4 s, and
                // onFinish runs at 5 s; with zero ticks, onFinish runs right after the initial
                // delay.
                if (totalTicks > tickCount) {
                    if (callback != null) callback.onTick(tickCount);
                    tickCount++;
                    if (handler != null) handler.postDelayed(tickTask, interval);
                } else {
                    stop();
                    if (callback != null) callback.onFinish();
                }
            }

        }

        public interface CountdownListener {
            void onTick(int tick);
            void onFinish();
        }
    }


    public static class RepeatTimer {

        private Handler handler;
        private RepeatListener listener;

        private int interval;
        /**
         * Counts from 1; start resets it, while pause and resume keep it.
         */
        private int count;
        private int total;

        private RepeatTickTask tickTask;


        private RepeatTimer(int interval, int total) {
            this.interval = interval;
            this.total = total;
        }

        private void startTimer() {
            stopTimer();
            handler = new Handler(Looper.getMainLooper());
            tickTask = new RepeatTickTask();
            // The first run waits one full interval, including after resume.
            handler.postDelayed(tickTask, interval);
        }

        public void stopTimer() {
            if (handler != null) {
                try {
                    handler.removeCallbacks(tickTask);
                    tickTask = null;
                    handler = null;
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public void pause() {
            stopTimer();
        }

        public void resume() {
            startTimer();
        }

        public RepeatTimer start(RepeatListener listener) {
            this.listener = listener;
            this.count = 1;
            startTimer();
            return this;
        }
        public RepeatTimer setListener(RepeatListener listener) {
            return start(listener);
        }

        public int getTotal() {
            return total;
        }

        public int getInterval() {
            return interval;
        }

        /**
         * True from start or resume until stopTimer, pause or the finishing run.
         */
        public boolean isRunning() {
            return handler != null;
        }

        /**
         * The new interval applies at the next repost, not to a run already pending.
         */
        public void setInterval(int interval) {
            this.interval = interval;
        }

        public class RepeatTickTask implements Runnable {

            @Override
            public void run() {
                // With repeatMillis(500, 3), onTick gets 1 at 500 ms and 2 at 1000 ms, and
                // onFinish runs at 1500 ms; a total of 1 gives no tick, only onFinish after one
                // interval.
                if (total > count) {
                    if (listener != null) listener.onTick(count);
                    count++;
                    if (handler != null) handler.postDelayed(tickTask, interval);
                } else {
                    stopTimer();
                    if (listener != null) listener.onFinish();
                }
            }

        }

        public interface RepeatListener {
            void onTick(int tick);
            void onFinish();
        }
    }
}
