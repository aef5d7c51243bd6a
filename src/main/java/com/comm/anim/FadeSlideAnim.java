/*
 * Moves groups of items vertically by one shared offset through GroupAnimatorFactory and reports
 * completion to a StepListener. create returns a Builder bound to a Context. slideUp, jumpUp and
 * slideDown each build one group, start it, and pass step 0 to the listener given in that call
 * when the group ends.
 */
package com.comm.anim;

import android.content.Context;

import com.lib.fram.anim.GroupAnimatorFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

/**
 * Static utility class for vertical slide-based groups of animations.
 */
public class FadeSlideAnim {
    private FadeSlideAnim() {}

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private Context context;
        /**
         * Each call overwrites this field, but the end callbacks read the listener argument of
         * their own call rather than this field.
         */
        private StepListener listener;
        /**
         * All three methods share this value, so changing it moves every slide endpoint together.
         */
        private int offset = -89;
        private Builder(Context context) {
            this.context = context;
        }

        private void notifyListener(int type) {
            if (listener != null) {
                listener.onStep(type);
            }
        }

        public Builder slideUp(AnimatedViewBuilder items, StepListener listener) {
            this.listener = listener;
            // This is the only method here that builds its group with ofItemsChained; the others
            // use ofItems.
            GroupAnimatorFactory.ofItemsChained(context, items)
                 .moveYDuration(0.4, offset)
                 .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         if (listener != null) listener.onStep(0);
                     }
                 });
            return this;
        }

        public Builder jumpUp(AnimatedViewBuilder items, StepListener listener) {
            this.listener = listener;
            // Passes offset as both slide values with a 0.001 duration, in contrast to slideDown's
            // 0.5 from offset to 0.
            GroupAnimatorFactory.ofItems(context, items)
                    .slideDuration(0.001, offset, offset)
                    .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onStep(0);
                        }
                    });
            return this;
        }

        public Builder slideDown(AnimatedViewBuilder items, StepListener listener) {
            this.listener = listener;
            // With offset at -89, the slide values run from -89 to 0 over 0.5.
            GroupAnimatorFactory.ofItems(context, items)
                 .slideDuration(0.5, offset, 0)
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
