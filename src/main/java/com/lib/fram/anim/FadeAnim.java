/*
 * Supplies FadeBuilder objects that turn a few timing fields into a GroupAnimator chain of fades,
 * scales, rotations and small nudges. Each levelZero, levelOne or levelTwo call returns a new
 * builder and passes its level to the ViewAnimator constructor. The lazily created FadeAnim
 * instance only serves to call create. On a builder, the setters store duration, waitTime,
 * secondDuration, startOffset and clearOnEnd, and a preset method then reads them once to build
 * the chain into the inherited animator field. Setters called after a preset don't reach the chain
 * already built, since the values were passed by value, and calling another preset replaces the
 * chain.
 */
package com.lib.fram.anim;

/**
 * Fade-based animation builder for views.
 *
 */
public class FadeAnim {

    /**
     * Used only to reach create; every level method still returns a new builder.
     */
    private static FadeAnim instance;

    private FadeAnim() {
    }

    private FadeBuilder create(int level) {
        return new FadeBuilder(level);
    }

    /** Creates a builder with level 2. */
    public static FadeBuilder levelTwo() {
        if (instance == null) {
            instance = new FadeAnim();
        }
        return instance.create(2);
    }

    /** Creates a builder with level 1. */
    public static FadeBuilder levelOne() {
        if (instance == null) {
            instance = new FadeAnim();
        }
        return instance.create(1);
    }

    /** Creates a builder with level 0. */
    public static FadeBuilder levelZero() {
        if (instance == null) {
            instance = new FadeAnim();
        }
        return instance.create(0);
    }

    /**
     * Builder for fade/scale animations on views.
     */
    public static class FadeBuilder extends ViewAnimator {

        /** Creates a builder with default fade values. */
        public FadeBuilder(int level) {
            super(level);
            // The defaults are 0.3 for the first phase, 1.0 for the wait, 0.5 for the second phase
            // and no start offset. clearOnEnd is left at whatever ViewAnimator gives it.
            duration = 0.3; waitTime = 1.0; secondDuration = 0.5; startOffset = 0.0;
        }

        public FadeBuilder enableClearOnEnd() { clearOnEnd = true; return this; }

        public FadeBuilder setClearOnEnd(boolean active) { clearOnEnd = active; return this; }

        public FadeBuilder setStartOffset(double bd) { startOffset = bd; return this; }

        public FadeBuilder setSecondDuration(double r) { secondDuration = r; return this; }

        public FadeBuilder setDuration(double s) { duration = s; return this; }

        public FadeBuilder setDurationAndSecondDuration(double s, double r) {
            duration = s; secondDuration = r;
            return this;
        }

        public FadeBuilder setDurationAndWaitTime(double s1, double e2) {
            duration = s1; waitTime = e2;
            return this;
        }

        /**
         * The argument order is duration, waitTime, secondDuration. For example, setTimings(0.2,
         * 1.0, 0.4) followed by fadeInThenOut fades in over 0.2, waits 1.0 and fades out over 0.4.
         */
        public FadeBuilder setTimings(double x, double y, double z) {
            duration = x; waitTime = y; secondDuration = z;
            return this;
        }

        public FadeBuilder setWaitTime(double o) { waitTime = o; return this;
        }

        /** Fades in, then waits. */
        public FadeBuilder fadeInThenWait() {
            // fadeInOnce builds exactly the same chain as this method.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .fadeDuration(duration, 0, 100).waitDuration(waitTime);
            return this;
        }

        /** Fades out, then waits. */
        public FadeBuilder fadeOutThenWait() {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .fadeDuration(duration, 100, 0).waitDuration(waitTime);
            return this;
        }

        /** Fades out smoothly and stays transparent. */
        public FadeBuilder fadeOut() {
            // No wait phase follows, so the chain ends as soon as the fade does.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .fadeDuration(duration, 100, 0);
            return this;
        }

        /** Fades out with clear-on-end always set, then waits. */
        public FadeBuilder fadeOutThenWaitClearOnEnd() {
            // Passes true regardless of the clearOnEnd field, unlike fadeOutThenWait.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .fadeDuration(duration, 100, 0).waitDuration(waitTime);
            return this;
        }

