/*
 * Builds and runs a few fixed entry animations through a GroupAnimator. builder() hands out a
 * fresh PresetRunner on each call. On that runner a preset method (fadeIn, slideInFromTop or
 * slideInFromBottom) must be called first to fill the animator field. Only then can one of the
 * three start methods run; it attaches the view or target, starts after startDelay and forwards
 * the group's end event to the caller's EndListener. Calling a start method before any preset
 * dereferences a null animator and throws NullPointerException.
 */
package com.lib.fram.anim;

import android.content.Context;
import android.view.View;

import com.lib.with.vtil.ViewAnimationFactory;

/**
 * Preset animations that run on a view or an animated target.
 *
 */
public class AnimPresets {

    /**
     * Created lazily by builder() and used only to call createBuilder, so runners share no state
     * through it.
     */
    private static AnimPresets instance;

    // Shared timing values
    public static double factorFast = 0.2;
    /**
     * These fields are public and mutable, so a change affects every preset that reads them
     * afterwards. fadeIn reads factorQuick and factorExtra when it is called, and the doubles are
     * copied into the chain at that moment, so a later change does not alter an animator already
     * built.
     */
    public static double factorQuick = 0.3;
    public static double factorMedium = 0.4;
    public static double factorNormal = 0.6;
    public static double factorSlow = 0.8;
    public static double factorLong = 1.6;
    public static double factorMax = 3.0;
    public static double factorZero = 0.0;
    public static double factorUnit = 1.0;
    public static double factorExtra = 1.5;
    public static double factorDouble = 2.0;

    private AnimPresets() {
    }

    private PresetRunner createBuilder() {
        return new PresetRunner();
    }

    /** Returns a new preset runner. */
    public static PresetRunner builder() {
        if (instance == null) {
            instance = new AnimPresets();
        }
        return instance.createBuilder();
    }

    /**
     * Fluent builder for preset view transitions.
     */
    public static class PresetRunner {

        /**
         * Stays null until a preset method runs. Each preset replaces it with a new chain, so only
         * the last preset called before a start method takes effect.
         */
        GroupAnimatorFactory.GroupAnimator animator;
        /**
         * Set only by startOnView and startForLayout. start() leaves it as it was, so if start()
         * is the only call it stays null and the end event is dropped.
         */
        EndListener listener;
        /**
         * Every preset resets this to 0, and the start methods pass it as the delay.
         */
        int startDelay;

        public interface EndListener {
            void onEnd();
        }

        private PresetRunner() {
        }

        /**
         * The null check lets start() run without any listener having been set.
         */
        private void onFinished() {
            if (listener != null) {
                listener.onEnd();
            }
        }

        public PresetRunner start(Context context, ViewAnimationFactory.AnimatedViewBuilder target) {
            animator.assignTargets(context, target);
            // The anonymous GroupEndListener calls onFinished, which reads the listener field only
            // when the group ends. Whatever listener the field holds at that time is the one
            // notified.
            animator.startDelayedWithListener(startDelay, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                @Override
                public void onEnd() {
                    PresetRunner.this.onFinished();
                }
            });
            return this;
        }

        public PresetRunner startOnView(Context context, View view, EndListener endListener) {
            this.listener = endListener;
            animator.assignViews(context, view);
            animator.startDelayedWithListener(startDelay, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                @Override
                public void onEnd() {
                    PresetRunner.this.onFinished();
                }
            });
            return this;
        }

        public PresetRunner startForLayout(Context context, ViewAnimationFactory.AnimatedViewBuilder target, EndListener endListener) {
            this.listener = endListener;
            animator.assignTargetsSimple(context, target);
            animator.startDelayedWithListener(startDelay, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                @Override
                public void onEnd() {
                    PresetRunner.this.onFinished();
                }
            });
            return this;
        }

        /** Fades in the target view while shrinking it from ten times to its normal size, then waits. */
        public PresetRunner fadeIn() {
            startDelay = 0;
            // Timing is read from the static fields at this point. With the defaults, the
            // fade-and-scale phase gets 0.3 and the wait gets 1.5.
            animator = GroupAnimatorFactory.create().setClearOnEnd(true)
                    .resetAll()
                    .fadeScaleDuration(factorQuick, 0, 100, 1000, 100)
                    .waitDuration(factorExtra);
            return this;
        }

        /** Starts hidden 300 above, slides down into place while fading in, then waits. */
        public PresetRunner slideInFromTop() {
            startDelay = 0;
            // The hidden jump of -300 and the move of +300 cancel out (-300 + 300 = 0), so the
            // view ends at its starting offset. The fade runs from 0 to 100 over factorQuick.
            animator = GroupAnimatorFactory.create().setClearOnEnd(true)
                    .moveYHidden(-300)
                    .moveYFade(factorQuick, 300, 0, 100)
                    .waitDuration(factorExtra);
            return this;
        }

        /** Starts hidden 300 below, slides up into place while fading in, then waits. */
        public PresetRunner slideInFromBottom() {
            startDelay = 0;
            // Mirror of slideInFromTop: +300 then -300, which again nets 0.
            animator = GroupAnimatorFactory.create().setClearOnEnd(true)
                    .moveYHidden(300)
                    .moveYFade(factorQuick, -300, 0, 100)
                    .waitDuration(factorExtra);
            return this;
        }
    }
}
