/*
 * Wraps Android property animation around one view. A builder picks the view, and start turns an
 * AnimParams into either a single ObjectAnimator or two ObjectAnimators inside an AnimatorSet. The
 * other methods control whichever animator is stored. Every lifecycle callback goes through
 * dispatchEvent to one EventListener as an integer code, and a normal finish also reaches the
 * EndListener. The cancel and end callbacks share the cancelled flag, so an end that follows a
 * cancel is not reported as a finish.
 */
package com.lib.fram.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.lib.with.util.StringUtils;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

public class AnimatorFactory {
    private AnimatorFactory() {
    }

    public static AnimatorBuilder createForView(Context context, View view) {
        return new AnimatorBuilder(context, view);
    }

    public static AnimatorBuilder createForTarget(Context context, AnimatedViewBuilder builder) {
        return new AnimatorBuilder(context, builder);
    }

    /**
     * The mode factories choose which child of the builder is animated: 3 the button, 2 the image
     * view, 1 the text view.
     */
    public static AnimatorBuilder createForMode3(Context context, AnimatedViewBuilder builder) {
        return new AnimatorBuilder(context, builder, 3);
    }

    public static AnimatorBuilder createForMode2(Context context, AnimatedViewBuilder builder) {
        return new AnimatorBuilder(context, builder, 2);
    }

    public static AnimatorBuilder createForMode1(Context context, AnimatedViewBuilder builder) {
        return new AnimatorBuilder(context, builder, 1);
    }

    public static class AnimatorBuilder {
        /**
         * Set only by the single-property path of start; the two-property path stores animatorSet
         * instead. cancel, pause and resume act on both fields when both are set.
         */
        ObjectAnimator objectAnimator;
        AnimatorSet animatorSet;
        EventListener updateListener;
        EndListener endListener;
        View view;
        Context context;
        AnimatedViewBuilder target;
        /**
         * Set by onAnimationCancel and cleared by the onAnimationEnd that follows; Android calls
         * end after cancel, so without it a cancelled run would report event 5 and call the
         * EndListener.
         */
        boolean cancelled;
        /**
         * Last value from the single-animator update listener; 0 before the first frame, and left
         * unchanged in two-property mode, which adds no update listener.
         */
        float currentValue;

        private AnimatorBuilder(Context context, View view) {
            this.context = context;
            this.view = view;
        }

        private AnimatorBuilder(Context context, AnimatedViewBuilder builder) {
            this.context = context;
            this.target = builder;
            this.view = builder.getViewGroup();
        }

        /**
         * Values other than 0 to 3 leave view null.
         */
        private AnimatorBuilder(Context context, AnimatedViewBuilder builder, int viewType) {
            this.context = context;
            this.target = builder;
            switch (viewType) {
                case 0:
                    view = builder.getViewGroup();
                    break;
                case 1:
                    view = builder.getTextView();
                    break;
                case 2:
                    view = builder.getImageView();
                    break;
                case 3:
                    view = builder.getButton();
                    break;
            }

        }

        private void notifyEnd() {
            if (endListener != null) {
                endListener.onEnd();
            }
        }

        // Event types: -1 update, 0 start, 1 pause, 2 resume, 3 repeat, 4 cancel, 5 end
        private void dispatchEvent(int eventType, ValueAnimator valueAnimator,
                                          Animator animator) {
            // Update events pass only the ValueAnimator and all other events only the Animator, so
            // in every shown call the unused argument is null.
            if (updateListener != null) {
                updateListener.onEvent(eventType, valueAnimator, animator);
            }
        }

