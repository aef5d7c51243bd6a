/*
 * Reports whether the screen is on, as a boolean or as STATE_ON and STATE_OFF, through one
 * process-wide ScreenChecker.
 */
package com.lib.with.util;

import android.content.Context;
import android.os.PowerManager;

public class ScreenState {

    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;

    public static final String SCREEN = "Screen";

    private static ScreenChecker instance;

    private ScreenState() {

    }

    /**
     * Synchronized so that concurrent first calls create a single checker. Only the first caller's
     * context is used, and later ones are ignored.
     */
    public static synchronized ScreenChecker getChecker(Context context) {
        if (instance == null) {
            instance = new ScreenChecker(context);
        }
        return instance;
    }

    public static class ScreenChecker {

        private PowerManager powerManager;

        private ScreenChecker(Context context) {
            powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        }

        public int getState() {
            if (isScreenOn()) {
                return STATE_ON;
            }
            return STATE_OFF;
        }

        public boolean isScreenOn() {
            return powerManager.isScreenOn();
        }
    }
}
