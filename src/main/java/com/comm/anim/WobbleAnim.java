/*
 * Shakes a group of items in short Y steps through GroupAnimatorFactory and reports step 0 to the
 * listener given in the call when the group ends. create returns a Builder bound to the Context
 * used to build the group.
 */
package com.comm.anim;

import android.content.Context;

import com.lib.fram.anim.GroupAnimatorFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

/**
 * Static utility class for wobble-based groups of animations.
 */
public class WobbleAnim {
    private WobbleAnim() {}

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private Context context;
        /**
         * Each call overwrites this field, but the end callback reads the listener argument of
         * wobble rather than this field.
         */
        private StepListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        private void notifyListener(int type) {
            if (listener != null) {
                listener.onStep(type);
            }
        }

        // --- Wobble sequence ---

        /** Wobble sequence: two rounds of four Y moves, each round followed by a pause */
        public Builder wobble(AnimatedViewBuilder items, StepListener listener) {
            this.listener = listener;
            // The first round begins with -3 rather than -4, so its moves sum to +1, while the
            // second round sums to 0. Eight 0.2 moves and two 0.8 waits add up to 3.2, after a
            // start offset taken from the range 0.0 to 3.0.
            GroupAnimatorFactory.ofItems(context, items)
                .setStartOffsetRange(0.0, 3.0)
                .moveYDuration(0.2, -3)
                .moveYDuration(0.2, 4)
                .moveYDuration(0.2, -4)
                .moveYDuration(0.2, 4)
                .waitDuration(0.8)
                .moveYDuration(0.2, -4)
                .moveYDuration(0.2, 4)
                .moveYDuration(0.2, -4)
                .moveYDuration(0.2, 4)
                .waitDuration(0.8)
                .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         if (listener != null) listener.onStep(0);
                     }
                 });
            return this;
        }

        public interface StepListener {
            void onStep(int step);
        }
    }
}
