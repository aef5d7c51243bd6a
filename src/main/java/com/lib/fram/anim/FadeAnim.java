package com.lib.fram.anim;

/**
 * Fade-based animation builder for views.
 *
 */
public class FadeAnim {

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
            startX = 0.3; startY = 1.0; endX = 0.5; endY = 0.0;
        }

        public FadeBuilder enableReverse() { started = true; return this; }

        public FadeBuilder setReverse(boolean active) { started = active; return this; }

        public FadeBuilder setDecay(double bd) { endY = bd; return this; }

        public FadeBuilder setRate(double r) { endX = r; return this; }

        public FadeBuilder setScale(double s) { startX = s; return this; }

        public FadeBuilder setScaleRate(double s, double r) {
            startX = s; endX = r;
            return this;
        }

        public FadeBuilder setScaleRange(double s1, double e2) {
            startX = s1; startY = e2;
            return this;
        }

        public FadeBuilder setVector(double x, double y, double z) {
            startX = x; startY = y; endX = z;
            return this;
        }

        public FadeBuilder setOffset(double o) { startY = o; return this;
        }

        /** Fades in, then waits. */
        public FadeBuilder fadeInOut() {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .scaleDuration(startX, 0, 100).waitDuration(startY);
            return this;
        }

        /** Fades out, then waits. */
        public FadeBuilder fadeOutIn() {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .scaleDuration(startX, 100, 0).waitDuration(startY);
            return this;
        }

        /** Fades out smoothly and stays transparent. */
        public FadeBuilder fadeOut() {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .scaleDuration(startX, 100, 0);
            return this;
        }

        /** Fades out with clear-on-end always set, then waits. */
        public FadeBuilder fadeInAlways() {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(true)
                    .scaleDuration(startX, 100, 0).waitDuration(startY);
            return this;
        }

        /** Fades in, then waits. */
        public FadeBuilder fadeInOnce() {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .scaleDuration(startX, 0, 100).waitDuration(startY);
            return this;
        }

        /** Fades in, waits, then fades out. */
        public FadeBuilder fadeInThenOut() {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .scaleDuration(startX, 0, 100).waitDuration(startY)
                    .scaleDuration(endX, 100, 0);
            return this;
        }

        /** Shakes through a fixed sequence of short steps. */
        public FadeBuilder shakeStrong() {
            startX = 0.01;
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .nudgeStep(startX, -4, 0).nudgeStep(startX, 0, -2)
                    .nudgeStep(startX, 2, 2).nudgeStep(startX, 1, 0)
                    .nudgeStep(startX, 0, 1).nudgeStep(startX, 1, -2)
                    .nudgeStep(startX, 0, -1).nudgeStep(startX, 2, 0)
                    .nudgeStep(startX, 0, 1).nudgeStep(startX, -1, -1)
                    .nudgeStep(startX, 1, 1).nudgeStep(startX, 0, -1)
                    .nudgeStep(startX, -1, 0).nudgeStep(startX, -1, 1)
                    .nudgeStep(startX, 1, 0).nudgeStep(startX, 0, -1)
                    .nudgeStep(startX, -1, 1).nudgeStep(startX, -1, 1)
                    .nudgeStep(startX, 1, -1).nudgeStep(startX, -1, 1)
                    .nudgeStep(startX, 1, -1).nudgeStep(startX, 0, 1)
                    .nudgeStep(startX, 0, 0).nudgeStep(startX, 1, 1)
                    .nudgeStep(startX, 0, 0).nudgeStep(startX, 0, -1)
                    .nudgeStep(startX, 0, 1).nudgeStep(startX, -1, -1)
                    .nudgeStep(startX, 0, 1).nudgeStep(startX, 0, -1)
                    .waitDuration(startY);
            return this;
        }

        /** Light wiggle animation. */
        public FadeBuilder wiggleSmall() {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .spin(0.01, 100, 90).spin(0.1, 90, 90)
                    .spin(0.1, 90, 100);
            return this;
        }

        /** Moderate wiggle animation. */
        public FadeBuilder wiggleMedium() {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .spin(0.01, 100, 95).spin(0.1, 95, 95)
                    .spin(0.1, 95, 100);
            return this;
        }

        /** Goes from zero to the given value. */
        public FadeBuilder scaleUp(int from) {
            type = 0;
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .fadeTo(startX, 0.0f, from);
            return this;
        }

        /** Goes to the negated value and back, then waits. */
        public FadeBuilder scaleDown(int to) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .fadeTo(startX, 0.0f, -to).fadeTo(endX, -to, 0.0f)
                    .waitDuration(startY);
            return this;
        }

        /** Goes to the given value and back, then waits. */
        public FadeBuilder scaleUpFromCenter(int to) {
            type = 0;
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .fadeTo(startX, 0.0f, to).fadeTo(endX, to, 0.0f)
                    .waitDuration(startY);
            return this;
        }

        /** Scales and spins in, then waits. */
        public FadeBuilder pulse() {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .scaleSpinDuration(startX, 0, 100, 0, 100)
                    .waitDuration(startY);
            return this;
        }

        /** Scales and spins in, then moves with spin. */
        public FadeBuilder pulseWithColor(int a, int b, int c) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .scaleSpinDuration(startX, 0, 100, 0, 100)
                    .moveYSpin(startX, a, b, c);
            return this;
        }

        /** Scales and spins in, waits, then scales and spins out. */
        public FadeBuilder pulseRepeat() {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .scaleSpinDuration(startX, 0, 100, 0, 100)
                    .waitDuration(startY)
                    .scaleSpinDuration(endX, 100, 0, 100, 0);
            return this;
        }

        /** Scales in with a wide spin range, then waits. */
        public FadeBuilder pulseFast() {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .scaleSpinDuration(startX, 0, 100, 1000, 100)
                    .waitDuration(startY);
            return this;
        }

        /** Scales and spins out. */
        public FadeBuilder pulseSlow() {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .scaleSpinDuration(endX, 100, 0, 100, 0);
            return this;
        }

        /** Scales out with a wide spin range. */
        public FadeBuilder pulseEnd() {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .scaleSpinDuration(startX, 100, 0, 100, 1000);
            return this;
        }

        /** Bounce in and out. */
        public FadeBuilder pulseBounce() {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .scaleSpinDuration(startX, 100, 100, 100, 98)
                    .scaleSpinDuration(endX, 100, 100, 98, 100);
            return this;
        }

        /** Nudges along a short fixed path, then waits. */
        public FadeBuilder spinAround() {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .nudgeStep(startX, -1, -1).nudgeStep(startX, 1, 2)
                    .nudgeStep(startX, 0, -2).nudgeStep(startX, 1, 2)
                    .nudgeStep(startX * 2.0, 0, -2).nudgeStep(startX * 2.0, -1, 1)
                    .waitDuration(startX * 4.0);
            return this;
        }

        /** Moves back and forth around the start, then waits. */
        public FadeBuilder rotateAround(int pivot) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .moveDuration(startX, -pivot).moveDuration(startX * 2.0, pivot * 2)
                    .moveDuration(startX * 2.0, -pivot * 2).moveDuration(startX, pivot)
                    .waitDuration(startY);
            return this;
        }

        /** Slides with spin to the given point. */
        public FadeBuilder rotateWithPivot(int offsetX, int px, int py) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(started)
                    .slideSpin(startX, 0, 0, px, py);
            return this;
        }
    }
}
