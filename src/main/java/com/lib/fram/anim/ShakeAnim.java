package com.lib.fram.anim;

import com.lib.with.util.PercentFactory;
import com.lib.with.util.RandomUtil;

/**
 * Shake view animation configurer.
 *
 */
public class ShakeAnim {

    /**
     * Shared by the three factory methods. It holds no state, and each call returns a new builder.
     */
    private static ShakeAnim instance;

    private ShakeAnim() {
    }

    private ShakeBuilder create(int level) {
        return new ShakeBuilder(level);
    }

    public static ShakeBuilder levelTwo() {
        if (instance == null) {
            instance = new ShakeAnim();
        }
        return instance.create(2);
    }

    public static ShakeBuilder levelOne() {
        if (instance == null) {
            instance = new ShakeAnim();
        }
        return instance.create(1);
    }

    public static ShakeBuilder levelZero() {
        if (instance == null) {
            instance = new ShakeAnim();
        }
        return instance.create(0);
    }

    public static class ShakeBuilder extends ViewAnimator {

        public ShakeBuilder(int level) {
            super(level);
            duration = 0.3; waitTime = 1.0; secondDuration = 0.5; startOffset = 0.0;
        }

        /**
         * The percentage passed is factor × 10, so factor 2 gives 20 percent of amount. The sign
         * flips on a one-in-two draw, and only when allowNegative is true.
         */
        private int randomOffset(int amount, boolean allowNegative) {
            int factor = RandomUtil.getGenerator().nextIntInRange(1, 3);
            int value = PercentFactory.create().valueFromPercentInt(amount, factor * 10);
            if (allowNegative && RandomUtil.getGenerator().oneIn(2)) {
                return -value;
            }
            return value;
        }

        /** Starts hidden at (-horizontal, -vertical), slides back into place while fading in, then waits. */
        public ShakeBuilder slideInFromEdge(int horizontal, int vertical) {
            // Every shape in this builder passes true for clear-on-end and ignores the field, so
            // enableClearOnEnd and setClearOnEnd do not change them.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .moveXYHidden(-horizontal, -vertical)
                    .moveXYFade(duration, horizontal, vertical, 0, 100)
                    .waitDuration(waitTime);
            return this;
        }

        /** Starts hidden at (-horizontal, -vertical), slides back into place while fading and scaling in, then waits. */
        public ShakeBuilder slideInPath(int horizontal, int vertical) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .moveXYHidden(-horizontal, -vertical)
                    .moveXYFadeScale(duration, horizontal, vertical, 0, 100, 0, 100)
                    .waitDuration(waitTime);
            return this;
        }

        /** Starts hidden distance above, slides down into place while fading in, then waits. */
        public ShakeBuilder slideInFromTop(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .moveYHidden(-distance)
                    .moveYFade(duration, distance, 0, 100)
                    .waitDuration(waitTime);
            return this;
        }

        /** Starts hidden distance to the right, slides left into place while fading in, then waits. */
        public ShakeBuilder slideInRight(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .moveHidden(distance)
                    .moveFade(duration, -distance, 0, 100)
                    .waitDuration(waitTime);
            return this;
        }

        /** Starts distance to the right, shows there for the pause, then slides left into place while fading out. */
        public ShakeBuilder slideInWithDelay(int distance, double pause) {
            // The 100-to-100 fade keeps alpha unchanged and acts as a timed hold of length pause.
            // The final move fades from 100 to 0, and there is no trailing wait.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .moveHidden(distance)
                    .fadeDuration(pause, 100, 100)
                    .moveFade(duration, -distance, 100, 0);
            return this;
        }

        /** Starts hidden distance to the left, slides right into place while fading in, then waits. */
        public ShakeBuilder slideInFromLeft(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .moveHidden(-distance)
                    .moveFade(duration, distance, 0, 100)
                    .waitDuration(waitTime);
            return this;
        }

        /** Starts hidden distance below, slides up into place while fading in, then waits. */
        public ShakeBuilder slideInFromBottom(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .moveYHidden(distance)
                    .moveYFade(duration, -distance, 0, 100)
                    .waitDuration(waitTime);
            return this;
        }

        /** Slides down into place while fading in, then zigzags down by amount per step with random sideways offsets, then waits. */
        public ShakeBuilder shakeRandom(int amount) {
            // Each randomOffset call runs once when this method builds the chain. Replaying the
            // same animator repeats the same path, and calling shakeRandom again draws new
            // offsets.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .moveYHidden(-amount)
                    .moveYFade(duration, amount, 0, 100)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .nudgeStep(duration, randomOffset(amount, true), amount)
                    .waitDuration(waitTime);
            return this;
        }

        /** Starts distance to the right, moves left into place, then waits. */
        public ShakeBuilder moveInFromRight(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .moveHidden(distance)
                    .moveDuration(duration, -distance)
                    .waitDuration(waitTime);
            return this;
        }

        /** Starts distance to the left, moves right into place, waits, then moves on right by distance. */
        public ShakeBuilder moveThroughFromLeft(int distance) {
            // The last move goes a further distance right over secondDuration. The view ends
            // distance to the right of where it started.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .moveHidden(-distance)
                    .moveDuration(duration, distance)
                    .waitDuration(waitTime)
                    .moveDuration(secondDuration, distance);
            return this;
        }

        /** Starts distance to the left, moves right into place, then waits. */
        public ShakeBuilder moveInFromLeft(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .moveHidden(-distance)
                    .moveDuration(duration, distance)
                    .waitDuration(waitTime);
            return this;
        }

        /** Starts distance to the left, stays there for the pause, moves right into place, then waits. */
        public ShakeBuilder moveInFromLeftWithDelay(int distance, double pause) {
            // The 100-to-100 fade leaves alpha unchanged and only holds the offset position for
            // pause.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .moveHidden(-distance)
                    .fadeDuration(pause, 100, 100)
                    .moveDuration(duration, distance)
                    .waitDuration(waitTime);
            return this;
        }

        /** Starts distance below, moves up by rise, then waits. */
        public ShakeBuilder moveUpFromBelow(int distance, int rise) {
            // The view returns to its place only when rise equals distance. With distance 100 and
            // rise 60 it ends 40 below.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .moveYHidden(distance)
                    .moveYDuration(duration, -rise)
                    .waitDuration(waitTime);
            return this;
        }

        public ShakeBuilder enableClearOnEnd() { clearOnEnd = true; return this; }

        public ShakeBuilder setClearOnEnd(boolean active) { clearOnEnd = active; return this; }

        public ShakeBuilder setStartOffset(double bd) { startOffset = bd; return this; }

        public ShakeBuilder setSecondDuration(double r) { secondDuration = r; return this; }

        public ShakeBuilder setDuration(double s) { duration = s; return this; }

        public ShakeBuilder setDurationAndWaitTime(double s, double e) {
            duration = s; waitTime = e; return this;
        }

        public ShakeBuilder setTimings(double x, double y, double z) {
            duration = x; waitTime = y; secondDuration = z; return this;
        }

        public ShakeBuilder setWaitTime(double o) { waitTime = o; return this; }
    }
}
