/*
 * Builds a three-field entry dialog, each field paired with its own label, and reports the outcome
 * to an optional Listener as a result code plus the three strings. Callers obtain it from create,
 * set a listener, then call setContent or setFullContent, which use the six label and field
 * builders found in the constructor. Confirming, closing and cancelling all go through
 * dispatchResult, which plays the click sound and notifies the listener. For confirm and close it
 * also hides the keyboard and dismisses.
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

public class EditThreeDialogs {
    private EditThreeDialogs() {}

    public static EditThreeDialog create(Context context){
        return new EditThreeDialog(context);
    }

    public static class EditThreeDialog extends DialogView{
        Listener listener;
        private EditThreeDialog(Context context) {
            super(context, R.layout.dit_edit3, 0);
            useDialogThemeFifth();
            mainGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {}
            });

            closeGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    // Close reports code 0 with all three strings null.
                    dispatchResult(0, true, null, null, null);
                }
            });

            body1 = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groBody1);
            edit1 = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groEdit1);
            body2 = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groBody2);
            edit2 = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groEdit2);
            body3 = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groBody3);
            edit3 = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groEdit3);
            yesGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    // Only the first field is required: if it is empty the listener is not called
                    // and a toast asks for a value. The second and third fields are passed as
                    // read, even when empty. The dialog is dismissed before the check in both
                    // cases.
                    dismiss();
                    String value = edit1.getEditTextValue();
                    if(StringUtils.hasText(value)) dispatchResult(1, true, value, edit2.getEditTextValue(), edit3.getEditTextValue());
                    else ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_please_enter_a_value)).show();
                }
            });

            // Applies the shared typeface to the title, the three labels and the confirm button;
            // the editable fields are not passed.
            TypefaceManager.getHolder(context).apply(titleGroup).apply(body1).apply(body2).apply(body3).apply(yesGroup);
        }

        private void dispatchResult(int index, boolean closeUI, String str1, String str2, String str3){
            SoundManager.getInstance(context).playClick();
            if(listener!=null) listener.onResult(index, str1, str2, str3);
            if(closeUI) {
                disableSoftInput();
                dismiss();
            }
        }

        @Override
        public void onCancelled(){
            // Cancel reports code 9 with null strings and, with closeUI false, does not call
            // dismiss here.
            dispatchResult(9, false, null, null, null);
        }

        public EditThreeDialog setListener(Listener listener){
            this.listener = listener;
            return this;
        }

        ViewAnimationFactory.AnimatedViewBuilder body1;
        ViewAnimationFactory.AnimatedViewBuilder edit1;
        ViewAnimationFactory.AnimatedViewBuilder body2;
        ViewAnimationFactory.AnimatedViewBuilder edit2;
        ViewAnimationFactory.AnimatedViewBuilder body3;
        ViewAnimationFactory.AnimatedViewBuilder edit3;
        public EditThreeDialog setContent(String title, String yesStr, String en, String il, String jp){
            titleGroup.setTextViewText(title);
            yesGroup.setTextViewText(yesStr);
            body1.setTextViewText(en);
            body2.setTextViewText(il);
            body3.setTextViewText(jp);
            // Only the first field gets soft input enabled.
            this.enableSoftInput(edit1);
            return this;
        }

        public EditThreeDialog setFullContent(String title, String yesStr, String en, String il, String jp, String ee, String ie, String je){
            // Sets the labels first through setContent, then pre-fills the three fields in order,
            // so ee, ie and je become the initial text of fields one to three.
            setContent(title, yesStr, en, il, jp);
            edit1.setTextViewText(ee);
            edit2.setTextViewText(ie);
            edit3.setTextViewText(je);
            return this;
        }

        public interface Listener{
            void onResult(int result, String en, String il, String jp);
        }
    }
}
