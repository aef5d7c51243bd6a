/*
 * Builds step-by-step view animations and plays them on a set of target views, one step after
 * another. The factory methods wrap Views or AnimatedViewBuilders in an AnimSequence, whose
 * chained setters and run methods feed the inherited AnimationBatch helpers and set the shared
 * visible flag. Starting goes through startWithListener, which stores the FinishListener and calls
 * playFrom at index 0. The end callback of each step starts the next index, so steps run strictly
 * in order, and after the last one every target gets the requested visibility.
 */
package com.lib.fram.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

public class AnimSequenceFactory {
    private AnimSequenceFactory() {
    }

    public static AnimSequence createSequence(Context context, View... targets) {
        return new AnimSequence(context, targets);
    }

    public static AnimSequence createSequenceForTargets(Context context, AnimatedViewBuilder... targets) {
        return new AnimSequence(context, targets);
    }

    public static class AnimSequence extends AnimationBatch {
        /**
         * Kept across the whole chain of steps, because the end callbacks read it long after start
         * returns; a later start replaces it.
         */
        private FinishListener listener;

        private AnimSequence(Context context, View... targets) {
            super(context, targets);
        }

        private AnimSequence(Context context, AnimatedViewBuilder... targets) {
            super(context, targets);
        }

        /**
         * finishLastStep runs once when visible is set and once more for any non-zero
         * visibilityState, so both together call it twice before playback begins.
         */
        private void startWithListener(FinishListener listener, final int visibilityState) {
            this.listener = listener;
            if (visible)
                finishLastStep();

            if (visibilityState != 0) {
                finishLastStep();
            }

            playFrom(0, visibilityState);
        }

        private void playFrom(final int startFromIndex, final int visibilityState) {
            // Ends the recursion past the last step; with no steps at all nothing plays, no
            // visibility changes and the listener is never called.
            if (steps.size() <= startFromIndex) return;
            ViewAnimatorFactory.AnimationStep sequenceStep = steps.get(startFromIndex);
            Animation animation = sequenceStep.getAnimationSet();

            animation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                // Listener timing depends on visible. With three steps and visible true, the end
                // of step 1 (size minus 2) fires onFinished before step 2 starts; with visible
                // false it fires only after step 2, the last, ends. With one step and visible
                // true, index 0 never equals size minus 2 and the last-step branch skips the call,
                // so no notification happens.
                public void onAnimationEnd(Animation animation) {
                    if (steps.size() - 1 == startFromIndex) {
                        // After the last step: 0 = visible, 1 = invisible, 2 = gone
                        for (int i = 0; i < targets.size(); i++) {
                            // Values other than 0, 1 and 2 leave each target's visibility as it
                            // was.
                            switch (visibilityState) {
                                case 0:
                                    targets.get(i).setVisibility(View.VISIBLE);
                                    break;
                                case 1:
                                    targets.get(i).setVisibility(View.INVISIBLE);
                                    break;
                                case 2:
                                    targets.get(i).setVisibility(View.GONE);
                                    break;
                            }
                        }
                        if (!visible && listener != null) {
                            listener.onFinished();
                        }
                    } else {
                        if (visible && (steps.size() - 2 == startFromIndex) && listener != null) {
                            listener.onFinished();
                        }
                        playFrom(startFromIndex + 1, visibilityState);
                    }
                }
            });

            // Every target gets this step's animation set; the listener attached above is what
            // moves on to the next step.
            for (int i = 0; i < targets.size(); i++) {
                targets.get(i).startAnimation(steps.get(startFromIndex).getAnimationSet());
            }
        }

        public AnimSequence setStagger(double ratio) {
            this.setDelay(ratio);
            return this;
        }

        public AnimSequence startWithMode(int visibilityState, FinishListener listener) {
            startWithListener(listener, visibilityState);
            return this;
        }

        public AnimSequence start(FinishListener listener) {
            startWithListener(listener, 0);
            return this;
        }

        /**
         * Clears visible before commitStep, so the listener fires only after the final step ends.
         */
        public AnimSequence runOnce(double durationInSeconds) {
            visible = false;
            commitStep(durationInSeconds);
            return this;
        }

        /**
         * Sets visible, so the listener fires one step early, before the last step runs; the given
         * duration goes to setStagger while commitStep gets a fixed 0.01.
         */
        public AnimSequence runLooped(double durationInSeconds) {
            visible = true;
            resetMove();
            this.setStagger(durationInSeconds);
            commitStep(0.01);
            return this;
        }

        /**
         * Like runOnce, but first adds a zeroed move through resetMove.
         */
        public AnimSequence restartOnce(double durationInSeconds) {
            resetMove();
            visible = false;
            commitStep(durationInSeconds);
            return this;
        }

        /**
         * The fade, scale and move setters from here down all pass AnimationTargets.NONE_TARGET to
         * the inherited add methods and return this for chaining.
         */
        public AnimSequence setFade(float from, float to) {
            addFade(AnimationTargets.NONE_TARGET, from, to);
            return this;
        }

        public AnimSequence resetFade() {
            addFade(AnimationTargets.NONE_TARGET, 0.0F, 0.0F);
            return this;
        }

        public AnimSequence setFadeFull() {
            addFade(AnimationTargets.NONE_TARGET, 100.0F, 100.0F);
            return this;
        }

        public AnimSequence setScale(float xScale, float yScale) {
            addScale(AnimationTargets.NONE_TARGET, xScale, yScale);
            return this;
        }

        public AnimSequence resetScale() {
            addScale(AnimationTargets.NONE_TARGET, 100.0F, 100.0F);
            return this;
        }

        public AnimSequence setMove(float from, float to) {
            addMove(AnimationTargets.NONE_TARGET, from, to);
            return this;
        }

        public AnimSequence resetMove() {
            addMove(AnimationTargets.NONE_TARGET, 0.0F, 0.0F);
            return this;
        }

        public AnimSequence setMoveTo(float from, float to, float xRotation, float yRotation) {
            addMoveTo(AnimationTargets.NONE_TARGET, from, to, xRotation, yRotation);
            return this;
        }

        public interface FinishListener {
            void onFinished();
        }
    }
}
