/*
 * Animates a hint hand on the game body to show the player what to do. The constructor hides the
 * groHelp view, reads timing values from SpeedConfig and prepares a frame animation that
 * alternates the plain and clicking hand images. Each step method waits one factorL interval, then
 * plays a slide in its own direction and starts it once more when the first run's completion check
 * fires. playFinal instead loops the hand frames on the view while fading it in and out, using
 * factorI for its middle phase.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.event.SpeedConfig;
import com.lib.fram.anim.SlideAnim;
import com.lib.view.views.ViewParams;
import com.lib.with.util.HandlerTimerFactory;
import com.lib.with.vtil.FrameAnimation;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class HandPanel {
    private HandPanel() {}

    public static Builder create(Context cont, ViewGroup parent) {
        return new Builder(cont, parent);
    }

    public static class Builder extends ViewParams {
        FrameAnimation.FrameAnimationBuilder handAnimator;
        SpeedConfig.SpeedValues eventData;
        AnimatedViewBuilder handView;

        private Builder(Context cont, ViewGroup parent) {
            super(cont, parent, R.layout.game_body);
            // Starts hidden; the step methods and playFinal only animate this view.
            handView = ViewAnimationFactory.createBuilderForLayout(cont, parent, R.id.groHelp).hide();
            eventData = SpeedConfig.get(cont);
            // The first frame lasts factorL; the four after it alternate plain and clicking hand
            // and share one duration chosen by the library.
            handAnimator = FrameAnimation.create(cont)
                    .addFrame(R.drawable.game_help_hand, eventData.getFactorL())
                    .addFramesSameDuration(R.drawable.game_help_hand, R.drawable.game_help_hand_click
                            , R.drawable.game_help_hand, R.drawable.game_help_hand_click);
        }

        public void animateFirstStep() {
            // Read once per call and captured, so the delay and both runs of this step use the
            // same value.
            double duration = eventData.getFactorL();
            // The slide starts only after one factorL delay, given in seconds.
            HandlerTimerFactory.delayTimerSeconds(duration)
                    .setCallback(new HandlerTimerFactory.DelayTimer.DelayCallback() {
                        @Override
                        public void onFinish() {
                            // The completion check starts the same slide again with no further
                            // callback, so the step plays its slide a second time and then stops.
                            handView.startAnimationForBuilder(
                                    SlideAnim.levelZero().setTimings(duration, duration, duration).slideFade(80)
                                    , new AnimatedViewBuilder.CompletionCheck() {
                                        @Override
                                        public boolean isComplete() {
                                            handView.startAnimationForBuilder(
                                                    SlideAnim.levelZero().setTimings(duration, duration, duration).slideFade(80)
                                                    , null);
                                            return false;
                                        }
                                    });
                        }
                    });
        }


        public void animateSecondStep() {
            double duration = eventData.getFactorL();
            HandlerTimerFactory.delayTimerSeconds(duration)
                    .setCallback(new HandlerTimerFactory.DelayTimer.DelayCallback() {
                        @Override
                        public void onFinish() {
                            // Same two-run pattern as the first step, using a leftward slide with
                            // argument 100.
                            handView.startAnimationForBuilder(
                                    SlideAnim.levelZero().setTimings(duration, duration, duration).slideLeftFadeInOut(100)
                                    , new AnimatedViewBuilder.CompletionCheck() {
                                        @Override
                                        public boolean isComplete() {
                                            handView.startAnimationForBuilder(
                                                    SlideAnim.levelZero().setTimings(duration, duration, duration).slideLeftFadeInOut(100)
                                                    , null);
                                            return false;
                                        }
                                    });
                        }
                    });

        }

        public void animateThirdStep() {
            double duration = eventData.getFactorL();
            HandlerTimerFactory.delayTimerSeconds(duration)
                    .setCallback(new HandlerTimerFactory.DelayTimer.DelayCallback() {
                        @Override
                        public void onFinish() {
                            // Mirrors the second step with a rightward slide.
                            handView.startAnimationForBuilder(
                                    SlideAnim.levelZero().setTimings(duration, duration, duration).slideRightFadeInOut(100)
                                    , new AnimatedViewBuilder.CompletionCheck() {
                                        @Override
                                        public boolean isComplete() {
                                            handView.startAnimationForBuilder(
                                                    SlideAnim.levelZero().setTimings(duration, duration, duration).slideRightFadeInOut(100)
                                                    , null);
                                            return false;
                                        }
                                    });
                        }
                    });
        }


        public void animateFourthStep() {
            double duration = eventData.getFactorL();
            HandlerTimerFactory.delayTimerSeconds(duration)
                    .setCallback(new HandlerTimerFactory.DelayTimer.DelayCallback() {
                        @Override
                        public void onFinish() {
                            // Same pattern again, sliding upward with the same argument 80 as the
                            // first step.
                            handView.startAnimationForBuilder(
                                    SlideAnim.levelZero().setTimings(duration, duration, duration).slideUpFadeInOut(80)
                                    , new AnimatedViewBuilder.CompletionCheck() {
                                        @Override
                                        public boolean isComplete() {
                                            handView.startAnimationForBuilder(
                                                    SlideAnim.levelZero().setTimings(duration, duration, duration).slideUpFadeInOut(80)
                                                    , null);
                                            return false;
                                        }
                                    });
                        }
                    });
        }

        public void playFinal() {
            double duration = eventData.getFactorL();
            // Starts the looping hand frames first, so the click animation is already running when
            // the delayed fade begins.
            handAnimator.attachAndLoop(handView.getTextView());
            // Waits factorL before starting, then uses factorL for the in and out phases and
            // factorI for the phase between them; unlike the steps, nothing is repeated.
            handView.startAnimationForBuilder(
                    SlideAnim.levelZero().setStartOffset(duration)
                            .setTimings(duration, eventData.getFactorI(), duration).fadeInOutAt(120, 0)
                    , null);
        }

        public void reset() {

        }
    }
}
