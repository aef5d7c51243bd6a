/*
 * Provides the start screen on game_body with a groStart layout that stays hidden until
 * startAnimation runs a fade. Fade timings are read from SpeedConfig on every call, so a speed
 * change applies to the next start. The fade's completion check is where the listener is told,
 * with id 0.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.event.GameEvents.EventFlow;
import com.solvetro.event.SpeedConfig;
import com.solvetro.event.SpeedConfig.SpeedValues;
import com.lib.fram.anim.FadeAnim;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class StartViewFactory {

    private StartViewFactory() {
    }

    public static StartViewFactory.StartView create(Context context, ViewGroup parent) {
        return new StartViewFactory.StartView(context, parent);
    }

    public static class StartView extends ViewParams {

        AnimatedViewBuilder startButton;
        StartListener listener;

        private StartView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_body);

            startButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groStart).hide();
        }

        private void dispatchClick(int id) {
            if(listener!=null) {
                listener.onClick(id);
            }
        }

        public StartViewFactory.StartView setListener(StartListener listener) {
            this.listener = listener;
            return this;
        }



        /**
         * Only hides the start layout; no animation is started here.
         */
        public StartViewFactory.StartView playAnimation() {
            startButton.hide();
            return this;
        }

        public StartViewFactory.StartView startAnimation(EventFlow event) {
            SpeedValues speeds = SpeedConfig.get(context);

            // Timings are read in L, N, M order from the speed values and passed to a
            // fade-in-then-out animation on the start layout.
            startButton.startAnimationForBuilder(FadeAnim.levelTwo()
                .setTimings(speeds.getFactorL(), speeds.getFactorN(), speeds.getFactorM())
                .fadeInThenOut(), new AnimatedViewBuilder.CompletionCheck() {
                @Override
                public boolean isComplete() {
                    dispatchClick(0);
                    return false;
                }
            });

            return this;
        }

        public interface StartListener {
            void onClick(int id);
        }
    }
}
