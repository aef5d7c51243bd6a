/*
 * Reports the device ringer mode as two numeric codes, one for vibration and one for sound,
 * through a single lazily created RingerModeReader. getInstance is synchronized so that concurrent
 * first calls create only one reader. The Context passed first is the one whose AudioManager is
 * kept; later contexts are ignored.
 */
package com.lib.with.util;

import android.content.Context;
import android.media.AudioManager;

public class RingerModeHelper {

    private static RingerModeReader instance;

    /**
     * These equal AudioManager's RINGER_MODE_SILENT, RINGER_MODE_VIBRATE and RINGER_MODE_NORMAL
     * values.
     */
    public static final int MODE_SILENT = 0;
    public static final int MODE_VIBRATE = 1;
    public static final int MODE_NORMAL = 2;
    public static final String RINGER_MODE_TAG = "VibMode";

    private RingerModeHelper() {
    }

    /**
     * 싱글톤
     */
    public synchronized static RingerModeReader getInstance(final Context context) {
        if (instance == null) {
            instance = new RingerModeReader(context);
        }
        return instance;
    }

    /**
     * 벨소리 모드 조회
     */
    public static class RingerModeReader {

        private AudioManager audioManager;

        private RingerModeReader(Context context) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        /**
         * get vibration mode code: silent -> 4, vibrate -> 2, else -> 1
         */
        public int getVibModeCode() {
            int mode = audioManager.getRingerMode();
            return mode == AudioManager.RINGER_MODE_SILENT ? 4 : mode == AudioManager.RINGER_MODE_VIBRATE ? 2 : 1;
        }

        /**
         * get sound mode code: silent -> 1, vibrate -> 2, else -> 0
         */
        public int getSoundModeCode() {
            int mode = audioManager.getRingerMode();
            return mode == AudioManager.RINGER_MODE_SILENT ? 1 : mode == AudioManager.RINGER_MODE_VIBRATE ? 2 : 0;
        }

    }
}
