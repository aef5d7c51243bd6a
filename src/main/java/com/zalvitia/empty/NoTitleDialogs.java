/*
 * Shows a title-less dialog built on ThemedDialog, with a main content builder and a close button.
 * It reports closing to an optional Listener as 0 for the button and 9 for cancel. Both paths call
 * dismiss after the listener.
 */
package com.zalvitia.empty;

import android.content.Context;

import com.lib.view.views.ThemedDialog;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

public class NoTitleDialogs {

    private NoTitleDialogs(){}

    public static NoTitleDialog create(Context context){
        return new NoTitleDialog(context);
    }

    public static class NoTitleDialog extends ThemedDialog{
        private NoTitleDialog(Context context) {
            super(context, R.layout.dit_no_title, 0);
            useDialogThemeFifth();

            // The main group uses createBuilder while close uses createBuilderForLayout with a
            // small press scale.
            content = ViewAnimationFactory.createBuilder(context, contentView, R.id.groMain);
            close = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groClose).setClickListenerWithScaleSmall(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    dispatchResult(0, true);
                }
            });
        }

        private void dispatchResult(int index, boolean closeUI){
            if(listener!=null) listener.onResult(index);
            if(closeUI) dismiss();
        }

        @Override
        public void onCancelled(){
            dispatchResult(9, true);
        }

        Listener listener;
        public NoTitleDialog setListener(Listener listener){
            this.listener = listener;
            return this;
        }

        /**
         * Returns this unchanged; it adds nothing but a chaining point.
         */
        public NoTitleDialog chain(){
            return this;
        }

        @Override
        public NoTitleDialog show(){
            super.show();
            return this;
        }

        ViewAnimationFactory.AnimatedViewBuilder content;
        ViewAnimationFactory.AnimatedViewBuilder close;

        public interface Listener{
            void onResult(int result);
        }
    }
}
