/*
 * Builds ready-made scale, fade and move animations for a set of views and reports when each one
 * ends. create wraps a Context in a PresetBuilder. Each preset method passes that context and the
 * given AnimatedViewBuilder to GroupAnimatorFactory and chains steps whose times are mostly
 * multiples of intervalCap. It then starts the group and, when the group ends, calls the passed
 * FinishListener if it is not null. Every preset returns the builder, so calls can be chained, and
 * each call overwrites the stored callback.
 */
package com.comm.anim;

import android.content.Context;

import com.lib.fram.anim.GroupAnimatorFactory.GroupAnimator.GroupEndListener;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

import static com.lib.fram.anim.GroupAnimatorFactory.ofItems;
import static com.lib.fram.anim.GroupAnimatorFactory.ofItemsChained;

public class AnimPresets {
    /**
     * The private constructor leaves create as the only way in.
     */
    private AnimPresets() {
    }

    public static PresetBuilder create(Context context) {
        return new PresetBuilder(context);
    }

    /**
     * Each preset starts its group as soon as it is called, instead of waiting for a separate
     * start call.
     */
    public static class PresetBuilder {
        private Context context;
        /**
         * Holds the listener of the most recent preset call and is overwritten by every later one.
         */
        private FinishListener callback;

        private PresetBuilder(Context context) {
            this.context = context;
        }

        /**
         * Forwards type to the stored callback and does nothing while that callback is null.
         */
        private void notifyCallback(int type) {
            if (callback != null) {
                callback.onFinished(type);
            }
        }

