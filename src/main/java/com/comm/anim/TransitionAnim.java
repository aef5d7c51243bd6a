/*
 * Builds one-shot animation sequences for a view or item group through GroupAnimatorFactory. Each
 * public method chains placing steps, moves, fades, scales and waits, starts the group, and when
 * it ends passes a step code to the listener given in that call. Several methods multiply unit
 * arguments by 100 before passing them on, while the two View-based methods pass their coordinates
 * unchanged. The reported code is 0 or 1 depending on the method, so a listener shared across
 * methods can tell those groups apart.
 */
package com.comm.anim;

import android.content.Context;
import android.view.View;

import com.lib.fram.anim.GroupAnimatorFactory;
import com.lib.with.util.CounterFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

/**
 * Static utility class for destination-based groups of animations.
 */
public class TransitionAnim {
    private TransitionAnim() {}

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private Context context;
        /**
         * Each call overwrites this field, but the end callbacks read the listener argument of
         * their own call rather than this field.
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

        /**
         * Every end callback in this class uses this overload, handing it the listener of the call
         * that started the group. A null listener is skipped.
         */
        private void notifyListener(StepListener target, int type) {
            if (target != null) {
                target.onStep(type);
            }
        }

        /**
         * The cast truncates before the negation: with destY 3 and distanceY 1, the slide values
         * are -200 and -300, and with destY 1.256 the second value is -125. A 0.1 wait comes
         * before the callback.
         */
        public Builder slideVerticalTo(AnimatedViewBuilder view, double duration, double distanceY, double destY, TransitionAnim.Builder.StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                .slideDuration(duration, -(int) (100 * (destY - distanceY)), -(int) (100 * (destY)))
                .waitDuration(0.1)
                .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                    @Override
                    public void onEnd() {
                        notifyListener(listener, 0);
                    }
                });
            return this;
        }

        /**
         * The hidden +220 is cancelled by the -220 move, so the Y shifts sum to zero. The fade
         * values run from 80 to 100 over duration.
         */
        public Builder slideUpIn(AnimatedViewBuilder view, double duration, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                    .moveYHidden(220)
                    .moveYFade(duration, -220, 80, 100)
                    .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                @Override
                public void onEnd() {
                    notifyListener(listener, 0);
                }
            });
            return this;
        }

        /**
         * The second move uses the negated displacement pair, so the moves sum to zero. Fade and
         * scale values go from 100 to 30 to 0, then from 0 back to 100. The step durations add up
         * to 7 × duration, so a duration of 0.5 gives 3.5.
         */
        public Builder moveAwayThenReappear(AnimatedViewBuilder view, CounterFactory.CounterPair displacement, double duration, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.GroupAnimator group = GroupAnimatorFactory.ofItems(context, view)
                    .moveXYFadeScale(2.0 * duration,
                            displacement.getFirst(),
                            displacement.getSecond(),
                            100, 30, 100, 30)
                    .fadeScaleDuration(2.0 * duration, 30, 0, 30, 0)
                    .moveXYFadeScale(duration, -displacement.getFirst(), -displacement.getSecond(), 0, 0, 0, 0)
                    .fadeScaleDuration(2.0 * duration, 0, 100, 0, 100);
            group.startDelayedWithListener(0, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                @Override
                public void onEnd() {
                    notifyListener(listener, 0);
                }
            });
            return this;
        }

        /**
         * This is a chained group with a fixed 0.6 step of -100, started with a delay argument of
         * 2. It reports step 1.
         */
        public Builder scrollOut(AnimatedViewBuilder view, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.GroupAnimator group = GroupAnimatorFactory.ofItemsChained(context, view)
                    .moveDuration(0.6, -100);
            group.startDelayedWithListener(2, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                @Override
                public void onEnd() {
                    notifyListener(listener, 1);
                }
            });
            return this;
        }

        /**
         * This is a chained group with a fixed 0.6 step, a Y value of 100 and fade values from 100
         * to 50, started with a delay argument of 2. It reports step 1.
         */
        public Builder slideDownFadeOut(AnimatedViewBuilder view, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItemsChained(context, view)
                    .moveYFade(0.6,100, 100, 50)
                    .startDelayedWithListener(2, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                        @Override
                        public void onEnd() {
                            notifyListener(listener, 1);
                        }
                    });
            return this;
        }

        /**
         * The hidden +30 and the -30 move sum to zero, and the fade values run from 0 to 100. The
         * move is fixed at 0.4, so duration only sets the trailing wait.
         */
        public Builder slideLeftFadeIn(AnimatedViewBuilder view, double duration, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                    .moveHidden(30)
                    .moveFade(0.4, -30, 0, 100)
                    .waitDuration(duration)
                    .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                @Override
                public void onEnd() {
                    notifyListener(listener, 0);
                }
            });
            return this;
        }

        /**
         * Unit arguments are multiplied by 100, so startX 2 becomes 200. After a 0.001 step with
         * zero fade and scale, the group fades from 0 to 100 while scaling from 0 to 130, moves by
         * the delta while scaling from 130 to 100, and then fades and scales to 0 in 0.1 ×
         * duration, which is 0.2 when duration is 2.
         */
        public Builder zoomSequence(AnimatedViewBuilder view, double duration, int startX, int deltaX, int startY, int deltaY, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                .moveXYFadeScale(0.001, 100 * startX, 100 * startY, 0, 0, 0, 0)
                .fadeScaleDuration(duration, 0, 100, 0, 130)
                .moveXYScale(duration, 100 * deltaX, 100 * deltaY, 130, 100)
                .fadeScaleDuration(0.1 * duration, 100, 0, 100, 0)
                .startDelayedWithListener(1, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 0);
                     }
                 });
            return this;
        }

        /**
         * This is a fixed 0.5 Y step of 87. It reports step 0.
         */
        public Builder slideDown(AnimatedViewBuilder view, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                .moveYDuration(0.5, 87)
                .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 0);
                     }
                 });
            return this;
        }

        /**
         * The hidden +100 and the -100 move sum to zero. offset is the group's start offset, the
         * move and fade from 80 to 100 are fixed at 0.7, and duration only sets the trailing wait.
         */
        public Builder slideUpInDelayed(AnimatedViewBuilder view, double offset, double duration, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                .moveYHidden(100)
                .setStartOffset(offset)
                .moveYFade(0.7, -100, 80, 100)
                .waitDuration(duration)
                .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 0);
                     }
                 });
            return this;
        }

        /**
         * This mirrors slideUpIn with the signs swapped, -220 hidden and +220 moved, and it also
         * sets clear-on-end.
         */
        public Builder slideDownIn(AnimatedViewBuilder view, double duration, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                .setClearOnEnd(true)
                .moveYHidden(-220)
                .moveYFade(duration, 220, 80, 100)
                .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 0);
                     }
                 });
            return this;
        }

        /**
         * offset is the start offset, not a distance. A 0.001 step places the group at Y -100 with
         * zero fade and scale, then a step of duration moves it +100, with fade values from 100 to
         * 100 and scale values from 0 to 100.
         */
        public Builder slideDownScaleIn(AnimatedViewBuilder view, double duration, double offset, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                .setClearOnEnd(true)
                .setStartOffset(offset)
                .moveXYFadeScale(0.001, 0, (int) -(100.0), 0, 0, 0, 0)
                .moveXYFadeScale(duration, 0, (int) (100.0), 100, 100, 0, 100)
                .waitDuration(0.0)
                .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 0);
                     }
                 });
            return this;
        }

        /**
         * Multiplies startY by 100 and negates it, so startY 2 slides from -200 to 0. A 0.1 wait
         * comes before the callback.
         */
        public Builder slideVertical(AnimatedViewBuilder view, double length, int startY, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                .slideDuration(length, -(startY * 100), 0)
                .waitDuration(0.1)
                .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 0);
                     }
                 });
            return this;
        }

        /**
         * Takes a plain View through ofViews, and its coordinates are passed without the ×100
         * factor. Fade runs from 0 to 100 and scale from 0 to peakScale, holds for duration3, then
         * both return to 0, so peakScale 150 gives 0, 150, 0. It is started with a delay argument
         * of 2 and reports step 1.
         */
        public Builder animateViewMoveFadeScaleInThenOut(View view, double delay, double duration2, double duration3, int startX, int startY, int deltaX, int deltaY, int peakScale, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofViews(context, view)
                .moveXYHidden(startX, startY)
                .setStartOffset(delay)
                .moveXYFadeScale(duration2, deltaX, deltaY, 0, 100, 0, peakScale)
                .waitDuration(duration3)
                .fadeScaleDuration(duration2, 100, 0, peakScale, 0)
                .startDelayedWithListener(2, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 1);
                     }
                 });
            return this;
        }

        /**
         * This is the fade-and-scale variant without a move. subDur1 times both the in step and
         * the out step, and subDur2 is the hold between them. It is started with a delay argument
         * of 1 and reports step 1.
         */
        public Builder animateViewFadeScaleInThenOut(View view, double delay, double subDur1, double subDur2, int offsetX, int offsetY, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofViews(context, view)
                .moveXYHidden(offsetX, offsetY)
                .setStartOffset(delay)
                .fadeScaleDuration(subDur1, 0, 100, 0, 100)
                .waitDuration(subDur2)
                .fadeScaleDuration(subDur1, 100, 0, 100, 0)
                .startDelayedWithListener(1, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 1);
                     }
                 });
            return this;
        }

        /**
         * This is the same pattern as slideDownScaleIn scaled by distance, with no start offset:
         * distance 1.5 gives -150 and then +150, and the casts truncate. Its scale starts at 40
         * instead of 0.
         */
        public Builder slideDownScaleInBy(AnimatedViewBuilder view, double duration, double distance, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                .setClearOnEnd(true)
                .moveXYFadeScale(0.001, 0, (int) (-100.0 * distance), 0, 0, 0, 0)
                .moveXYFadeScale(duration, 0, (int) (100.0 * distance), 100, 100, 40, 100)
                .waitDuration(0.0)
                .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 0);
                     }
                 });
            return this;
        }

        /**
         * The hidden +100 and the -100 move sum to zero. duration times both the move and the
         * wait, so 0.5 gives 0.5 plus 0.5.
         */
        public Builder slideLeftIn(AnimatedViewBuilder view, double duration, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                    .moveHidden(100)
                    .moveDuration(duration, -100)
                    .waitDuration(duration)
                    .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                @Override
                public void onEnd() {
                    notifyListener(listener, 1);
                }
            });
            return this;
        }

        /**
         * Multiplies deltas by 100 for the swing step, which runs for 2 × duration. The scale goes
         * from 100 to 0, then a 0 to 0 step adds another duration with no scale change. The step
         * durations add up to 4 × duration + 0.1.
         */
        public Builder moveThenScaleOut(AnimatedViewBuilder view, double duration, int deltaX, int deltaY, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                    .swingStep(2.0 * duration, 100 * deltaX, 100 * deltaY)
                    .scale(duration, 100, 0)
                    .scale(duration, 0, 0)
                    .waitDuration(0.1)
                    .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                         @Override
                         public void onEnd() {
                             notifyListener(listener, 0);
                         }
                     });
            return this;
        }

        /**
         * Works like zoomSequence, but each timed step takes 1.2 × duration, the scale peaks at
         * 300 before returning to 100, and there is no final fade-out step.
         */
        public Builder stepZoom(AnimatedViewBuilder view, double duration, int startX, int deltaX, int startY, int deltaY, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.GroupAnimator group = GroupAnimatorFactory.ofItems(context, view)
                    .moveXYFadeScale(0.001, 100 * startX, 100 * startY, 0, 0, 0, 0)
                    .fadeScaleDuration(1.2 * duration, 0, 100, 0, 300)
                    .moveXYScale(1.2 * duration, 100 * deltaX, 100 * deltaY, 300, 100);
            group.startDelayedWithListener(1, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                @Override
                public void onEnd() {
                    notifyListener(listener, 0);
                }
            });
            return this;
        }

        /**
         * move(-100) is followed by a +100 move, so the moves sum to zero. The fade values stay at
         * 100, and the trailing wait is 2 × duration.
         */
        public Builder slideRightIn(AnimatedViewBuilder view, double duration, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                    .move( -100)
                    .moveFade(duration, 100, 100, 100)
                    .waitDuration(2.0 * duration)
                    .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 0);
                     }
                 });
            return this;
        }

        /**
         * The -30 and +30 moves sum to zero, with fade values from 0 to 100. The wait is 5 ×
         * duration, so 0.4 gives a 2.0 wait. It is started with a delay argument of 2 and reports
         * step 1.
         */
        public Builder slideRightFadeInThenHide(AnimatedViewBuilder view, double duration, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                .setClearOnEnd(true)
                .moveHidden( -30)
                .moveFade(duration, 30, 0, 100)
                .waitDuration(5.0 * duration)
                .startDelayedWithListener(2, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 1);
                     }
                 });
            return this;
        }

        /**
         * The -100 and +100 moves sum to zero. The move runs for 3 × duration and the wait for
         * duration. It reports step 1.
         */
        public Builder slideRightFarFadeIn(AnimatedViewBuilder view, double duration, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                .setClearOnEnd(true)
                .moveHidden(-100)
                .moveFade(3.0 * duration, 100, 0, 100)
                .waitDuration(duration)
                .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 1);
                     }
                 });
            return this;
        }

        /**
         * This is the same group as slideRightFarFadeIn, except that it is started through
         * startDelayedWithListener with a delay argument of 2.
         */
        public Builder slideRightFarFadeInThenHide(AnimatedViewBuilder view, double duration, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                .setClearOnEnd(true)
                .moveHidden(-100)
                .moveFade(3.0 * duration, 100, 0, 100)
                .waitDuration(duration)
                .startDelayedWithListener(2, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 1);
                     }
                 });
            return this;
        }

        /**
         * This is a fixed 3.0 step of +100 on a plain ofItems group, started with a delay argument
         * of 0. It reports step 0.
         */
        public Builder scrollIn(AnimatedViewBuilder view, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                    .moveDuration(3.0, 100)
                    .startDelayedWithListener(0, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                @Override
                public void onEnd() {
                    notifyListener(listener, 0);
                }
            });
            return this;
        }

        /**
         * This is the same pattern as slideRightFadeInThenHide with 50 in place of 30: the -50 and
         * +50 moves sum to zero and the wait is 5 × duration.
         */
        public Builder slideRightMidFadeInThenHide(AnimatedViewBuilder view, double duration, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                    .setClearOnEnd(true)
                    .moveHidden(-50)
                    .moveFade(duration, 50, 0, 100)
                    .waitDuration(5.0 * duration)
                    .startDelayedWithListener(2, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 1);
                     }
                 });
            return this;
        }

        /**
         * value is used as given, without the ×100 factor, so 40 gives -40 and then +40. The fade
         * values stay at 100, and duration times both the move and the wait.
         */
        public Builder slideRightInBy(AnimatedViewBuilder view, double duration, int value, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                    .setClearOnEnd(true)
                    .move( -value)
                    .moveFade(duration, value, 100, 100)
                    .waitDuration(duration)
                    .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 0);
                     }
                 });
            return this;
        }

        /**
         * This mirrors slideLeftFadeIn with the signs swapped: -30 hidden, a fixed 0.4 move of
         * +30, and duration only as the trailing wait.
         */
        public Builder slideRightFadeIn(AnimatedViewBuilder view, double duration, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                    .moveHidden(-30)
                    .moveFade(0.4, 30, 0, 100)
                    .waitDuration(duration)
                    .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 0);
                     }
                 });
            return this;
        }

        /**
         * The hidden +20 and the -20 move sum to zero over a fixed 0.3, with fade values from 80
         * to 100. duration only sets the trailing wait.
         */
        public Builder slideUpInShort(AnimatedViewBuilder view, double duration, StepListener listener) {
            this.listener = listener;
            GroupAnimatorFactory.ofItems(context, view)
                .moveYHidden(20)
                .moveYFade(0.3, -20, 80, 100)
                .waitDuration(duration)
                .startWithListener(new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {
                     @Override
                     public void onEnd() {
                         notifyListener(listener, 0);
                     }
                 });
            return this;
        }

        public interface StepListener {
            void onStep(int step);
        }
    }
}
