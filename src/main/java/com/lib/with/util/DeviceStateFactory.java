/*
 * Hands out one process-wide helper that reads device state: the current font scale, and whether
 * location is on in a network-assisted mode. The first getInstance call builds the helper from the
 * application context and caches it in a static field. Later calls return that same object and
 * ignore the context they pass.
 */
package com.lib.with.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceStateFactory {
    private static DeviceStateFactory instance;
    private static DeviceStateHelper cached;

    private DeviceStateFactory() {

    }

    private DeviceStateHelper create(Context context) {
        return new DeviceStateHelper(context);
    }

    public static DeviceStateHelper getInstance(Context context) {
        if(instance == null) {
            instance = new DeviceStateFactory();
        }
        if(cached == null) {
            // Using the application context keeps the cached helper from holding onto whichever
            // activity or service made the first call.
            cached = instance.create(context.getApplicationContext());
        }
        return cached;
    }

    public class DeviceStateHelper {
        private Context context;

        private DeviceStateHelper(Context context) {
            this.context = context;
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        private boolean isLocationModeEnabled(Context context) {
            boolean result = false;
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
                // Only battery-saving and high-accuracy modes count as enabled. Sensors-only mode
                // leaves false, and so does a missing setting, which the default makes read as
                // off.
                switch(locationMode) {
                    case Settings.Secure.LOCATION_MODE_OFF:
                        break;
                    case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
                        break;
                    case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
                    case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                        result = true;
                }
            } catch(NoSuchMethodError ignored) {}
            return result;
        }

        public float getFontScale() {
            return this.context.getResources().getConfiguration().fontScale;
        }

        public boolean isLocationEnabled() {
            return isLocationModeEnabled(this.context);
        }
    }
}
