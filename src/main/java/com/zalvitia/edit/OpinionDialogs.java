/*
 * Shows a free-text feedback dialog that uploads the entered text through ScoreUploadFactory and
 * reports a result code to an optional Listener. Callers get it from create, then call
 * applyDefaults to fill the title, message, button label and keyboard focus, which relies on the
 * body and edit builders the constructor looks up. The send path is asynchronous: the dialog is
 * dismissed at once. The listener only hears code 1 after the upload callback returns, along with
 * a toast for success or failure.
 */
package com.zalvitia.edit;

import android.content.Context;

import com.base.data.ReviewTableFactory;
import com.comm.fire.ScoreUploadFactory;
import com.comm.init.TypefaceManager;
import com.comm.view.DialogView;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.StringUtils;
import com.lib.with.util.Strings;
import com.lib.with.vtil.ToastHelper;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class OpinionDialogs {

    private OpinionDialogs(){}

    public static OpinionDialog create(Context context){
        return new OpinionDialog(context);
    }

    public static class OpinionDialog extends DialogView{
        private OpinionDialog(Context context) {
            super(context, R.layout.dit_opinion, 0);
            useDialogThemeFifth();
            mainGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {}
            });

            closeGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    dispatchResult(0, true);
                }
            });

            body = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groBody);
            edit = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groEdit);
            yesGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    // With empty text the dialog just closes: no upload, no toast and no listener
                    // call.
                    dismiss();
                    String str = edit.getEditText().getText().toString();
                    if(StringUtils.hasText(str)){
                        // The text goes as the first upload argument with null as the second; the
                        // reviews list passed back is not read here.
                        ScoreUploadFactory.newScoreUpload(context).upload(str, null, new ScoreUploadFactory.ScoreUploadTask.UploadListener() {
                            @Override
                            public void onUpdate(boolean success, int type, ArrayList<ReviewTableFactory.ReviewEntity> reviews) {
                                // Success and failure both end in code 1, so the listener receives
                                // the same result either way; only the toast text differs.
                                ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, success ? R.string.mcu_reflected_thank_you : R.string.mcu_failed_to_save_please_try_again_in_a_few_minutes)).show();
                                dispatchResult(1, true);
                            }
                        });
                    }
                }
            });
            TypefaceManager.getHolder(context).apply(titleGroup).apply(yesGroup);
        }

        private void dispatchResult(int index, boolean closeUI){
            SoundManager.getInstance(context).playClick();
            if(listener!=null) listener.onResult(index);
            if(closeUI) {
                disableSoftInput();
                dismiss();
            }
        }

        @Override
        public void onCancelled(){
            // Cancel reports code 9 without calling dismiss from dispatchResult.
            dispatchResult(9, false);
        }

        Listener listener;
        public OpinionDialog setListener(Listener listener){
            this.listener = listener;
            return this;
        }

        public ViewAnimationFactory.AnimatedViewBuilder body;
        public ViewAnimationFactory.AnimatedViewBuilder edit;

        public OpinionDialog applyDefaults(){
            titleGroup.setTextViewText("Opinion");
            // Joins three string resources with newlines, with a period after the last one, while
            // the title and button labels are fixed literals.
            body.setTextViewText(Strings.getStringRes(context, R.string.mcu_you_have_an_inconvenience)+"\n"
                    +Strings.getStringRes(context, R.string.mcu_if_you_let_me_know_i_will_reflect_it_as_much_as_possible)+"\n"
                    +Strings.getStringRes(context, R.string.mcu_thank_you)+".\n");
            yesGroup.setTextViewText("Send");
            enableSoftInput(edit);
            return this;
        }

        public interface Listener{
            void onResult(int result);
        }
    }
}
