/*
 * Reads and changes device state through Android system services: battery level and charging,
 * Wi-Fi, location mode, ringer mode, headset, screen and notification-policy access. getStatus
 * lazily creates the one DeviceStatusHelper instance, which the inner DeviceStatus class needs as
 * its enclosing object, and returns a fresh DeviceStatus bound to the given context on every call.
 * Each query looks up its service at call time, so no device state is cached between calls.
 */
package com.lib.with.util;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

public class DeviceStatusHelper {

    private static DeviceStatusHelper instance;

    private DeviceStatusHelper() {};

    private DeviceStatus newStatus(Context context) {

        return new DeviceStatus(context);
    }

    public static DeviceStatus getStatus(Context context) {

        if(instance== null)
            instance = new DeviceStatusHelper();


        return instance.newStatus(context);
    }


    public class DeviceStatus {

        private Context context;

        private DeviceStatus(Context context) {


            this.context = context;
        }


        /**
         * Reads the sticky battery broadcast: registering a null receiver for
         * ACTION_BATTERY_CHANGED returns the last broadcast intent without subscribing to later
         * ones.
         */
        public int getBatteryLevel() {

            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

            Intent batteryStatus = context.getApplicationContext().registerReceiver(null, intentFilter);

            int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

            // Multiplying before dividing keeps integer precision: level 45 with scale 50 gives
            // 4500 / 50 = 90, whereas 45 / 50 would truncate to 0. With both extras missing the
            // defaults give 0 / 100 = 0.
            return (level * 100) / scale;

        }

        /**
         * Returns true only when the wanted state differs from isWifiEnabled and setWifiEnabled
         * was called; asking for the current state returns false and changes nothing. The result
         * of setWifiEnabled is not consulted, so true means the request was sent.
         */
        public boolean setWifiState(boolean isEnable) {


            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            if (isWifiEnabled()) {
                if (isEnable)
                    return false;
                else {
                    wifiManager.setWifiEnabled(isEnable);
                    return true;
                }
            } else {
                if (isEnable) {

                    wifiManager.setWifiEnabled(isEnable);
                    return true;
                } else {
                    return false;
                }
            }

        }


        public boolean isCharging() {

            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

            Intent batteryStatus = context.getApplicationContext().registerReceiver(null, intentFilter);

            // A missing status extra yields -1, which matches neither constant, so the result is
            // false; a full battery also counts as charging.
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

        }

        public boolean isWiredHeadsetPlugged() {

            AudioManager audioManager = (AudioManager)context.getSystemService(context.AUDIO_SERVICE);

            if(audioManager.isWiredHeadsetOn())
                return true;
            else
                return false;

        }


        /**
         * Only the battery-saving and high-accuracy modes make this true; the off and sensors-only
         * modes, and any value not listed in the switch, leave isEnabled false.
         */
        @TargetApi(Build.VERSION_CODES.KITKAT)
        private boolean isLocationEnabled(Context context) {
            int locationMode = 0;
            boolean isEnabled = false;



            // If the lookup throws NoSuchMethodError, locationMode keeps its initial 0, the value
            // of LOCATION_MODE_OFF, so the result is false.
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);



            } catch(NoSuchMethodError e) {

            }


            switch (locationMode) {
                case Settings.Secure.LOCATION_MODE_OFF:

                    isEnabled = false;

                    break;
                case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:

                    break;
                case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:

                    isEnabled = true;
                    break;
                case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:

                    isEnabled = true;
                    break;

            }


            return isEnabled;

        }


        public boolean isLocationOn() {

            return isLocationEnabled(context);

        }


        public int getRingerMode() {

            AudioManager audioManager = (AudioManager)context.getSystemService(context.AUDIO_SERVICE);

            return audioManager.getRingerMode();

        }

        /**
         * On Android M and later, opens the system screen for granting Do Not Disturb access when
         * it has not been granted yet and returns true; when access is already granted or the
         * platform is older, nothing is launched and the result is false.
         */
        public boolean openNotificationPolicySettings() {

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NotificationManager notiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if(!notiManager.isNotificationPolicyAccessGranted()) {
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);

                    ActivityLauncher.IntentLauncher launcher = ActivityLauncher.getLauncher(context, intent);

                    launcher.start();

                    return true;
                }
            }

            return false;
        }

        /**
         * Returns true only when the requested mode differs from the current one and setRingerMode
         * did not throw; an unchanged mode, a failed switch or any value other than 1, 2 or 3
         * returns false. Example: isMode 3 while the ringer is normal switches to silent and
         * returns true.
         */
        public boolean setRingerMode(int isMode) {


            AudioManager audioManager = (AudioManager)context.getSystemService(context.AUDIO_SERVICE);

            //  1 진동
            //  2 소리
            //  3 무음
            if(isMode == 1) {

                if(audioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) {

                    try {
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                        return true;
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }

            } else if(isMode == 2) {

                if(audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                    try {
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        return true;
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            } else if(isMode == 3) {

                if(audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
                    try {
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        return true;
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }

            }

            return false;

        }

        

        public boolean isScreenOn() {

            PowerManager power = (PowerManager)context.getSystemService(Context.POWER_SERVICE);

            if(power.isScreenOn()) {
                return true;
            } else {

                return false;
            }

        }



        public boolean isAvailable() {

            return true;
        }

        /**
         * Builds the intent asking the user to keep Wi-Fi scanning available while Wi-Fi is off;
         * the caller has to start it.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
        public Intent createWifiScanIntent(Context context) {


            return new Intent(WifiManager.ACTION_REQUEST_SCAN_ALWAYS_AVAILABLE);

        }

        public boolean isWifiEnabled() {


            WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);

            if(wifiManager.isWifiEnabled()== true) {


                return true;
            } else {


                return false;
            }

        }

        /**
         * Reports false when the platform lacks the method and throws NoSuchMethodError.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
        public boolean isScanAlwaysAvailable(){


            WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
            boolean isScanAlwaysAvailable = false;
            try{

                isScanAlwaysAvailable = wifiManager.isScanAlwaysAvailable();

            }catch (NoSuchMethodError e) {

            }

            return isScanAlwaysAvailable;
        }


    }
}
