/*
 * Shows an answer dialog titled from a string resource and reports taps to an optional Listener as
 * integer codes: 8 for the main panel, 0 for close and 9 for cancel. Every path dismisses the
 * dialog right after the listener call, and no click sound is played. The answer and description
 * builders are looked up in the constructor from the inflated layout.
 */
package com.zalvitia.empty;

import android.content.Context;

import com.solvetro.event.GameEvents;
import com.lib.with.util.Strings;
import com.lib.with.vtil.ViewAnimationFactory;
import com.comm.view.DialogView;
import com.mcu.game.word.remind.free.R;

public class HintDialogs {
    private HintDialogs() {}

    public static HintDialog create(Context context){
        return new HintDialog(context);
    }

    public static class HintDialog extends DialogView{
        private HintDialog(Context context) {
            super(context, R.layout.dit_hint, 0);
            useDialogThemeFifth();
            mainGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    // A tap anywhere on the main panel counts as its own result, 8, and closes the
                    // dialog.
                    dispatchResult(8, true);
                }
            });

            closeGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    dispatchResult(0, true);
                }
            });

            titleGroup.setTextViewText(Strings.getStringRes(context, R.string.mcu_answer));
            answer = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groAnswer);
            description = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groDesc);
        }

        private void dispatchResult(int index, boolean closeUI){
            if(listener!=null) listener.onResult(index);
            if(closeUI) dismiss();
        }

        @Override
        public void onCancelled(){
            // Cancel passes closeUI true, so onCancelled also leads to a dismiss call.
            dispatchResult(9, true);
        }

        Listener listener;
        public HintDialog setListener(Listener listener){
            this.listener = listener;
            return this;
        }

        GameEvents.EventFlow callback;
        public HintDialog setCallback(GameEvents.EventFlow callback){
            this.callback = callback;
            return this;
        }

        @Override
        public HintDialog show(){
            super.show();
            return this;
        }

        ViewAnimationFactory.AnimatedViewBuilder answer;
        ViewAnimationFactory.AnimatedViewBuilder description;

        private static double scale = 1;

        public interface Listener{
            void onResult(int result);
        }
    }
}
