/*
 * Builds a single-field text entry dialog on the shared DialogView base and reports the outcome to
 * an optional Listener as a result code plus the entered text. Callers get an instance from
 * create, then chain setListener and setContent before showing it. setContent must run after
 * construction because it writes into the body and edit builders that the constructor looks up.
 * Every button path ends in dispatchResult, which plays the click sound, calls the listener and,
 * when asked, hides the keyboard and dismisses.
 */
package com.zalvitia.edit;

import android.content.Context;

import com.comm.init.TypefaceManager;
import com.comm.view.DialogView;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.StringUtils;
import com.lib.with.util.Strings;
import com.lib.with.vtil.ToastHelper;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

public class EditDialogs {

    private EditDialogs(){}

    public static EditDialog create(Context context){
        return new EditDialog(context);
    }

    public static class EditDialog extends DialogView{
        Listener listener;
        private EditDialog(Context context) {
            super(context, R.layout.dit_edit, 0);
            useDialogThemeFifth();
            mainGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {}
            });

            closeGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    // Close reports code 0 with no value and closes the dialog.
                    dispatchResult(0, true, null);
                }
            });

            body = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groBody);
            edit = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groEdit);
            yesGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    // The dialog is dismissed before the text is read. With no text the listener
                    // is not called and only a toast asks for a value, so code 1 is sent only with
                    // non-empty input.
                    dismiss();
                    String value = edit.getEditTextValue();
                    if(StringUtils.hasText(value)) dispatchResult(1, true, value);
                    else ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_please_enter_a_value)).show();
                }
            });

            TypefaceManager.getHolder(context).apply(titleGroup).apply(body).apply(yesGroup);
        }

        private void dispatchResult(int index, boolean closeUI, String value){
            SoundManager.getInstance(context).playClick();
            if(listener!=null) listener.onResult(index, value);
            if(closeUI) {
                disableSoftInput();
                dismiss();
            }
        }

        @Override
        public void onCancelled(){
            // Cancel reports code 9; closeUI is false, so dispatchResult neither hides the
            // keyboard nor calls dismiss.
            dispatchResult(9, false, null);
        }

        public EditDialog setListener(Listener listener){
            this.listener = listener;
            return this;
        }

        ViewAnimationFactory.AnimatedViewBuilder body;
        ViewAnimationFactory.AnimatedViewBuilder edit;
        public EditDialog setContent(String title, String message, String yesStr, String value, String def){
            titleGroup.setTextViewText(title);
            body.setTextViewText(message);
            yesGroup.setTextViewText(yesStr);
            // A non-empty value pre-fills the field; otherwise def only becomes the hint, so it is
            // never returned as the result.
            if(StringUtils.hasText(value)) edit.setTextViewText(value);
            else if(StringUtils.hasText(def)) edit.setEditTextHint(def);
            this.enableSoftInput(edit);
            return this;
        }

        public interface Listener{
            void onResult(int result, String value);
        }
    }
}
