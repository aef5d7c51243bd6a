/*
 * Runs swing, shift and move-scale steps on item groups through GroupAnimatorFactory, multiplying
 * unit counts by 100 before passing them on. create yields a Builder bound to a Context. Each
 * public method builds one group, starts it, and when it ends passes step 0 to the listener given
 * in that call through the two-argument notifyListener.
 */
package com.comm.anim;

import android.content.Context;

import com.lib.fram.anim.GroupAnimatorFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

/**
 * Static utility class for swing-based groups of animations.
 */
public class SwingAnim {
    private SwingAnim() {}

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private Context context;
        private StepListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        private void notifyListener(int type) {
            if (listener != null) {
                listener.onStep(type);
            }
        }

        /**
         * Every end callback in this class uses this overload with the listener argument of its
         * own call, so a null listener is skipped and an earlier call keeps its own listener.
         */
        private void notifyListener(StepListener target, int type) {
            if (target != null) {
                target.onStep(type);
            }
        }

        // --- Swing sequence ---

        /** Swing sequence: two swing steps, down by 100 * yUnits, then right by 100. */
        public Builder swingTwice(AnimatedViewBuilder items, double swingValue, int yUnits, StepListener listener) {
            this.listener = listener;
            // With yUnits 2, the first step gets (0, 200) and the second gets (100, 0). swingValue
            // goes unchanged as the first argument of both steps.
            GroupAnimatorFactory.ofItems(context, items)
                    .swingStep(swingValue, 0, 100 * yUnits)
                    .swingStep(swingValue, 100, 0)
                    .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                        @Override
                        public void onEnd() {
                            notifyListener(listener, 0);
                        }
                    });
            return this;
        }

        public Builder moveUpAndShrink(AnimatedViewBuilder items, double swingValue, int yUnits, StepListener listener) {
            this.listener = listener;
            // With yUnits 2, the Y value is -200 and the scale values run from 120 to 100.
            GroupAnimatorFactory.ofItems(context, items)
                    .moveXYScale(swingValue, 0, -100 * yUnits, 120, 100)
                    .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                        @Override
                        public void onEnd() {
                            notifyListener(listener, 0);
                        }
                    });
            return this;
        }

        public Builder slideIntoPlaceFrom(AnimatedViewBuilder view, double swingValue, double xUnits, double yUnits, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.GroupAnimator group = GroupAnimatorFactory.ofItems(context, view);
            // The casts truncate toward zero, so xUnits 1.5 gives 150, yUnits -0.25 gives -25, and
            // 0.005 gives 0. Both end values are 0.
            group.shift(swingValue, (int)(100 * xUnits), 0, (int) (100 * yUnits), 0);
            group.startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                @Override
                public void onEnd() {
                    notifyListener(listener, 0);
                }
            });
            return this;
        }

        public Builder swingBack(AnimatedViewBuilder items, double swingValue, StepListener listener) {
            this.listener = listener;
            // This is the same shift call as slideIntoPlaceFrom with xUnits 0 and yUnits 1, using
            // fixed values (0, 0, 100, 0).
            GroupAnimatorFactory.GroupAnimator group = GroupAnimatorFactory.ofItems(context, items)
                    .shift(swingValue, 0, 0, 100, 0);
            group.startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                @Override
                public void onEnd() {
                    notifyListener(listener, 0);
                }
            });
            return this;
        }

        public interface StepListener {
            void onStep(int step);
        }
    }
}
