/*
 * Plays a two-part effect on one view: an overshooting scale-up from the centre, a pause, then an
 * anticipating scale-down, and finally a callback. start chains these through finish listeners.
 * The end of the first AnimationSetRunner starts a delay timer, the timer's end starts the second
 * runner, and that runner's end calls the ChainListener.
 */
package com.lib.fram.anim;

import android.view.View;
import android.view.animation.Animation;

import com.lib.with.util.HandlerTimerFactory;

public class ChainAnimation {

    private ChainAnimation() {

    }

    public static ChainBuilder create(View target, double duration) {

        return new ChainBuilder(target, duration);
    }

    static public class ChainBuilder {

        private View view;
        private double duration;
        private InterpolatorAnimations.InterpolatedAnimation scaleAnim;
        private InterpolatorAnimations.InterpolatedAnimation fadeAnim;

        private ChainBuilder(View view, double duration) {

            this.view = view;
            // duration is the pause between the two animations, in seconds, not their length; both
            // animations start out at 0.4 seconds.
            this.duration = duration;
            this.scaleAnim =
                InterpolatorAnimations.overshoot(
                    AnimationFactory.scale().scaleUpCenter())
                    .setDurationSeconds(0.4);

            this.fadeAnim =
                InterpolatorAnimations.anticipate(
                    AnimationFactory.scale().scaleDownCenter())
                    .setDurationSeconds(0.4);
        }

        private Animation animation;

        public ChainBuilder setDuration(double duration) {

            // Changes only the lengths of the two animations; the pause given at creation stays.
            // With create(view, 2) and setDuration(0.5), start runs 0.5 s up, pauses 2 s, then
            // runs 0.5 s down.
            scaleAnim.setDurationSeconds(duration);
            fadeAnim.setDurationSeconds(duration);

            return this;
        }

        // Plays the first animation, waits for the given duration, then plays the second one
        public ChainBuilder start(ChainListener chainListener) {

            listener = chainListener;

            // Keeps the first animation in the animation field; the second is taken from fadeAnim
            // once the pause ends.
            animation = scaleAnim.getAnimation();

            AnimationTargets.create(
                view,
                animation).start(new AnimationTargets.AnimationSetRunner.SetFinishListener() {

                @Override
                public void onFinish() {

                    HandlerTimerFactory.delayTimerSeconds(duration).start(
                        new HandlerTimerFactory.DelayTimer.DelayCallback() {

                            @Override
                            public void onFinish() {

                                AnimationTargets.create(
                                    view,
                                    fadeAnim.getAnimation()).start(new AnimationTargets.AnimationSetRunner.SetFinishListener() {

                                    @Override
                                    public void onFinish() {

                                        // A null listener is allowed; the chain still plays to the
                                        // end.
                                        if (listener != null) {

                                            listener.onFinish();
                                        }
                                    }
                                });
                            }
                        });
                }
            });

            return this;
        }

        public interface ChainListener {

            void onFinish();
        }

        private ChainListener listener;
    }
}
