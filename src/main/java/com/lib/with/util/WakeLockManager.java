/*
 * Creates and holds Android wake locks of one kind at a time: full, partial, screen-bright,
 * screen-dim, or a timed partial lock. getInstance lazily makes one shared manager but returns a
 * new controller on every call, so each controller tracks only its own lock. Every acquire method
 * first releases whatever its controller holds, then builds a new lock from PowerManager and
 * acquires it. release frees the lock and clears the field.
 */
package com.lib.with.util;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockManager {
    private static WakeLockManager instance;

    private WakeLockManager() {

    }

    private WakeLockController create(Context context) {
        return new WakeLockController(context);
    }

    public static WakeLockController getInstance(Context context) {
        if(instance == null) {
            instance = new WakeLockManager();
        }
        return instance.create(context);
    }

    public class WakeLockController {
        private PowerManager powerManager;
        /**
         * The single lock this controller owns. It is null when none is held, so extra release
         * calls do nothing.
         */
        private PowerManager.WakeLock wakeLock;

        private WakeLockController(Context context) {
            this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        }

        public void release() {
            if(wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        }

        /**
         * The two flags choose extra PowerManager flags: release adds ACQUIRE_CAUSES_WAKEUP and
         * ifPossible adds ON_AFTER_RELEASE. For example, (true, false) yields FULL_WAKE_LOCK |
         * ACQUIRE_CAUSES_WAKEUP. The four branches cover every combination, so wakeLock is
         * non-null when acquire runs.
         */
        public void acquireFullWakeLock(boolean release, boolean ifPossible) {
            // Releasing first means a controller never holds two locks; without it the earlier
            // lock would be overwritten while still held.
            release();
            if(release && ifPossible) {
                wakeLock = powerManager.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                                | PowerManager.ON_AFTER_RELEASE,"");
            }else if(!release && ifPossible) {
                wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                        | PowerManager.ON_AFTER_RELEASE,"");
            }else if(release && !ifPossible) {
                wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP,"");
            }else if(!release && !ifPossible) {
                wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "");
            }
            wakeLock.acquire();
        }

        /**
         * Same flag mapping as acquireFullWakeLock, applied to PARTIAL_WAKE_LOCK.
         */
        public void acquirePartialWakeLock(boolean release, boolean ifPossible) {
            release();
            if(release && ifPossible) {
                wakeLock = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                                | PowerManager.ON_AFTER_RELEASE,"");
            }else if(!release && ifPossible) {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK
                        | PowerManager.ON_AFTER_RELEASE,"");
            }else if(release && !ifPossible) {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP,"");
            }else if(!release && !ifPossible) {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
            }
            wakeLock.acquire();
        }

        /**
         * Acquires a non-reference-counted partial lock that the system drops after timeout
         * milliseconds unless release is called first. The int is widened to the long that
         * WakeLock.acquire takes.
         */
        public void acquire(int timeout) {
            release();
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"");
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(timeout);
        }

        /**
         * Same flag mapping as acquireFullWakeLock, applied to SCREEN_BRIGHT_WAKE_LOCK.
         */
        public void acquireScreenBright(boolean release, boolean ifPossible) {
            release();
            if(release && ifPossible) {
                wakeLock = powerManager.newWakeLock(
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                                | PowerManager.ON_AFTER_RELEASE,"");
            }else if(!release && ifPossible) {
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                        | PowerManager.ON_AFTER_RELEASE,"");
            }else if(release && !ifPossible) {
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP,"");
            }else if(!release && !ifPossible) {
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "");
            }
            wakeLock.acquire();
        }

        /**
         * Same flag mapping as acquireFullWakeLock, applied to SCREEN_DIM_WAKE_LOCK.
         */
        public void acquireScreenDim(boolean release, boolean ifPossible) {
            release();
            if(release && ifPossible) {
                wakeLock = powerManager.newWakeLock(
                        PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                                | PowerManager.ON_AFTER_RELEASE,"");
            }else if(!release && ifPossible) {
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                        | PowerManager.ON_AFTER_RELEASE,"");
            }else if(release && !ifPossible) {
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP,"");
            }else if(!release && !ifPossible) {
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "");
            }
            wakeLock.acquire();
        }
    }
}
