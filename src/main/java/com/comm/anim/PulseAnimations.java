/*
 * Builds two three-step pulse animations for a set of views and calls a StepListener when each one
 * ends. create wraps a Context. pulseUp and pulseDown pass it and the AnimatedViewBuilder to
 * GroupAnimatorFactory.ofItems and queue a fade-scale in, a hold lasting zCap and a fade-scale
 * out. They start the group with startDelayedWithListener and return the builder.
 */
package com.comm.anim;

import android.content.Context;

import com.lib.fram.anim.GroupAnimatorFactory.GroupAnimator.GroupEndListener;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

import static com.lib.fram.anim.GroupAnimatorFactory.ofItems;

public class PulseAnimations {
    private PulseAnimations() {
    }

    public static PulseBuilder create(Context context) {
        return new PulseBuilder(context);
    }

    public static class PulseBuilder {
        private Context context;
        /**
         * Overwritten by each pulse call with that call's listener.
         */
        private StepListener callback;

        private PulseBuilder(Context context) {
            this.context = context;
        }

        private void notifyCallback(int step) {
            if (callback != null) {
                callback.onStep(step);
            }
        }

        /**
         * Total length is twice intervalCap plus zCap. With intervalCap 0.3 and zCap 1 the steps
         * last 0.3, 1 and 0.3. The middle step keeps both values at 200, where the first step ends
         * and the last begins.
         */
        public PulseBuilder pulseUp(AnimatedViewBuilder set, double intervalCap, double zCap, final StepListener listener) {
            callback = listener;

            ofItems(context, set).
                    fadeScaleDuration(intervalCap, 0, 100, 100, 200).
                    scale(zCap, 200, 200).
                    fadeScaleDuration(intervalCap, 100, 0, 200, 100).
                    startDelayedWithListener(2, new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onStep(0);
                        }
                    });
            return this;
        }

        /**
         * Same timing as pulseUp, with the values running 70 to 100, holding at 100, then 100 to
         * 70.
         */
        public PulseBuilder pulseDown(AnimatedViewBuilder set, double intervalCap, double zCap, final StepListener listener) {
            callback = listener;

            ofItems(context, set).
                    fadeScaleDuration(intervalCap, 0, 100, 70, 100).
                    scale(zCap, 100, 100).
                    fadeScaleDuration(intervalCap, 100, 0, 100, 70).
                    startDelayedWithListener(2, new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onStep(0);
                        }
                    });
            return this;
        }

        /**
         * Both pulses pass 0 to onStep.
         */
        public interface StepListener {
            void onStep(int type);
        }
    }
}
