/*
 * Reports whether a wired headset is plugged in, using the AudioManager held by a single
 * HeadsetState created on first use. getInstance is synchronized, so concurrent first calls still
 * create one instance, and the context from that first call is the one used to look up the
 * AudioManager.
 */
package com.lib.with.util;

import android.content.Context;
import android.media.AudioManager;

public class HeadsetHelper {
    public static final int STATE_UNPLUGGED = 0;
    public static final int STATE_PLUGGED = 1;
    public static final String HEADSET_NAME = "Headset";
    private static HeadsetState instance;

    public static synchronized HeadsetState getInstance(Context context){
        if(instance == null){
            instance = new HeadsetState(context);
        }
        return instance;
    }

    private HeadsetHelper(){}

    public static class HeadsetState {
        private AudioManager audioManager;

        private HeadsetState(Context context) {
            this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        /**
         * Example: a headset present gives STATE_PLUGGED (1), otherwise STATE_UNPLUGGED (0).
         */
        public int getState() {
            if (!isWiredHeadsetOn()) return STATE_UNPLUGGED;

            return STATE_PLUGGED;
        }

        public boolean isWiredHeadsetOn() {
            if (audioManager.isWiredHeadsetOn()) return true;
            return false;
        }
    }

}
