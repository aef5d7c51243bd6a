/*
 * Supplies PulseBuilder objects, a new one on each level call, whose single preset moveByOffset
 * builds a one-phase nudge into the inherited animator. The setters only store the timing fields
 * that the preset reads when it runs.
 */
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
            // By default the move takes 0.5, with no wait, no second phase and no start offset.
            duration = 0.5; waitTime = 0.0; secondDuration = 0.0; startOffset = 0.0;
        }

        /** Moves the view by -distance from its position. */
        public PulseBuilder moveByOffset(int distance) {
            // Passes true instead of the clearOnEnd field, so enableClearOnEnd and setClearOnEnd
            // don't change this preset. The distance is negated, so moveByOffset(20) nudges by -20
            // over duration.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .nudgeDuration(duration, -distance);
            return this;
        }

        public PulseBuilder enableClearOnEnd() { clearOnEnd = true; return this; }

        public PulseBuilder setClearOnEnd(boolean active) { clearOnEnd = active; return this; }

        public PulseBuilder setStartOffset(double bd) { startOffset = bd; return this; }

        public PulseBuilder setSecondDuration(double r) { secondDuration = r; return this; }

        public PulseBuilder setDuration(double s) { duration = s; return this; }

        public PulseBuilder setDurationAndWaitTime(double s, double r) {
            duration = s; waitTime = r; return this;
        }

        /**
         * The order is duration, waitTime, secondDuration. Call the setters before moveByOffset,
         * since it copies duration at the moment it builds the chain.
         */
        public PulseBuilder setTimings(double x, double y, double z) {
            duration = x; waitTime = y; secondDuration = z; return this;
        }

        public PulseBuilder setWaitTime(double o) { waitTime = o; return this; }
    }
}
