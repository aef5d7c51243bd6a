/*
 * Counts an integer up from zero on a text view or button by running a ValueAnimator and rewriting
 * the text on every frame. create returns a Builder that holds a Context. animateText does the
 * work, and increase and increaseOnButton call it with a "+" prefix and a duration of 10 ms per
 * unit. When the animator ends, the target value itself is handed to the StepListener.
 */
package com.comm.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;

import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

/**
 * Static utility class for counting text animations.
 */
public class CountAnim {
    private CountAnim() {}

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private Context context;
        /**
         * Each call overwrites this field, but the end callback reads the listener argument of its
         * own call rather than this field.
         */
        private StepListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        private void notifyListener(int type) {
            if (listener != null) {
                listener.onStep(type);
            }
        }

        /** Counts from 0 to value, writing prefix + count into the text view or the button. */
        public Builder animateText(final AnimatedViewBuilder view, final int value, double duration, final String prefix, final boolean onTextView, Builder.StepListener listener) {
            this.listener = listener;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, value);
            // Converts seconds to milliseconds, truncating: 1.5 becomes 1500. A negative result
            // makes ValueAnimator throw, so duration must not be negative.
            valueAnimator.setDuration((int) (duration * 1000));
            // A null interpolator makes ValueAnimator run linearly, so the count rises at a steady
            // rate.
            valueAnimator.setInterpolator(null);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (onTextView) {
                        // getAnimatedValue is the current Integer between 0 and value, so with
                        // prefix "+" a frame halfway to 250 shows "+125".
                        view.getTextView().setText(prefix + animation.
                                getAnimatedValue().toString());
                    } else
                        view.getButton().setText(prefix + animation.
                                getAnimatedValue().toString());
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Passes the final count, not a step code, so counting to 250 reports 250.
                    if (listener != null) listener.onStep(value);
                }
            });
            valueAnimator.start();
            return this;
        }

        public Builder increase(final AnimatedViewBuilder view, int value, final StepListener listener) {
            this.listener = listener;
            // At 0.01 s per unit, a value of 250 runs for 2.5 s, and a negative value gives a
            // negative duration. The count runs on a new Builder, and this Builder is returned for
            // chaining.
            CountAnim.create(context).animateText(view, value,0.01 * value, "+", true, listener);
            return this;
        }

        public Builder increaseOnButton(final AnimatedViewBuilder view, int value, final StepListener listener) {
            this.listener = listener;
            // Works like increase, but setting onTextView to false makes animateText write to the
            // button of view.
            CountAnim.create(context).animateText(view, value,0.01 * value, "+", false, listener);
            return this;
        }

        public interface StepListener {
            void onStep(int step);
        }
    }
}