        /**
         * Needs objectAnimator to exist already; start creates it just before this call. Timing
         * comes from AnimParams already converted to milliseconds.
         */
        private void startSingle(AnimParams animParams) {
            objectAnimator.setDuration(animParams.getDurationMillis());
            objectAnimator.setStartDelay(animParams.getStartDelayMillis());
            objectAnimator.setRepeatCount(animParams.getRepeatCount());
            objectAnimator.setRepeatMode(animParams.getRepeatMode());
            objectAnimator.setInterpolator(animParams.getInterpolator());
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // ofFloat produces Float values, so the cast unboxes them.
                    currentValue = (float)animation.getAnimatedValue();
                    dispatchEvent(-1, animation, null);
                }
            });
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    cancelled = true;
                    dispatchEvent(4, null, animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // An end after a cancel only clears the flag, so the next run reports
                    // normally.
                    if (cancelled)
                        cancelled = false;
                    else {
                        dispatchEvent(5, null, animation);
                        notifyEnd();
                    }
                }

                @Override
                public void onAnimationPause(Animator animation) {
                    super.onAnimationPause(animation);
                    dispatchEvent(1, null, animation);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    dispatchEvent(3, null, animation);
                }

                @Override
                public void onAnimationResume(Animator animation) {
                    super.onAnimationResume(animation);
                    dispatchEvent(2, null, animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    dispatchEvent(0, null, animation);
                }
            });
            objectAnimator.start();
        }

        /**
         * Cancelling triggers onAnimationCancel and then onAnimationEnd, which the flag reduces to
         * a single event 4.
         */
        public void cancel() {
            if (objectAnimator != null)
                objectAnimator.cancel();

            if (animatorSet != null)
                animatorSet.cancel();
        }

        public AnimatorBuilder setUpdateListener(EventListener updateListener) {
            this.updateListener = updateListener;
            return this;
        }

        public AnimatorBuilder setEndListener(EndListener endListener) {
            this.endListener = endListener;
            return this;
        }

        public void pause() {
            if (objectAnimator != null)
                objectAnimator.pause();

            if (animatorSet != null)
                animatorSet.pause();
        }

        /**
         * Restores translation, rotation, scale and alpha to identity values directly on the view;
         * it does not stop a running animator, which sets its property again on its next frame.
         */
        public void reset() {
            view.setTranslationX(0.0f);
            view.setTranslationY(0.0f);
            view.setRotationX(0.0F);
            view.setRotationY(0.0f);
            view.setRotation(0.0f);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            view.setAlpha(1.0f);
        }

        public void resume() {
            if (objectAnimator != null)
                objectAnimator.resume();

            if (animatorSet != null)
                animatorSet.resume();
        }

        public AnimatorBuilder start(AnimParams animParams) {
            // A non-empty secondary property name selects the two-animator path; otherwise one
            // animator runs, and a path overrides the property name when set.
            if (StringUtils.isNotEmpty(animParams.getSecondaryPropertyName())) {
                // Given a single value, ofFloat animates from the property's current value to
                // getStartX, so that value is the end point, not the start.
                ObjectAnimator firstAnim = ObjectAnimator.ofFloat(view, animParams.getPropertyName(),
                        animParams.getStartX(context));
                firstAnim.setDuration(animParams.getDurationMillis());
                firstAnim.setStartDelay(animParams.getStartDelayMillis());
                firstAnim.setRepeatCount(animParams.getRepeatCount());
                firstAnim.setRepeatMode(animParams.getRepeatMode());
                firstAnim.setInterpolator(animParams.getInterpolator());
                ObjectAnimator secondAnim = ObjectAnimator.ofFloat(view, animParams.getSecondaryPropertyName(),
                        animParams.getStartY(context));
                secondAnim.setDuration(animParams.getSecondaryDurationMillis());
                secondAnim.setStartDelay(animParams.getSecondaryStartDelayMillis());
                secondAnim.setRepeatCount(animParams.getSecondaryRepeatCount());
                secondAnim.setRepeatMode(animParams.getSecondaryRepeatMode());
                secondAnim.setInterpolator(animParams.getSecondaryInterpolator());
                animatorSet = new AnimatorSet();
                // Both animators start at the same time, each with its own duration, delay, repeat
                // settings and interpolator.
                animatorSet.playTogether(firstAnim, secondAnim);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        cancelled = true;
                        dispatchEvent(4, null, animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (cancelled)
                            cancelled = false;
                        else {
                            dispatchEvent(5, null, animation);
                            notifyEnd();
                        }
                    }

                    @Override
                    public void onAnimationPause(Animator animation) {
                        super.onAnimationPause(animation);
                        dispatchEvent(1, null, animation);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        super.onAnimationRepeat(animation);
                        dispatchEvent(3, null, animation);
                    }

                    @Override
                    public void onAnimationResume(Animator animation) {
                        super.onAnimationResume(animation);
                        dispatchEvent(2, null, animation);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        dispatchEvent(0, null, animation);
                    }
                });
                animatorSet.start();
            } else {
                objectAnimator = ObjectAnimator.ofFloat(view, animParams.getPropertyName(), animParams.getStartX(context));
                if (animParams.getPath() != null) {
                    // A path replaces the animator built just above: the view's X and Y follow the
                    // path's coordinates, and propertyName and startX are not used.
                    objectAnimator = ObjectAnimator.ofFloat(view, View.X, View.Y, animParams.getPath());
                }

                startSingle(animParams);
            }

            return this;
        }

        public float getCurrentValue() {
            return currentValue;
        }

        /**
         * Checks objectAnimator first and falls back to animatorSet; false when start has never
         * been called.
         */
        public boolean isRunning() {
            if (objectAnimator != null) {
                return objectAnimator.isRunning();
            }

            if (animatorSet != null) {
                return animatorSet.isRunning();
            }

            return false;
        }

        public interface EndListener {
            void onEnd();
        }

        /**
         * Receives the event codes listed above dispatchEvent.
         */
        public interface EventListener {
            void onEvent(int eventType, ValueAnimator valueAnimator, Animator animator);
        }
    }
}
