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

        private void notifyListener(StepListener target, int type) {
            if (target != null) {
                target.onStep(type);
            }
        }

        // --- Swing sequence ---

        /** Swing sequence: two swing steps. */
        public Builder swingTwice(AnimatedViewBuilder items, double swingValue, int midX, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, items)
                    .swingStep(swingValue, 0, 100 * midX)
                    .swingStep(swingValue, 100, 0)
                    .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                        @Override
                        public void onEnd() {
                            notifyListener(listener, 0);
                        }
                    });
            return this;
        }

        public Builder swingOut(AnimatedViewBuilder items, double swingValue, int midX, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, items)
                    .moveXYScale(swingValue, 0, -100 * midX, 120, 100)
                    .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                        @Override
                        public void onEnd() {
                            notifyListener(listener, 0);
                        }
                    });
            return this;
        }

        public Builder swingScaled(AnimatedViewBuilder view, double swingValue, double startScale, double midScale, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.GroupAnimator group = GroupAnimatorFactory.ofItems(context, view);
            group.shift(swingValue, (int)(100 * startScale), 0, (int) (100 * midScale), 0);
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
