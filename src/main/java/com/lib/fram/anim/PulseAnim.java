package com.lib.fram.anim;

/**
 * Single-move animation builder for views.
 *
 */
public class PulseAnim {

    private static PulseAnim instance;

    private PulseAnim() {
    }

    private PulseBuilder create(int level) {
        return new PulseBuilder(level);
    }

    /** Creates a builder with level 2. */
    public static PulseBuilder levelTwo() {
        if (instance == null) {
            instance = new PulseAnim();
        }
        return instance.create(2);
    }

    /** Creates a builder with level 1. */
    public static PulseBuilder levelOne() {
        if (instance == null) {
            instance = new PulseAnim();
        }
        return instance.create(1);
    }

    /** Creates a builder with level 0. */
    public static PulseBuilder levelZero() {
        if (instance == null) {
            instance = new PulseAnim();
        }
        return instance.create(0);
    }

    public static class PulseBuilder extends ViewAnimator {

        public PulseBuilder(int level) {
            super(level);
            startX = 0.5; startY = 0.0; endX = 0.0; endY = 0.0;
        }

        /** Moves the view by -distance from its position. */
        public PulseBuilder moveByOffset(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(true)
                    .nudgeDuration(startX, -distance);
            return this;
        }

        public PulseBuilder enableReverse() { started = true; return this; }

        public PulseBuilder setReverse(boolean active) { started = active; return this; }

        public PulseBuilder setBounce(double bd) { endY = bd; return this; }

        public PulseBuilder setRate(double r) { endX = r; return this; }

        public PulseBuilder setScale(double s) { startX = s; return this; }

        public PulseBuilder setScaleRate(double s, double r) {
            startX = s; startY = r; return this;
        }

        public PulseBuilder setVector(double x, double y, double z) {
            startX = x; startY = y; endX = z; return this;
        }

        public PulseBuilder setOffset(double o) { startY = o; return this; }
    }
}
