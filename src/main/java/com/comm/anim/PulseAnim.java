/*
 * Builds and starts a pulsing scale animation over a group of views, then reports its end through
 * a callback. create gives a Builder bound to a Context. play stores the listener, chains numSteps
 * grow-and-shrink pairs onto a group animator and starts it. The group's end event calls the
 * listener with 0.
 */
package com.comm.anim;

import android.content.Context;

import com.lib.fram.anim.GroupAnimatorFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

/**
 * Static utility class for pulse-based groups of animations.
 */
public class PulseAnim {
    private PulseAnim() {}

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private Context context;
        /**
         * Overwritten by each play call and read only when a group ends, so an earlier group
         * ending late notifies the newest listener.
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

        /** Repeats a group pulse animation numSteps times. */
        public Builder play(int numSteps, AnimatedViewBuilder items, StepListener listener) {
            this.listener = listener;
            repeatPulse(numSteps, GroupAnimatorFactory.ofItems(context, items).setStartOffset(2.0)).startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                @Override
                public void onEnd() {
                    // Zero is the only step value this class ever sends.
                    notifyListener(0);
                }
            });
            return this;
        }

        /** Appends count pulse steps to the group. */
        private GroupAnimatorFactory.GroupAnimator repeatPulse(int count, GroupAnimatorFactory.GroupAnimator group) {
            for (int i = 0; i < count; i ++) {
                // Each step goes from 100 to 108 and back, so count 3 chains six scale calls, and
                // a count of zero or less adds none.
                group.scale(2.0, 100, 108)
                     .scale(2.0, 108, 100);
            }
            return group;
        }

        public interface StepListener {
            void onStep(int step);
        }
    }
}
