/*
 * Wires the reset button on the game bar, where every tap on groReset, with a small scale click
 * effect, reaches the listener as id 0. The button gets the shared typeface at construction, and
 * finish returns the view unchanged for chaining.
 */
package com.solvetro.actbar;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.init.TypefaceManager;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class ResetBarFactory {

    private ResetBarFactory() {
    }

    public static ResetBarFactory.ResetBarView create(Context context, ViewGroup parent) {
        return new ResetBarFactory.ResetBarView(context, parent);
    }

    public static class ResetBarView extends ViewParams {

        AnimatedViewBuilder resetButton;
        ResetBarListener listener;

        private ResetBarView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_bar);

            // The handler goes through dispatchClick, so taps before setListener are dropped, not
            // queued.
            resetButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groReset)
                .setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener() {
                    @Override
                    public void onClick2() {
                        dispatchClick(0);
                    }
                })
            ;
            TypefaceManager.getHolder(context)
                .apply(resetButton);
        }

        /**
         * This is the single exit to the listener; a null listener makes taps a no-op.
         */
        private void dispatchClick(int id) {
            if(listener!=null) {
                listener.onClick(id);
            }
        }

        /**
         * Replaces any earlier listener, so only the latest one receives taps.
         */
        public ResetBarFactory.ResetBarView setListener(ResetBarListener listener) {
            this.listener = listener;
            return this;
        }

        public ResetBarFactory.ResetBarView finish() {
            return this;
        }

        public interface ResetBarListener {
            void onClick(int id);
        }
    }
}
