/*
 * Shows a settings dialog with music and sound toggle rows and two buttons, and reports the choice
 * to an optional Listener as an index: 0 close, 1 restart, 2 quit, 9 cancel. Both toggle rows are
 * handed to SoundManager in the constructor, and updateIcons is called on them before the dialog
 * is shown. dispatchResult plays the click sound, notifies the listener and dismisses for every
 * path but cancel.
 */
package com.zalvitia.grid2;

import android.content.Context;

import com.comm.init.TypefaceManager;
import com.comm.view.DialogView;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.Strings;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

public class SettingDialogs {

    private SettingDialogs () {
    }


    public static SettingDialog create(Context context) {
        return new SettingDialog(context);
    }

    public static class SettingDialog extends DialogView {
        private SettingDialog(Context context) {
            super(context, R.layout.dit_setting, 0);
            useDialogThemeFifth();
            closeGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    dispatchResult(0, true);
                }
            });

            titleGroup.setTextViewText(Strings.getStringRes(context, R.string.mcu_settings));
            // The no-button is relabelled as restart and reports index 1; the yes-button below
            // becomes quit with index 2.
            noGroup.setTextViewText(Strings.getStringRes(context, R.string.restart)).setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    dispatchResult(1, true);
                }
            });

            yesGroup.setTextViewText(Strings.getStringRes(context, R.string.mcu_quit)).setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    dispatchResult(2, true);
                }
            });

            musicRow = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groMusic).setScaleNinetyFive().setTextViewText(Strings.getStringRes(context, R.string.mcu_music));
            soundRow = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groSound).setScaleNinetyFive().setTextViewText(Strings.getStringRes(context, R.string.mcu_sound));
            // Passes both rows to SoundManager.bindToggles and calls updateIcons on its result,
            // after the rows' labels are set.
            SoundManager.getInstance(context).bindToggles(musicRow, soundRow).updateIcons();

            TypefaceManager.getHolder(context).apply(titleGroup).apply(noGroup).apply(yesGroup).apply(musicRow).apply(soundRow);
        }

        private void dispatchResult(int index, boolean closeUI) {
            SoundManager.getInstance(context).playClick();
            // Reads the field once into a local so the null check and the call use the same
            // reference.
            Listener listener = this.listener;
            if (listener != null) listener.onResult(index);
            if (closeUI) dismiss();
        }


        @Override
        public void onCancelled() {
            // closeUI is false, so cancel plays the click and notifies with 9 but does not call
            // dismiss here.
            dispatchResult(9, false);
        }

        Listener listener;
        public SettingDialog setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public SettingDialog chain() {
            return this;
        }

        ViewAnimationFactory.AnimatedViewBuilder musicRow;
        ViewAnimationFactory.AnimatedViewBuilder soundRow;

        public interface Listener {
            void onResult(int index);
        }
    }
}