        /**
         * Uses the fixed time 0.3 instead of an interval argument. It is one of three presets
         * built with ofItemsChained rather than ofItems.
         */
        public PresetBuilder fadeScaleOut(AnimatedViewBuilder set, FinishListener listener) {
            callback = listener;
            ofItemsChained(context, set).
                    fadeScaleDuration(0.3, 100, 0, 100, 30).
                    startDelayedWithListener(1, new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(1);
                        }
                    });
            return this;
        }

        /**
         * The first step keeps both values at 0 for intervalCap, so the rise to 100 starts only
         * after that hold. With intervalCap 0.3 the group runs 0.3 held, then 0.3 rising.
         */
        public PresetBuilder scaleIn(AnimatedViewBuilder set, double intervalCap, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    setClearOnEnd(true).
                    scale(intervalCap, 0, 0).
                    scale(intervalCap, 0, 100).
                    startWithListener(new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * Step times scale from intervalCap. With intervalCap 0.2 the rise takes 0.4, the wait 0.6
         * and the final fade-scale 4.0, all after a start offset of offsetCap.
         */
        public PresetBuilder scaleInThenDim(AnimatedViewBuilder set, double intervalCap, double offsetCap, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    setStartOffset(offsetCap).
                    scale(intervalCap * 2, 0, 100).
                    waitDuration(intervalCap * 3).
                    fadeScaleDuration(intervalCap * 20, 100, 30, 100, 100).
                    startWithListener(new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * The shiftDuration step lasts only 0.001, so its values apply almost at once before the
         * visible motion. With intervalCap 0.2 the move takes 0.4, the wait 1.0 and the fade-scale
         * out 0.2.
         */
        public PresetBuilder slideUpThenFadeScaleOut(AnimatedViewBuilder set, double intervalCap, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    shiftDuration(0.001, 18, 18).
                    moveYDuration(intervalCap * 2, -50).
                    waitDuration(intervalCap * 5).
                    fadeScaleDuration(intervalCap, 100, 0, 100, 0).
                    startDelayedWithListener(1, new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * Runs a 0 to 0 hold and a 0 to 100 rise of intervalCap each, then three steps of one
         * fifth of intervalCap through 100, 80, 90 and 80. With intervalCap 0.5 that is 0.5, 0.5,
         * then 0.1 three times, 1.3 in all.
         */
        public PresetBuilder stepDown(AnimatedViewBuilder set, double intervalCap, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    setClearOnEnd(true).
                    scale(intervalCap, 0, 0).
                    scale(intervalCap, 0, 100).
                    scale(intervalCap * 0.2, 100, 80).
                    scale(intervalCap * 0.2, 80, 90).
                    scale(intervalCap * 0.2, 90, 80).
                    startWithListener(new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * The rise takes twice intervalCap, the 110 to 100 step takes one intervalCap, and the
         * group then waits three intervalCaps. With intervalCap 0.1 that is 0.2, 0.1 and 0.3,
         * after offsetCap.
         */
        public PresetBuilder bounceScaleIn(AnimatedViewBuilder set, double intervalCap, double offsetCap, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    setStartOffset(offsetCap).
                    setClearOnEnd(true).
                    scale(intervalCap * 2, 0, 100).
                    scale(intervalCap, 110, 100).
                    waitDuration(intervalCap * 3).
                    startWithListener(new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * Fixed times of 0.2 and 0.09 give the same two scale steps as bounceScaleIn at a constant
         * length, with no start offset.
         */
        public PresetBuilder quickBounceScaleIn(AnimatedViewBuilder set, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    scale(0.2, 0, 100).
                    scale(0.09, 110, 100).
                    waitDuration(0).
                    startWithListener(new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * Holds at 100 for intervalCap, shrinks to 0 in 0.6 of it, then holds at 0 for half of it.
         * With intervalCap 0.5 the steps last 0.5, 0.3 and 0.25.
         */
        public PresetBuilder holdThenScaleOut(AnimatedViewBuilder set, double intervalCap, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    scale(intervalCap, 100, 100).
                    scale(intervalCap * 0.6, 100, 0).
                    scale(intervalCap / 2, 0, 0).
                    startDelayedWithListener(2, new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * Only a 0.001 wait is queued, so the group ends almost at once and the listener fires
         * right after that near-empty run.
         */
        public PresetBuilder reset(AnimatedViewBuilder set, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    waitDuration(0.001).
                    startDelayedWithListener(0, new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * The grow step is twice as long as the return. With intervalCap 0.15 it grows from 100 to
         * 110 in 0.3 and returns in 0.15. pulseLarge uses the same timing with a peak of 120.
         */
        public PresetBuilder pulseSmall(AnimatedViewBuilder set, double intervalCap, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    scale(intervalCap * 2, 100, 110).
                    scale(intervalCap, 110, 100).
                    waitDuration(0).
                    startWithListener(new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * The four bounce steps use fixed times that add up to 0.34, and intervalCap sets only the
         * trailing wait.
         */
        public PresetBuilder springPulse(AnimatedViewBuilder set, double intervalCap, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    scale(0.1, 100, 120).
                    scale(0.09, 120, 105).
                    scale(0.08, 105, 110).
                    scale(0.07, 110, 100).
                    waitDuration(intervalCap).
                    startWithListener(new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        public PresetBuilder pulseLarge(AnimatedViewBuilder set, double intervalCap, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    scale(intervalCap * 2, 100, 120).
                    scale(intervalCap, 120, 100).
                    waitDuration(0).
                    startWithListener(new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        public PresetBuilder fadeScaleIn(AnimatedViewBuilder set, double intervalCap, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    fadeScaleDuration(intervalCap, 0, 100, 30, 100).
                    waitDuration(0).
                    startWithListener(new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * The opening hold at 50 lasts a fixed 2, and the two steps after it last a fixed 0.4 and
         * 0.1. intervalCap sets only the final wait. scaleUpFromHalf is the same chain without the
         * hold.
         */
        public PresetBuilder holdThenScaleUpFromHalf(AnimatedViewBuilder set, double intervalCap, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    scale(2, 50, 50).
                    scale(0.4, 50, 100).
                    scale(0.1, 110, 100).
                    waitDuration(intervalCap).
                    startWithListener(new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        public PresetBuilder scaleUpFromHalf(AnimatedViewBuilder set, double intervalCap, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    scale(0.2, 50, 100).
                    scale(0.1, 110, 100).
                    waitDuration(intervalCap).
                    startWithListener(new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * A single scale step from 90 to 100 lasting intervalCap, with no wait or clear setting
         * queued.
         */
        public PresetBuilder scaleUpFromNinety(AnimatedViewBuilder set, double intervalCap, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    scale(intervalCap, 90, 100).
                    startWithListener(new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * A 0.0001 moveXYFade step with all values at 0 runs first, before the intervalCap
         * fade-scale whose second pair starts at 1000. zoomSpring and squeeze open the same way.
         */
        public PresetBuilder fadeScaleInFromLarge(AnimatedViewBuilder set, double intervalCap, FinishListener listener) {
            callback = listener;

            ofItemsChained(context, set).
                    moveXYFade(0.0001, 0, 0, 0, 0).
                    fadeScaleDuration(intervalCap, 0, 100, 1000, 100).
                    waitDuration(0.001).
                    startWithListener(new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * After the fade-scale ends at 90, two steps of one fifth of intervalCap go to 110 and
         * back to 100. With intervalCap 0.5 that is 0.5, 0.1 and 0.1.
         */
        public PresetBuilder zoomSpring(AnimatedViewBuilder set, double intervalCap, FinishListener listener) {
            callback = listener;

            ofItemsChained(context, set).
                    moveXYFade(0.0001, 0, 0, 0, 0).
                    fadeScaleDuration(intervalCap, 0, 100, 1000, 90).
                    scale(intervalCap / 5, 90, 110).
                    scale(intervalCap / 5, 110, 100).
                    waitDuration(0.001).
                    startWithListener(new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * With intervalCap 0.4 the three fade-scale steps take 0.4, 0.1 and 0.1 and the wait takes
         * 0.8. The value pairs run 0 to 40 to 80 to 100, and 1000 to 90 to 110 to 100.
         */
        public PresetBuilder squeeze(AnimatedViewBuilder set, double intervalCap, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    moveXYFade(0.0001, 0, 0, 0, 0).
                    fadeScaleDuration(intervalCap, 0, 40, 1000, 90).
                    fadeScaleDuration(intervalCap / 4, 40, 80, 90, 110).
                    fadeScaleDuration(intervalCap / 4, 80, 100, 110, 100).
                    waitDuration(intervalCap * 2).
                    startDelayedWithListener(2, new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * Same steps as springPulse: fixed times of 0.1, 0.09, 0.08 and 0.07, then a wait of
         * intervalCap.
         */
        public PresetBuilder tremble(AnimatedViewBuilder set, double intervalCap, FinishListener listener) {
            callback = listener;

            ofItems(context, set).
                    scale(0.1, 100, 120).
                    scale(0.09, 120, 105).
                    scale(0.08, 105, 110).
                    scale(0.07, 110, 100).
                    waitDuration(intervalCap).
                    startWithListener(new GroupEndListener() {
                        @Override
                        public void onEnd() {
                            if (listener != null) listener.onFinished(0);
                        }
                    });
            return this;
        }

        /**
         * The int passed to onFinished is 1 from fadeScaleOut and 0 from every other preset.
         */
        public interface FinishListener {
            void onFinished(int type);
        }
    }
}
