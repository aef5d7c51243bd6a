package com.lib.fram.anim;

/**
 * Slide animation configurer for a view.
 *
 */
public class SlideAnim {

    /**
     * Shared by the three factory methods. It holds no state, and each call returns a new builder.
     */
    private static SlideAnim instance;

    private SlideAnim() {
    }

    private SlideBuilder create(int level) {
        return new SlideBuilder(level);
    }

    /** Creates a builder with level 2. */
    public static SlideBuilder levelTwo() {
        if (instance == null) {
            instance = new SlideAnim();
        }
        return instance.create(2);
    }

    /** Creates a builder with level 1. */
    public static SlideBuilder levelOne() {
        if (instance == null) {
            instance = new SlideAnim();
        }
        return instance.create(1);
    }

    /** Creates a builder with level 0. */
    public static SlideBuilder levelZero() {
        if (instance == null) {
            instance = new SlideAnim();
        }
        return instance.create(0);
    }

    public static class SlideBuilder extends ViewAnimator {

        public SlideBuilder(int level) {
            super(level);
            // waitTime and secondDuration default to 0. Shapes that end with a secondDuration fade
            // out in zero time unless a setter changes it first.
            duration = 0.5; waitTime = 0.0; secondDuration = 0.0; startOffset = 0.0;
        }

        /** Slides up by amount while fading from fromAlpha to toAlpha, then waits. */
        public SlideBuilder slideAlong(int amount, int fromAlpha, int toAlpha) {
            // The amount is negated, so a positive amount moves up.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveYFade(duration, -amount, fromAlpha, toAlpha)
                    .waitDuration(waitTime);
            return this;
        }

        /** Moves by -distance, slides from -distance to 0, then waits. */
        public SlideBuilder slideBack(int distance) {
            // Both phases use duration: a move up by distance, then a slide from -distance to 0.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveYDuration(duration, -distance)
                    .slideDuration(duration, -distance, 0)
                    .waitDuration(waitTime);
            return this;
        }

        /** Slides down from -amountY to amountY while fading in, waits, then fades out. */
        public SlideBuilder slideFade(int amountY) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .slideFade(duration, -amountY, amountY, 0, 100)
                    .waitDuration(waitTime)
                    .fadeDuration(secondDuration, 100, 0);
            return this;
        }

