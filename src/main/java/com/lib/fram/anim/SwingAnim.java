/*
 * Supplies SwingBuilder objects, a new one per level call, that build slide and nudge chains
 * between two points or along a three-point path. The presets that take a target turn absolute
 * coordinates into offsets from that target by subtracting its getScreenX and getScreenY at build
 * time. The target should therefore be in place before the preset is called, and a later move of
 * the target isn't reflected in the chain. Timing comes from the inherited fields, which the
 * chainable setters fill and which must be set before the preset runs.
 */
package com.lib.fram.anim;

import com.lib.with.vtil.ViewAnimationFactory;

/**
 * Swing animation configurer for a view.
 *
 */
public class SwingAnim {

    private static SwingAnim instance;

    private SwingAnim() {
    }

    private SwingBuilder create(int level) {
        return new SwingBuilder(level);
    }

    /** Creates a builder with level 2. */
    public static SwingBuilder levelTwo() {
        if (instance == null) {
            instance = new SwingAnim();
        }
        return instance.create(2);
    }

    /** Creates a builder with level 1. */
    public static SwingBuilder levelOne() {
        if (instance == null) {
            instance = new SwingAnim();
        }
        return instance.create(1);
    }

    /** Creates a builder with level 0. */
    public static SwingBuilder levelZero() {
        if (instance == null) {
            instance = new SwingAnim();
        }
        return instance.create(0);
    }

    public static class SwingBuilder extends ViewAnimator {

        public SwingBuilder(int level) {
            super(level);
            // waitTime defaults to 0, so the wait in slideBetweenThenWait and the hold in
            // swingOnView last 0 unless a setter raises them.
            duration = 0.5; waitTime = 0.0; secondDuration = 0.0; startOffset = 0.0;
        }

        /** Slides between two points, then waits. */
        public SwingBuilder slideBetweenThenWait(int fromX, int fromY, int toX, int toY) {
            // slideXY takes the x pair before the y pair, so the arguments are reordered from this
            // method's (fromX, fromY, toX, toY).
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .slideXY(duration, fromX, toX, fromY, toY)
                    .waitDuration(waitTime);
            return this;
        }

        /** Slides between two points. */
        public SwingBuilder slideBetween(int fromX, int fromY, int toX, int toY) {
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .slideXY(duration, fromX, toX, fromY, toY);
            return this;
        }

        /** Moves along a three-part path relative to the target's position: grows and fades in to the middle point, waits, then shrinks and fades out to the end point. */
        public SwingBuilder swingOnView(ViewAnimationFactory.AnimatedViewBuilder target, int fromX, int fromY, int midX, int midY, int toX, int toY) {
            // Every coordinate is made relative to the target. With the target at screen x 200 and
            // fromX 50, midX 300, toX 400, the x offsets run from -150 to 100, hold at 100, then
            // run from 100 to 200. Both moving phases use duration, the hold uses waitTime, and
            // secondDuration isn't read.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .slideXYScaleFade(duration,
                            fromX - target.getScreenX(),
                            midX - target.getScreenX(),
                            fromY - target.getScreenY(),
                            midY - target.getScreenY(),
                            0, 100, 0, 100)
                    .slideXY(waitTime,
                            midX - target.getScreenX(),
                            midX - target.getScreenX(),
                            midY - target.getScreenY(),
                            midY - target.getScreenY())
                    .slideXYScaleFade(duration,
                            midX - target.getScreenX(),
                            toX - target.getScreenX(),
                            midY - target.getScreenY(),
                            toY - target.getScreenY(),
                            100, 0, 100, 0);
            return this;
        }

        /** Moves to a point relative to the target's position. */
        public SwingBuilder swingToPoint(ViewAnimationFactory.AnimatedViewBuilder target, int xPos, int yPos) {
            // With the target at (100, 40) and a point of (160, 40), the nudge receives (60, 0).
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .nudgePercentDuration(duration,
                            xPos - target.getScreenX(),
                            yPos - target.getScreenY());
            return this;
        }

        /** Slides between two points relative to the target's position. */
        public SwingBuilder slideBetweenOnView(ViewAnimationFactory.AnimatedViewBuilder target, int fromX, int fromY, int toX, int toY) {
            // Uses the same reordering as slideBetween, with each coordinate shifted by the
            // target's screen position.
            animator = GroupAnimatorFactory.create().setStartOffset(startOffset).setClearOnEnd(clearOnEnd)
                    .slideXY(duration,
                            fromX - target.getScreenX(),
                            toX - target.getScreenX(),
                            fromY - target.getScreenY(),
                            toY - target.getScreenY());
            return this;
        }

        public SwingBuilder enableClearOnEnd() {
            clearOnEnd = true;
            return this;
        }

        public SwingBuilder setClearOnEnd(boolean active) {
            clearOnEnd = active; return this;
        }

        public SwingBuilder setStartOffset(double bd) {
            startOffset = bd;
            return this;
        }

        public SwingBuilder setSecondDuration(double r) {
            secondDuration = r;
            return this;
        }

        public SwingBuilder setDuration(double s) {
            duration = s; return this;
        }

        public SwingBuilder setDurationAndWaitTime(double s1, double e2) {
            duration = s1; waitTime = e2;
            return this;
        }

        public SwingBuilder setTimings(double x, double y, double z) {
            // The order is duration, waitTime, secondDuration.
            duration = x; waitTime = y; secondDuration = z; return this;
        }

        public SwingBuilder setWaitTime(double o) {
            waitTime = o; return this;
        }
    }
}
