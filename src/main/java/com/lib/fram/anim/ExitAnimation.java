/*
 * Plays an exit on one view: a decelerating slide-up-out together with a plain fade-out, started
 * as one set, followed by the ExitListener when the set ends.
 */
package com.lib.fram.anim;

import android.view.View;
import android.view.animation.Animation;

public class ExitAnimation {

    private ExitAnimation() {

    }

    public static ExitAnimation.ExitBuilder create(View target, double duration) {

        return new ExitAnimation.ExitBuilder(target, duration);
    }

    static public class ExitBuilder {

        private Animation animation;
        private View view;
        private double duration;
        private InterpolatorAnimations.InterpolatedAnimation slideAnim;
        private InterpolatorAnimations.InterpolatedAnimation fadeAnim;

        private ExitBuilder(View view, double duration) {

            this.view = view;
            this.duration = duration;

            // The slide gets 70% of the duration and the fade all of it: duration 2.0 gives 1.4 s
            // and 2.0 s.
            this.slideAnim =
                InterpolatorAnimations.decelerate(
                    AnimationFactory.translate().slideUpOut())
                    .setDurationSeconds(duration * 0.7);

            this.fadeAnim =
                InterpolatorAnimations.plain(
                    AnimationFactory.alpha().fadeOut())
                    .setDurationSeconds(duration);
        }

        private ExitAnimation.ExitBuilder.ExitListener listener;

        public interface ExitListener {

            void onFinish();
        }

        public ExitAnimation.ExitBuilder start(ExitAnimation.ExitBuilder.ExitListener exitListener) {

            listener = exitListener;

            // Both animations are started together as one set; the callback follows the end of the
            // set.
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