        /** Fades in, then waits. */
        public FadeBuilder fadeInOnce() {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .fadeDuration(duration, 0, 100).waitDuration(waitTime);
            return this;
        }

        /** Fades in, waits, then fades out. */
        public FadeBuilder fadeInThenOut() {
            // The three phases use duration, waitTime and secondDuration in that order. With the
            // defaults the total is 0.3 + 1.0 + 0.5 = 1.8.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .fadeDuration(duration, 0, 100).waitDuration(waitTime)
                    .fadeDuration(secondDuration, 100, 0);
            return this;
        }

        /** Shakes through a fixed sequence of short steps. */
        public FadeBuilder shakeStrong() {
            // This overwrites the shared duration field. Any preset built later on this builder
            // also uses 0.01 unless setDuration is called again.
            duration = 0.01;
            // The chain has thirty steps of 0.01 each, 0.3 in all before the wait. The x arguments
            // sum to 0, and so do the y arguments.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .nudgeStep(duration, -4, 0).nudgeStep(duration, 0, -2)
                    .nudgeStep(duration, 2, 2).nudgeStep(duration, 1, 0)
                    .nudgeStep(duration, 0, 1).nudgeStep(duration, 1, -2)
                    .nudgeStep(duration, 0, -1).nudgeStep(duration, 2, 0)
                    .nudgeStep(duration, 0, 1).nudgeStep(duration, -1, -1)
                    .nudgeStep(duration, 1, 1).nudgeStep(duration, 0, -1)
                    .nudgeStep(duration, -1, 0).nudgeStep(duration, -1, 1)
                    .nudgeStep(duration, 1, 0).nudgeStep(duration, 0, -1)
                    .nudgeStep(duration, -1, 1).nudgeStep(duration, -1, 1)
                    .nudgeStep(duration, 1, -1).nudgeStep(duration, -1, 1)
                    .nudgeStep(duration, 1, -1).nudgeStep(duration, 0, 1)
                    .nudgeStep(duration, 0, 0).nudgeStep(duration, 1, 1)
                    .nudgeStep(duration, 0, 0).nudgeStep(duration, 0, -1)
                    .nudgeStep(duration, 0, 1).nudgeStep(duration, -1, -1)
                    .nudgeStep(duration, 0, 1).nudgeStep(duration, 0, -1)
                    .waitDuration(waitTime);
            return this;
        }

        /** Light wiggle animation. */
        public FadeBuilder wiggleSmall() {
            // The step durations are fixed here and ignore the duration field. The scale shrinks
            // from 100 to 90 over 0.01, holds at 90 for 0.1, then returns to 100 over 0.1, ending
            // where it started.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .scale(0.01, 100, 90).scale(0.1, 90, 90)
                    .scale(0.1, 90, 100);
            return this;
        }

        /** Moderate wiggle animation. */
        public FadeBuilder wiggleMedium() {
            // Same shape as wiggleSmall, with a shallower dip to 95.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .scale(0.01, 100, 95).scale(0.1, 95, 95)
                    .scale(0.1, 95, 100);
            return this;
        }

        /** Rotates from zero to the given angle. */
        public FadeBuilder rotateTo(int angle) {
            // Sets the inherited type field to 0 before building. rotateAndBack does the same;
            // rotateBackwardAndBack doesn't.
            type = 0;
            // The int angle widens to float. rotateTo(45) rotates from 0 to 45 over duration, with
            // no return or wait.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .rotate(duration, 0.0f, angle);
            return this;
        }

        /** Rotates to the negated angle and back, then waits. */
        public FadeBuilder rotateBackwardAndBack(int angle) {
            // For angle 30 this rotates from 0 to -30 over duration, then from -30 back to 0 over
            // secondDuration. Negating Integer.MIN_VALUE overflows back to Integer.MIN_VALUE.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .rotate(duration, 0.0f, -angle).rotate(secondDuration, -angle, 0.0f)
                    .waitDuration(waitTime);
            return this;
        }

