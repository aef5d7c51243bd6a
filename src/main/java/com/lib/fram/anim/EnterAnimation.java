/*
 * Plays an entrance on one view: a decelerating slide-down-in together with a plain fade-in,
 * started as one set, and then calls the EnterListener when the set ends.
 */
package com.lib.fram.anim;

import android.view.View;
import android.view.animation.Animation;

public class EnterAnimation {

    private EnterAnimation() {

    }

    public static EnterAnimation.EnterBuilder create(View target, double duration) {

        return new EnterAnimation.EnterBuilder(target, duration);
    }

    static public class EnterBuilder {

        private View view;
        private double duration;
        private InterpolatorAnimations.InterpolatedAnimation slideAnim;
        private InterpolatorAnimations.InterpolatedAnimation fadeAnim;

        private EnterBuilder(View view, double duration) {

            this.view = view;
            this.duration = duration;
            // The slide lasts 70% of the duration and the fade all of it, so with duration 1.0 the
            // slide ends at 0.7 s and the fade at 1.0 s.
            this.slideAnim =
                InterpolatorAnimations.decelerate(
                    AnimationFactory.translate().slideDownIn())
                    .setDurationSeconds(duration * 0.7);

            this.fadeAnim =
                InterpolatorAnimations.plain(
                    AnimationFactory.alpha().fadeIn())
                    .setDurationSeconds(duration);
        }

        private EnterBuilder.EnterListener listener;
        private Animation animation;

        public interface EnterListener {

            void onFinish();
        }

        public EnterBuilder start(EnterBuilder.EnterListener enterListener) {

            listener = enterListener;

            // Both animations go into one AnimationSetRunner, so they start together and the
            // listener waits for the set's end.
            AnimationTargets.create(
                view,
                slideAnim.getAnimation(),
                fadeAnim.getAnimation()).start(new AnimationTargets.AnimationSetRunner.SetFinishListener() {

                @Override
                public void onFinish() {

                    // A null listener is allowed; the animations still run.
                    if (listener != null) {

                        listener.onFinish();
                    }
                }
            });

            return this;
        }
    }
}