        /** Slides using explicit X and Y offsets. */
        public SlideBuilder slideTo(int x, int y) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .nudgeStep(duration, x, y);
            return this;
        }

        /** Slides by the X and Y offsets, then fades out and stays hidden. */
        public SlideBuilder slideToAlpha(int x, int y) {
            // Always passes true and ignores the clearOnEnd field. The fade to 0 takes waitTime,
            // then alpha holds at 0 for secondDuration.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(true)
                    .nudgeStep(duration, x, y)
                    .fadeDuration(waitTime, 100, 0)
                    .fadeDuration(secondDuration, 0, 0);
            return this;
        }

        public SlideBuilder enableClearOnEnd() { clearOnEnd = true; return this; }

        public SlideBuilder setClearOnEnd(boolean active) { clearOnEnd = active; return this; }

        public SlideBuilder setStartOffset(double bd) { startOffset = bd; return this; }

        public SlideBuilder setSecondDuration(double r) { secondDuration = r; return this; }

        /**
         * Setters only affect shape methods called after them, because each shape reads the fields
         * when it builds animator.
         */
        public SlideBuilder setDuration(double s) { duration = s; return this; }

        public SlideBuilder setDurationAndWaitTime(double s, double e) {
            duration = s; waitTime = e; return this;
        }

        public SlideBuilder setTimings(double x, double y, double z) {
            duration = x; waitTime = y; secondDuration = z; return this;
        }

        public SlideBuilder setWaitTime(double o) { waitTime = o; return this; }

        /** Slides down by distance, then waits. */
        public SlideBuilder slideDownStep(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveYDuration(duration, distance)
                    .waitDuration(waitTime);
            return this;
        }

        /** Slides down by amount while fading between the given alpha values, then waits. */
        public SlideBuilder slideInPath(int amount, int from, int to) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveYFade(duration, amount, from, to)
                    .waitDuration(waitTime);
            return this;
        }

        /** Slides down by amount while scaling between the given sizes. */
        public SlideBuilder slideOutPath(int amount, int from, int to) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveYScale(duration, amount, from, to);
            return this;
        }

        /** Slides up from amount to -amount while fading in, waits, then fades out. */
        public SlideBuilder slideUpFadeInOut(int amount) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .slideFade(duration, amount, -amount, 0, 100)
                    .waitDuration(waitTime)
                    .fadeDuration(secondDuration, 100, 0);
            return this;
        }

        /** Slides down by distance while fading out. */
        public SlideBuilder slideDownFadeOut(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveYFade(duration, distance, 100, 0);
            return this;
        }

        /** Slides down by distance, then fades out. */
        public SlideBuilder slideDown(int distance) {
            // waitTime is used here as the fade-out duration, not as a pause. With the default 0
            // the view vanishes as soon as the move ends.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveYDuration(duration, distance)
                    .fadeDuration(waitTime, 100, 0);
            return this;
        }

        /** Moves by -distance, then waits. */
        public SlideBuilder slideLeftEnd(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveDuration(duration, -distance)
                    .waitDuration(waitTime);
            return this;
        }

        /** Slides left by amount while fading between the given alpha values, then waits. */
        public SlideBuilder slideLeftAndFade(int amount, int from, int to) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveFade(duration, -amount, from, to)
                    .waitDuration(waitTime);
            return this;
        }

        /** Slides left by distance while fading in, waits, then fades out. */
        public SlideBuilder slideLeftFade(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveFade(duration, -distance, 0, 100)
                    .waitDuration(waitTime)
                    .fadeDuration(secondDuration, 100, 0);
            return this;
        }

        /** Slides left by distance while fading out. */
        public SlideBuilder slideLeftFadeOut(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveFade(duration, -distance, 100, 0);
            return this;
        }

        /** Slides right from -amount to amount while fading in, waits, then fades out. */
        public SlideBuilder slideRightFadeInOut(int amount) {
            // Same as the two-argument overload with baseAlpha 0.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .shiftFadeRelative(duration, -amount, amount, 0, 100)
                    .waitDuration(waitTime)
                    .fadeDuration(secondDuration, 100, 0);
            return this;
        }

        /** Slides right from -amount to amount while fading from baseAlpha to full, waits, then fades back to baseAlpha. */
        public SlideBuilder slideRightFadeInOut(int amount, int baseAlpha) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .shiftFadeRelative(duration, -amount, amount, baseAlpha, 100)
                    .waitDuration(waitTime)
                    .fadeDuration(secondDuration, 100, baseAlpha);
            return this;
        }

        /** Slides horizontally from fromX to toX while fading from baseAlpha to full, waits, then fades back to baseAlpha. */
        public SlideBuilder slideBetweenFadeInOut(int fromX, int toX, int baseAlpha) {
            // With fromX = -amount and toX = amount this matches slideRightFadeInOut(amount,
            // baseAlpha).
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .shiftFadeRelative(duration, fromX, toX, baseAlpha, 100)
                    .waitDuration(waitTime)
                    .fadeDuration(secondDuration, 100, baseAlpha);
            return this;
        }

        /** Jumps hidden to the offset (x, y), fades in, waits, then fades out. */
        public SlideBuilder fadeInOutAt(int x, int y) {
            // The zero-length shiftFade places the view at (x, y) with alpha 0 before the fade-in
            // starts. It is needed so the view does not show at its old place.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .shiftFade(0.0, x, x, y, y, 0, 0)
                    .fadeDuration(duration, 0, 100)
                    .waitDuration(waitTime)
                    .fadeDuration(secondDuration, 100, 0);
            return this;
        }

        /** Moves by distance, then waits. */
        public SlideBuilder slideStep(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveDuration(duration, distance)
                    .waitDuration(waitTime);
            return this;
        }

        /** Slides right by distance while fading between the given alpha values, then waits. */
        public SlideBuilder slideStepPath(int distance, int from, int to) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveFade(duration, distance, from, to)
                    .waitDuration(waitTime);
            return this;
        }

        /** Slides right by amount while fading in, waits, then fades out. */
        public SlideBuilder slideFadeIn(int amount) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveFade(duration, amount, 0, 100)
                    .waitDuration(waitTime)
                    .fadeDuration(secondDuration, 100, 0);
            return this;
        }

        /** Slides right by distance while fading in, then waits. */
        public SlideBuilder slideHold(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveFade(duration, distance, 0, 100)
                    .waitDuration(waitTime);
            return this;
        }

        /** Slides right by amount while fading in, then down by amount, then back left, waits, then fades out. */
        public SlideBuilder slideSwing(int amount) {
            // Net movement is amount right, amount down, then amount left, so the view ends amount
            // below where it started.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveFade(duration, amount, 0, 100)
                    .moveYDuration(duration, amount)
                    .moveDuration(duration, -amount)
                    .waitDuration(waitTime)
                    .fadeDuration(secondDuration, 100, 0);
            return this;
        }

        /** Moves away, waits, moves back, then waits. */
        public SlideBuilder slideReturn(int distance) {
            // Both moves use duration, and secondDuration is the trailing wait. Moves of distance
            // and -distance return the view to its start.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveDuration(duration, distance)
                    .waitDuration(waitTime)
                    .moveDuration(duration, -distance)
                    .waitDuration(secondDuration);
            return this;
        }

        /** Slides left from distance to -distance while fading in, waits, then fades out. */
        public SlideBuilder slideLeftFadeInOut(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .shiftFadeRelative(duration, distance, -distance, 0, 100)
                    .waitDuration(waitTime)
                    .fadeDuration(secondDuration, 100, 0);
            return this;
        }

        /** Slides up by distance, then waits. */
        public SlideBuilder slideUpStep(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .moveYDuration(duration, -distance)
                    .waitDuration(waitTime);
            return this;
        }
    }
}
