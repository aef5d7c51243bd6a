/*
 * Lets the player switch game speed from the game bar. A tap plays the click sound, applies the
 * selected speed in SpeedConfig and shows the new formatted speed on the button. refresh writes
 * the label without changing the speed.
 */
package com.solvetro.actbar;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.event.SpeedConfig;
import com.brivodor.sound.SoundManager;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class SecBarFactory {

    private SecBarFactory() {
    }

    public static SecBarFactory.SecBarView create(Context context, ViewGroup parent) {
        return new SecBarFactory.SecBarView(context, parent);
    }

    public static class SecBarView extends ViewParams {

        AnimatedViewBuilder secButton;
        SecBarListener listener;

        private SecBarView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_bar);

            secButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groSec)
                .setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener() {
                    @Override
                    public void onClick2() {
                        SoundManager.getInstance(context).playClick();
                        // The speed is applied before the label is read, so the text shows the
                        // value just chosen.
                        SpeedConfig.get(context).useSelectedSpeed();
                        secButton.setTextViewText(SpeedConfig.get(context).formatSpeed());
                    }
                })
            ;
            // The typeface is applied once, after the click handler is set.
            com.comm.init.TypefaceManager.getHolder(context)
                .apply(secButton);
        }

        private void dispatchClick(int id) {
            if(listener!=null) {
                listener.onClick(id);
            }
        }

        public SecBarFactory.SecBarView setListener(SecBarListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Call this after creation, since the constructor sets no label text. It reads SpeedConfig
         * again each time.
         */
        public SecBarFactory.SecBarView refresh() {
            secButton.setTextViewText(SpeedConfig.get(context).formatSpeed());
            return this;
        }

        public interface SecBarListener {
            void onClick(int id);
        }
    }
}
