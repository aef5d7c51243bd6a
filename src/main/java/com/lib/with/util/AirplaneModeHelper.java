/*
 * Reports whether airplane mode is on by reading the device setting through a stored context.
 * getInstance returns one status object for the whole process. That object is created on the first
 * call and keeps the context from that call for every later caller.
 */
package com.lib.with.util;

import android.content.Context;
import android.provider.Settings;

public class AirplaneModeHelper {
    public static final String AIRPLANE_LABEL = "Airplane";
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    private static AirplaneModeStatus instance;

    private AirplaneModeHelper() {
    }

    public static synchronized AirplaneModeStatus getInstance(Context context) {
        if (instance == null)
            instance = new AirplaneModeStatus(context);
        return instance;
    }

    public static class AirplaneModeStatus {
        private Context context;

        private AirplaneModeStatus(Context context) {
            this.context = context;
        }

        public int getState() {
            // Converts the boolean check into STATE_ON (1) or STATE_OFF (0).
            return isAirplaneModeOn() == false ? STATE_OFF : STATE_ON;
        }

        public boolean isAirplaneModeOn() {
            boolean mode = false;
            try {
                // Only a stored value of exactly 1 counts as on. When the setting is absent, the
                // default 0 is used and reads as off. A thrown exception is printed and also reads
                // as off.
                if (Settings.System.getInt(
                        context.getContentResolver(),
                        Settings.Global.AIRPLANE_MODE_ON, 0) == 1)
                    mode = true;
            } catch (Exception e) {
                e.printStackTrace();
                mode = false;
            }
            return mode;
        }
    }
}
