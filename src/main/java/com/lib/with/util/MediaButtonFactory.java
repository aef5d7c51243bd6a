/*
 * Routes the device's media button events to a given receiver component through AudioManager, with
 * register and unregister calls that print failures rather than throw. The singleton is created
 * lazily to act as the enclosing instance of the non-static registrar.
 */
package com.lib.with.util;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;

public class MediaButtonFactory {
    private static MediaButtonFactory instance;

    private MediaButtonFactory() {
        super();
    }

    private MediaButtonRegistrar createRegistrar(Context context, Class receiver) {
        return new MediaButtonRegistrar(context, receiver);
    }

    public static MediaButtonRegistrar registrar(Context context, Class receiver) {
        if (instance == null) instance = new MediaButtonFactory();
        return instance.createRegistrar(context, receiver);
    }

    public class MediaButtonRegistrar {
        private AudioManager audioManager;
        private ComponentName receiver;

        private MediaButtonRegistrar(Context context, Class receiver) {
            this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The receiver is identified by class within the caller's package, so unregister
            // matches only a registration made for that same class.
            this.receiver = new ComponentName(context, receiver);
        }

        public void register() {
            try {
                audioManager.registerMediaButtonEventReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void unregister() {
            try {
                audioManager.unregisterMediaButtonEventReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
