/*
 * Vibrates the device for a given time in seconds or for a short fixed pulse. getVibrator caches
 * one VibratorController built from the first context passed, so contexts given later are ignored.
 */
package com.lib.with.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibratorHelper {

    private static VibratorHelper instance;
    private static VibratorController cachedController;

    private VibratorHelper() {};

    private VibratorController newVibrator(Context context) {

        return new VibratorController(context);
    }


    public static VibratorController getVibrator(Context context) {

        if(instance== null)
            instance = new VibratorHelper();

        if(cachedController == null)
            cachedController = instance.newVibrator(context);

        return cachedController;

    }


    public class VibratorController {

        Vibrator vibrator;

        private VibratorController(Context context) {

            vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);

        }

        /**
         * Duration is in seconds and truncated to whole milliseconds: 0.25 gives 250 ms and 0.0009
         * gives 0. Android O and later use a one-shot effect at default amplitude.
         */
        @SuppressLint("MissingPermission")
        public void vibrate(double duration) {

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot((long)(duration * 1000), VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate((long) (duration * 1000));
            }
        }

        /**
         * Pulses for 30 ms; on Android O and later at amplitude 30 on the 1 to 255 scale.
         */
        @SuppressLint("MissingPermission")
        public void vibrateBriefly() {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(30, 30));
            } else {
                vibrator.vibrate(30);
            }

        }

    }
}
