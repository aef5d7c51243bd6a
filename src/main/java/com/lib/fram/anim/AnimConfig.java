/*
 * Hands out Settings2 objects, each holding an index, a direction of MODE_FORWARD or MODE_REVERSE
 * and an enabled flag. Settings2 is an inner class, so it needs an enclosing AnimConfig. Each
 * static obtain method creates the single shared instance on first use and then builds the
 * settings through it. The obtain variants differ only in which arguments they fix.
 */
package com.lib.fram.anim;

public class AnimConfig {

    private static AnimConfig instance;

    public final static int MODE_FORWARD = 1;
    public final static int MODE_REVERSE = 2;

    public final static int INVALID_ID = -1;

    public final static boolean FLAG_ENABLED = true;
    public final static boolean FLAG_DISABLED = false;

    private AnimConfig() {

    }

    private AnimConfig.Settings2 createSettings(int animationIndex, boolean reverse, boolean animationFlag) {

        return new AnimConfig.Settings2(animationIndex, reverse, animationFlag);
    }

    public static AnimConfig.Settings2 obtainReversed(boolean decompose) {

        if (instance == null) {

            instance = new AnimConfig();
        }

        // Index 0 with reverse false gives direction MODE_REVERSE; decompose becomes the enabled
        // flag.
        return instance.createSettings(0, false, decompose);
    }

    public static AnimConfig.Settings2 obtain(int animationIndex, boolean reverse, boolean animationFlag) {

        if (instance == null) {

            instance = new AnimConfig();
        }

        return instance.createSettings(animationIndex, reverse, animationFlag);
    }

    public static AnimConfig.Settings2 obtainAt(int animationIndex) {

        if (instance == null) {

            instance = new AnimConfig();
        }

        // Direction is MODE_REVERSE and the flag is disabled; only the index varies.
        return instance.createSettings(
            animationIndex,
            false,
            FLAG_DISABLED);
    }

    public static AnimConfig.Settings2 obtainWithFlag(int flag, boolean reverse) {

        if (instance == null) {

            instance = new AnimConfig();
        }

        // The flag argument is stored as the index, and the enabled flag is always disabled.
        return instance.createSettings(
            flag,
            reverse,
            FLAG_DISABLED);
    }

    public class Settings2 {

        private int index;
        private int direction = MODE_FORWARD;
        private boolean enabled = FLAG_DISABLED;

        private Settings2(int index, boolean reverse, boolean animation) {

            this.index = index;
            // true maps to MODE_FORWARD, false to MODE_REVERSE
            direction = reverse ? MODE_FORWARD : MODE_REVERSE;
            enabled = animation;
        }

        public int getIndex() {

            return index;
        }

        public int getDirection() {

            return direction;
        }

        public boolean isEnabled() {

            return enabled;
        }
    }
}
