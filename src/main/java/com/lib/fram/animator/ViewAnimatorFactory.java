/*
 * Moves a view to screen coordinates with the view's ViewPropertyAnimator and reports its
 * on-screen position during and after the move. A builder keeps the animator from view.animate(),
 * an interpolator chosen from AnimParams codes and a start delay, and translateTo applies them and
 * starts the motion. The listener setters reinstall the animator callbacks. The cancel and end
 * callbacks share the cancelled flag, which keeps a cancelled move from being reported as
 * finished.
 */
package com.lib.fram.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

public class ViewAnimatorFactory {
    private ViewAnimatorFactory() {
    }

    public static ViewAnimatorBuilder createForView(Context context, View view) {
        return new ViewAnimatorBuilder(context, view);
    }

    public static ViewAnimatorBuilder createForTarget(Context context, AnimatedViewBuilder builder) {
        // Always animates the builder's view group.
        return new ViewAnimatorBuilder(context, builder.getViewGroup());
    }

    public static class ViewAnimatorBuilder {
        double startDelaySeconds;
        ViewPropertyAnimator animator;
        UpdateListener updateListener;
        TimeInterpolator interpolator;
        View view;
        Context context;
        PositionEndListener endListener;
        boolean cancelled;

        private ViewAnimatorBuilder(Context context, View view) {
            this.context = context;
            this.view = view;
        }

        private void notifyEnd(int actualX, int actualY) {
            if (endListener != null) {
                endListener.onEnd(actualX, actualY);
            }
        }

        private void notifyUpdate(int actualX, int actualY) {
            if (updateListener != null) {
                updateListener.onUpdate(actualX, actualY);
            }
        }

        /**
         * view.animate() returns one shared animator per view, so listeners set here replace
         * earlier ones on that view. The captured updateMode decides whether an end also sends a
         * final update, so whichever listener setter ran last decides it; an update listener set
         * earlier stays on the animator after a later setupAnimator(false).
         */
        private void setupAnimator(final boolean updateMode) {
            animator = view.animate();
            if (updateMode) {
                animator.setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int[] pos = new int[2];
                        // Reads the view's top-left corner in screen pixels on every frame.
                        view.getLocationOnScreen(pos);
                        notifyUpdate(pos[0], pos[1]);
                    }
                });
            }
            animator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Android calls end after cancel; here that end only clears the flag, so
                    // neither listener hears about a cancelled move.
                    if (cancelled)
                        cancelled = false;
                    else {
                        int[] pos = new int[2];
                        view.getLocationOnScreen(pos);
                        if (updateMode)
                            notifyUpdate(pos[0], pos[1]);
                        notifyEnd(pos[0], pos[1]);

                    }
                    super.onAnimationEnd(animation);
                }
            });
        }

        public ViewAnimatorBuilder setEndListener(PositionEndListener listener) {
            endListener = listener;
            setupAnimator(false);
            return this;
        }

        public ViewAnimatorBuilder setUpdateListener(UpdateListener listener) {
            updateListener = listener;
            setupAnimator(true);
            return this;
        }

        public ViewAnimatorBuilder translateTo(double durationInSeconds, int x, int y) {
            // Offset between screen position and layout position, so x/y are screen coordinates
            int[] pos = new int[2];
            view.getLocationOnScreen(pos);
            // Example: a view with getX() 100 whose screen left is 120 gives tX 20, so translateTo
            // with x 300 animates x to 280, putting the view's left edge at screen 300.
            float tX = pos[0] - view.getX();
            float tY = pos[1] - view.getY();
            // Without an earlier listener setter, the animator is fetched here with no position
            // callbacks.
            if (animator == null)
                setupAnimator(false);
            // Delay and duration are seconds truncated to milliseconds; the interpolator is
            // whatever setInterpolator stored last, or null if it was never called.
            animator.setInterpolator(interpolator)
                    .setStartDelay((long) (startDelaySeconds * 1000))
                    .x(x - tX)
                    .y(y - tY)
                    .setDuration((long) (durationInSeconds * 1000))
                    .start();
            return this;
        }

        /**
         * Only stored; it takes effect on the next translateTo.
         */
        public ViewAnimatorBuilder setStartDelay2(double startDelaySeconds) {
            this.startDelaySeconds = startDelaySeconds;
            return this;
        }

        /**
         * Compares against the AnimParams codes by exact float equality.
         */
        public ViewAnimatorBuilder setInterpolator(float interpolator) {
            if (interpolator == AnimParams.ACCELERATE) {
                this.interpolator = new AccelerateInterpolator();
            } else if (interpolator == AnimParams.ACCELERATE_DECELERATE) {
                this.interpolator = new AccelerateDecelerateInterpolator();
            } else if (interpolator == AnimParams.ANTICIPATE) {
                this.interpolator = new AnticipateInterpolator();
            } else if (interpolator == AnimParams.ANTICIPATE_OVERSHOOT) {
                this.interpolator = new AnticipateOvershootInterpolator();
            } else if (interpolator == AnimParams.BOUNCE) {
                this.interpolator = new BounceInterpolator();
            } else if (interpolator == AnimParams.DECELERATE) {
                this.interpolator = new DecelerateInterpolator();
            } else if (interpolator == AnimParams.LINEAR) {
                this.interpolator = new LinearInterpolator();
            } else if (interpolator == AnimParams.OVERSHOOT) {
                this.interpolator = new OvershootInterpolator();
            } else {
                // Any other value is taken as the cycle count
                this.interpolator = new CycleInterpolator(interpolator);
            }

            return this;
        }

        public interface UpdateListener {
            void onUpdate(int actualX, int actualY);
        }

        public interface PositionEndListener {
            void onEnd(int actualX, int actualY);
        }
    }
}