        /** Rotates to the given angle and back, then waits. */
        public FadeBuilder rotateAndBack(int angle) {
            type = 0;
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .rotate(duration, 0.0f, angle).rotate(secondDuration, angle, 0.0f)
                    .waitDuration(waitTime);
            return this;
        }

        /** Fades and scales in, then waits. */
        public FadeBuilder fadeScaleIn() {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .fadeScaleDuration(duration, 0, 100, 0, 100)
                    .waitDuration(waitTime);
            return this;
        }

        /** Fades and scales in, then moves vertically while scaling. */
        public FadeBuilder fadeScaleInThenMoveY(int dy, int fromScale, int toScale) {
            // Both phases use duration; secondDuration and waitTime play no part here.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .fadeScaleDuration(duration, 0, 100, 0, 100)
                    .moveYScale(duration, dy, fromScale, toScale);
            return this;
        }

        /** Fades and scales in, waits, then fades and scales out. */
        public FadeBuilder fadeScaleInThenOut() {
            // Fade and scale run together, from 0 to 100 on the way in and from 100 to 0 on the
            // way out after the wait.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .fadeScaleDuration(duration, 0, 100, 0, 100)
                    .waitDuration(waitTime)
                    .fadeScaleDuration(secondDuration, 100, 0, 100, 0);
            return this;
        }

        /** Fades in while shrinking from ten times the size, then waits. */
        public FadeBuilder fadeInFromLarge() {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .fadeScaleDuration(duration, 0, 100, 1000, 100)
                    .waitDuration(waitTime);
            return this;
        }

        /** Fades and scales out. */
        public FadeBuilder fadeScaleOut() {
            // Uses secondDuration rather than duration, so setDuration has no effect here. With
            // the defaults the fade runs 0.5.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .fadeScaleDuration(secondDuration, 100, 0, 100, 0);
            return this;
        }

        /** Fades out while growing to ten times the size. */
        public FadeBuilder fadeOutToLarge() {
            // The reverse of fadeInFromLarge, timed by duration, with no wait afterwards.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .fadeScaleDuration(duration, 100, 0, 100, 1000);
            return this;
        }

        /** Bounce in and out. */
        public FadeBuilder pulseBounce() {
            // Alpha stays at 100 in both phases and only the scale moves: 100 to 98 over duration,
            // then 98 back to 100 over secondDuration, which is 0.3 + 0.5 by default.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .fadeScaleDuration(duration, 100, 100, 100, 98)
                    .fadeScaleDuration(secondDuration, 100, 100, 98, 100);
            return this;
        }

        /** Nudges along a short fixed path, then waits. */
        public FadeBuilder nudgeAround() {
            // Every timing here derives from duration, and waitTime is ignored. With the default
            // 0.3 there are four steps of 0.3, two of 0.6 and a wait of 1.2. The x steps sum to 0,
            // and so do the y steps.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .nudgeStep(duration, -1, -1).nudgeStep(duration, 1, 2)
                    .nudgeStep(duration, 0, -2).nudgeStep(duration, 1, 2)
                    .nudgeStep(duration * 2.0, 0, -2).nudgeStep(duration * 2.0, -1, 1)
                    .waitDuration(duration * 4.0);
            return this;
        }

        /** Moves back and forth around the start, then waits. */
        public FadeBuilder swayAround(int distance) {
            // The offsets -d, +2d, -2d and +d sum to zero. For distance 10 the moves are -10, +20,
            // -20 and +10, taking d, 2d, 2d and d of duration.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveDuration(duration, -distance).moveDuration(duration * 2.0, distance * 2)
                    .moveDuration(duration * 2.0, -distance * 2).moveDuration(duration, distance)
                    .waitDuration(waitTime);
            return this;
        }

        /** Scales from one size to another in place. */
        public FadeBuilder scaleBetween(int offsetX, int fromScale, int toScale) {
            // Both offsets passed to slideScale are 0, so only the scale changes, from fromScale
            // to toScale over duration.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .slideScale(duration, 0, 0, fromScale, toScale);
            return this;
        }
    }
}
