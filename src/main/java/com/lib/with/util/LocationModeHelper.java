/*
 * Reads the system location mode and decides whether location is usable, which here means
 * battery-saving or high-accuracy mode. One status object is built from the first context given
 * and reused by every later call.
 */
package com.lib.with.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public class LocationModeHelper {
    public static final int MODE_OFF = 0;
    public static final int MODE_SENSORS_ONLY = 1;
    public static final int MODE_BATTERY_SAVING = 2;
    public static final int MODE_HIGH_ACCURACY = 3;
    private static LocationModeHelper instance;
    private static LocationModeStatus cached;

    private LocationModeHelper() {
    }

    private LocationModeStatus createStatus(Context context) {
        return new LocationModeStatus(context);
    }

    public static LocationModeStatus getInstance(Context context) {
        if (instance == null)
            instance = new LocationModeHelper();
        if (cached == null)
            cached = instance.createStatus(context);
        return cached;
    }

    public class LocationModeStatus {
        private Context context;

        private LocationModeStatus(Context context) {
            this.context = context;
        }

        @SuppressLint("InlinedApi")
        public int getLocationMode() {
            // Returns the raw Settings.Secure value, or MODE_OFF (0) when the setting is absent.
            // The MODE_ constants follow that setting's values 0 to 3.
            return Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE, MODE_OFF);
        }

        public boolean isLocationAvailable() {
            // Sensors-only (1) counts as unavailable; only values 2 and 3 return true.
            return getLocationMode() >= MODE_BATTERY_SAVING ? true : false;
        }

        public String getMessage() {
            // A fixed message, in Korean, telling the user to open the location settings and
            // choose power-saving or high-accuracy mode.
            return "위치 옵션 변경 필요.설정>위치>모드>절전/높은 정확도 선택";
        }
    }
}
