/*
 * Lazily builds one process-wide AlertPlayer that plays a notification ringtone or a vibration
 * pattern, depending on the device's current ringer mode. It also exposes volume and mute controls
 * on the same AudioManager. Both getInstance overloads share the static alertPlayer, so whichever
 * call runs first decides the sound. A later call with a different Uri gets the existing player,
 * and its Uri is ignored. The player keeps the system services and the Ringtone it looked up at
 * creation for its whole life.
 */
package com.lib.with.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

public class AlertManager {

    private static AlertManager instance;
    /**
     * Shared by both getInstance overloads; once set it is never replaced, so the Context and Uri
     * of the first call stay in effect.
     */
    private static AlertPlayer alertPlayer;

    private AlertManager() {
    }

    private AlertPlayer createPlayer(Context context, Uri customSoundUri) {
        return new AlertPlayer(context, customSoundUri);
    }

    public static AlertPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new AlertManager();
        }
        if (alertPlayer == null) {
            alertPlayer = instance.createPlayer(context, null); // create default player
        }
        return alertPlayer;
    }

    public static AlertPlayer getInstance(Context context, Uri soundUri) {
        if (instance == null) {
            instance = new AlertManager();
        }
        if (alertPlayer == null) {
            alertPlayer = instance.createPlayer(context, soundUri);    // create custom player
        }
        return alertPlayer;
    }

    public class AlertPlayer {

        private Ringtone ringtone;
        private Vibrator vibrator;
        private AudioManager audioManager;

        private AlertPlayer(Context context, Uri soundUri) {

            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // custom sound is not null -> custom sound , else -> default notification sound
            Uri defaultUri = soundUri == null ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : soundUri;
            ringtone = RingtoneManager.getRingtone(context, defaultUri);
        }

        public void setMute(boolean mute) {
            // Mutes or unmutes STREAM_MUSIC only, whatever stream the ringtone plays on.
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
        }

        public void alert() {

            // Silent mode matches neither branch, so alert() does nothing then.
            int ringerMode = audioManager.getRingerMode();
            if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {

                // Durations are in milliseconds and alternate off and on, starting with a delay:
                // wait 100, buzz 100, pause 300, buzz 100, pause 100, buzz 300, about one second
                // in all. The -1 repeat index plays it once.
                long[] mVibratePattern = new long[]{100, 100, 300, 100, 100, 300};

                vibrator.vibrate(2000);
                vibrator.vibrate(mVibratePattern, -1);
            }
            else if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                ringtone.play();
            }
        }

        public void stopAlert() {
            // Stops only in normal ringer mode, mirroring the branch in alert() that starts the
            // ringtone.
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && isPlaying()) {
                ringtone.stop();
            }
        }

        public int getVolume(int streamType) {
            return audioManager.getStreamVolume(streamType);
        }

        public void setVolume(int streamType, int volume) {
            // Flags 0 changes the volume without showing the system volume UI or playing a
            // feedback sound.
            audioManager.setStreamVolume(streamType, volume, 0);
        }

        public boolean isPlaying() {
            return ringtone.isPlaying();
        }
    }
}
