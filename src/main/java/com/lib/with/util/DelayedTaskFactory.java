/*
 * Pauses the calling thread and then runs a callback on a new thread or on an activity's UI
 * thread, with the calls chained on one DelayedTask.
 */
package com.lib.with.util;

import android.app.Activity;
import android.content.Context;

public class DelayedTaskFactory {

    private DelayedTaskFactory() {

    }

    public static DelayedTask create() {
        return new DelayedTask();
    }

    public static class DelayedTask {

        private Callback callback;

        private DelayedTask() {

        }

        /**
         * Blocks the caller. Seconds become whole milliseconds, e.g. 1.5 gives 1500. An interrupt
         * or a negative value is caught and printed, and the chain continues.
         */
        public DelayedTask delay(double sec) {
            try {
                Thread.sleep((int) (sec * 1000));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public DelayedTask runInBackground(final Callback cb) {
            callback = cb;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (cb != null) {
                        cb.run();
                    }
                }
            });
            thread.start();
            return this;
        }

        public DelayedTask runOnUiThread(Context context, final Callback cb) {
            callback = cb;
            // If the context is not an Activity, the cast throws and the callback runs on a
            // background thread instead.
            try {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cb != null) {
                            cb.run();
                        }
                    }
                });
            } catch (Exception e) {
                runInBackground(cb);
            }
            return this;
        }

        public interface Callback {
            void run();
        }

    }
}
