/*
 * Shakes a header group and, if one is given, a list group in parallel through
 * GroupAnimatorFactory. Only the header group's end is reported, as step 0 to the listener given
 * in the call. create returns a Builder bound to the Context used to build both groups.
 */
package com.comm.anim;

import android.content.Context;

import com.lib.fram.anim.GroupAnimatorFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

/**
 * Static utility class for zigzag-based groups of animations.
 */
public class ZigzagAnim {
    private ZigzagAnim() {}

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

        // --- Zigzag sequence ---

        public Builder zigzagShake(AnimatedViewBuilder header, AnimatedViewBuilder list, StepListener listener) {
            this.listener = listener;
            // The header steps sum to 0 in X and -1 in Y. Eight 0.05 steps, one 0.1 step and a 0.2
            // wait add up to 0.7.
            GroupAnimatorFactory.ofItems(context, header)
                 .swingStep(0.05, -2, -2)
                 .swingStep(0.05, 1, 2)
                 .swingStep(0.05, 0, -2)
                 .swingStep(0.05, 1, 2)
                 .swingStep(0.05, -1, -2)
                 .swingStep(0.05, 1, 1)
                 .swingStep(0.05, 0, -1)
                 .swingStep(0.05, -1, 0)
                 .swingStep(0.1, 1, 1)
                 .waitDuration(0.2)
                 .startDelayedWithListener(0, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         if (listener != null) listener.onStep(0);
                     }
                 });
                 // list is optional: when it is null only the header animates. When it is given,
                 // its group starts with a delay argument of 2 and has no listener, so its end is
                 // never reported.
                 if (list != null) {
                     // The list steps add up to 0.75: 0.2, then five 0.05 steps, a 0.2 wait, and a
                     // final 0.1 fade and scale from 100 down to 30 and 0.
                     GroupAnimatorFactory.ofItems(context, list)
                         .moveFadeScale(0.2, 90, 20, 80, 30, 100)
                         .moveXYFade(0.05, -1, -1, 80, 90)
                         .moveXYFade(0.05, 1, 2, 90, 100)
                         .moveYDuration(0.05, -2)
                         .moveYDuration(0.05, 2)
                         .swingStep(0.05, -1, 1)
                         .waitDuration(0.2)
                         .fadeScaleDuration(0.1, 100, 30, 100, 0)
                         .startDelayed(2);
                 }
            return this;
        }

        public interface StepListener {
            void onStep(int step);
        }
    }
}
