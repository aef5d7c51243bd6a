/*
 * Wires the settings button on the game bar. Each tap plays the click sound, then reports id 0 to
 * the listener, and the reaction is left to that listener.
 */
package com.solvetro.actbar;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.init.TypefaceManager;
import com.brivodor.sound.SoundManager;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class SettingBarFactory {

    private SettingBarFactory() {
    }

    public static SettingBarFactory.SettingBarView create(Context context, ViewGroup parent) {
        return new SettingBarFactory.SettingBarView(context, parent);
    }

    public static class SettingBarView extends ViewParams {

        AnimatedViewBuilder settingButton;
        SettingBarListener listener;

        private SettingBarView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_bar);

            settingButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groSetting)
                .setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener() {
                    @Override
                    public void onClick2() {
                        // The sound plays even when no listener is set, because dispatchClick
                        // checks the listener afterwards.
                        SoundManager.getInstance(context).playClick();
                        dispatchClick(0);
                    }
                })
            ;
            // The shared typeface is applied once, at construction.
            TypefaceManager.getHolder(context).apply(settingButton);
        }

        private void dispatchClick(int id) {
            if(listener!=null) {
                listener.onClick(id);
            }
        }

        /**
         * Replaces any earlier listener, and a null argument turns taps into sound only.
         */
        public SettingBarFactory.SettingBarView setListener(SettingBarListener l) {
            listener = l;
            return this;
        }

        public interface SettingBarListener {
            void onClick(int id);
        }
    }
}
