package com.lib.fram.anim;

import com.lib.with.util.PercentFactory;
import com.lib.with.util.RandomUtil;

/**
 * Shake view animation configurer.
 *
 */
public class ShakeAnim {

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
            startX = 0.3; startY = 1.0; endX = 0.5; endY = 0.0;
        }

        private int randomOffset(int amount, boolean allowNegative) {
            int factor = RandomUtil.getGenerator().nextIntInRange(1, 3);
            int value = PercentFactory.create().valueFromPercentInt(amount, factor * 10);
            if (allowNegative && RandomUtil.getGenerator().oneIn(2)) {
                return -value;
            }
            return value;
        }

        /** Starts offset on both axes, moves back while scaling in, then waits. */
        public ShakeBuilder slideInFromEdge(int horizontal, int vertical) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(true)
                    .moveXYResetScale(-horizontal, -vertical)
                    .moveXYScale(startX, horizontal, vertical, 0, 100)
                    .waitDuration(startY);
            return this;
        }

        /** Starts offset on both axes, moves back while scaling and spinning in, then waits. */
        public ShakeBuilder slideInPath(int horizontal, int vertical) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(true)
                    .moveXYResetScale(-horizontal, -vertical)
                    .moveXYScaleSpin(startX, horizontal, vertical, 0, 100, 0, 100)
                    .waitDuration(startY);
            return this;
        }

        /** Starts offset by -distance, slides back in while scaling, then waits. */
        public ShakeBuilder slideInLeft(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(true)
                    .moveYResetScale(-distance)
                    .moveYScale(startX, distance, 0, 100)
                    .waitDuration(startY);
            return this;
        }

        /** Starts offset by distance, slides back in while scaling, then waits. */
        public ShakeBuilder slideInRight(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(true)
                    .moveResetScale(distance)
                    .moveScale(startX, -distance, 0, 100)
                    .waitDuration(startY);
            return this;
        }

        /** Starts offset, holds for the pause, then slides back while scaling out. */
        public ShakeBuilder slideInWithDelay(int distance, double pause) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(true)
                    .moveResetScale(distance)
                    .scaleDuration(pause, 100, 100)
                    .moveScale(startX, -distance, 100, 0);
            return this;
        }

        /** Starts offset by -distance, slides back in while scaling, then waits. */
        public ShakeBuilder slideOutLeft(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(true)
                    .moveResetScale(-distance)
                    .moveScale(startX, distance, 0, 100)
                    .waitDuration(startY);
            return this;
        }

        /** Starts offset by distance, slides back in while scaling, then waits. */
        public ShakeBuilder slideOutRight(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(true)
                    .moveYResetScale(distance)
                    .moveYScale(startX, -distance, 0, 100)
                    .waitDuration(startY);
            return this;
        }

        /** Slides in, then jitters with random amplitude. */
        public ShakeBuilder shakeRandom(int amount) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(true)
                    .moveYResetScale(-amount)
                    .moveYScale(startX, amount, 0, 100)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .nudgeStep(startX, randomOffset(amount, true), amount)
                    .waitDuration(startY);
            return this;
        }

        /** Starts offset by distance, moves back, then waits. */
        public ShakeBuilder bounceUp(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(true)
                    .moveResetScale(distance)
                    .moveDuration(startX, -distance)
                    .waitDuration(startY);
            return this;
        }

        /** Starts offset by -distance, moves back, waits, then moves on. */
        public ShakeBuilder bounceDown(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(true)
                    .moveResetScale(-distance)
                    .moveDuration(startX, distance)
                    .waitDuration(startY)
                    .moveDuration(endX, distance);
            return this;
        }

        /** Starts offset by -distance, moves back, then waits. */
        public ShakeBuilder bounceBack(int distance) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(true)
                    .moveResetScale(-distance)
                    .moveDuration(startX, distance)
                    .waitDuration(startY);
            return this;
        }

        /** Starts offset, holds for the pause, moves back, then waits. */
        public ShakeBuilder bounceWithDelay(int distance, double pause) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(true)
                    .moveResetScale(-distance)
                    .scaleDuration(pause, 100, 100)
                    .moveDuration(startX, distance)
                    .waitDuration(startY);
            return this;
        }

        /** Starts offset by distance, moves by -targetY, then waits. */
        public ShakeBuilder bounceTo(int distance, int targetY) {
            animator = GroupAnimatorFactory.create().setStartOffset(endY).setClearOnEnd(true)
                    .moveYResetScale(distance)
                    .moveYDuration(startX, -targetY)
                    .waitDuration(startY);
            return this;
        }

        public ShakeBuilder enableReverse() { started = true; return this; }

        public ShakeBuilder setReverse(boolean active) { started = active; return this; }

        public ShakeBuilder setBounce(double bd) { endY = bd; return this; }

        public ShakeBuilder setRate(double r) { endX = r; return this; }

        public ShakeBuilder setScale(double s) { startX = s; return this; }

        public ShakeBuilder setScaleRate(double s, double e) {
            startX = s; startY = e; return this;
        }

        public ShakeBuilder setVector(double x, double y, double z) {
            startX = x; startY = y; endX = z; return this;
        }

        public ShakeBuilder setOffset(double o) { startY = o; return this; }
    }
}
