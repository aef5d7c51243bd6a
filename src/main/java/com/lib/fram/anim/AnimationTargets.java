/*
 * Integer target ids used to tag animation parts, plus a runner that plays several Animation
 * objects together on one view. create wraps the animations in an AnimationSetRunner. start
 * registers a finish callback and starts the set on the view, and isRunning reports whether that
 * set is between its start and its end.
 */
package com.lib.fram.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public class AnimationTargets {

    /**
     * Left at the int default of 0.
     */
    public static int NONE_TARGET;
    public static int TARGET_ALPHA = 1;
    public static int TARGET_SCALE = 2;
    public static int TARGET_ROTATE = 3;
    public static int TARGET_TRANSLATE = 4;
    public static int TARGET_X = 5;
    public static int TARGET_Y = 6;
    public static int TARGET_Z = 7;
    public static int TARGET_MOVE = 8;

    private AnimationTargets() {

    }

    public static AnimationSetRunner create(View view, Animation... animations) {

        return new AnimationSetRunner(view, animations);
    }

    static public class AnimationSetRunner {

        private View view;
        private AnimationSet set;

        private AnimationSetRunner(View view, Animation... animations) {

            this.view = view;
            // false means each added animation keeps its own interpolator instead of sharing the
            // set's.
            set = new AnimationSet(false);

            for (Animation animation : animations) {

                set.addAnimation(animation);
            }
        }

        private SetFinishListener listener;

        public interface SetFinishListener {

            void onFinish();
        }

        public AnimationSetRunner start(SetFinishListener mSetFinishListener) {

            listener = mSetFinishListener;

            set.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // The callback fires when the whole set ends; a null listener is allowed.
                    if (listener != null) {

                        listener.onFinish();
                    }
                }
            });

            view.startAnimation(set);

            return this;
        }

        public boolean isRunning() {

            // False before start and again after the set has ended.
            return set.hasStarted() && !set.hasEnded();
        }
    }
}
