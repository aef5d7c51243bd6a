/*
 * Wraps an inflated layout in a title-less Dialog with a transparent window background, built on
 * the first show and reused after that. Theme, soft-input and content settings take effect only if
 * they are set before that first show, because they are read only while the dialog is built.
 * Cancellation goes to the overridable onCancelled hook, and cancelMode decides whether the dialog
 * can be cancelled and how the back key behaves.
 */
package com.lib.view.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lib.with.vtil.ContainerFactory;
import com.lib.with.vtil.ViewAnimationFactory;

import com.mcu.game.word.remind.free.R;

public class ThemedDialog {

    public Context context;
    public ViewGroup contentView;
    public boolean cancelable;
    private Dialog dialog;
    private int themeRes;
    /**
     * Mode 0 makes the dialog cancelable and mode 1 makes it not cancelable. Mode 2 makes it not
     * cancelable, but the back key still reports to onCancelled.
     */
    private int cancelMode;
    public boolean softInputEnabled;

    /**
     * This constructor leaves cancelable false, so cancelMode alone decides. Values other than 0,
     * 1 and 2 leave the dialog not cancelable.
     */
    public ThemedDialog(Context c, int layoutId, int mode) {
        context = c;
        contentView = ContainerFactory.newContainer(c, layoutId);
        cancelMode = mode;
    }

    public ThemedDialog(Context c, int layoutId, boolean keyCancelable) {
        context = c;
        contentView = ContainerFactory.newContainer(c, layoutId);
        cancelable = keyCancelable;
        // Maps the flag onto the mode: true gives 0 and false gives 1.
        cancelMode = keyCancelable ? 0 : 1;
    }

    public void onCancelled() {
        return;
    }

    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disableSoftInput() {
        softInputEnabled = false;
    }

    /**
     * The focus request on the builder happens right away, but the keyboard mode is applied only
     * when the dialog is built.
     */
    public void enableSoftInput(ViewAnimationFactory.AnimatedViewBuilder builder) {
        softInputEnabled = true;
        builder.requestEditTextFocus();
    }

    public ThemedDialog show() {
        try {
            if (dialog == null) {
                // A themeRes of 0 means no theme was chosen, and -1 means the platform's no-title
                // fullscreen theme. Any other value is used as a style resource.
                if (themeRes == 0) {
                    dialog = new Dialog(context);
                } else if (themeRes == -1) {
                    dialog = new Dialog(context,
                            android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                } else {
                    dialog = new Dialog(context, themeRes);
                }
                // This must come before setContentView, because a window feature cannot be
                // requested after content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(contentView);
                dialog.setCancelable(cancelable);
                if (softInputEnabled) {
                    dialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                // A ColorDrawable of 0 is fully transparent, so only the content's own background
                // shows.
                dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(0));
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface _dialog) {
                        onCancelled();
                    }

                });
                // This overrides the setCancelable call above. With the boolean constructor, the
                // two settings agree.
                if (cancelMode == 0) {
                    dialog.setCancelable(true);
                } else if (cancelMode == 1) {
                    dialog.setCancelable(false);
                } else if (cancelMode == 2) {
                    dialog.setCancelable(false);
                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                        @Override
                        public boolean onKey(DialogInterface _dialog,
                                int keyCode, KeyEvent event) {
                            // Only the back key's down event is consumed, which calls onCancelled
                            // without closing the dialog. The up event and all other keys pass
                            // through.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                    onCancelled();
                                    return true;
                                }
                            }
                            return false;
                        }

                    });
                }
            }
            // This runs on every call, whether the dialog was just built or already existed.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public boolean isSoftInputEnabled() {
        return softInputEnabled;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public ThemedDialog useDialogThemeFourth() {
        themeRes = R.style.dialogThemeFourth;
        return this;
    }

    public ThemedDialog useDialogThemeFifth() {
        themeRes = R.style.dialogThemeFifth;
        return this;
    }

    public ThemedDialog useDialogThemeSixth() {
        themeRes = R.style.dialogThemeSixth;
        return this;
    }

    public ThemedDialog useDialogThemeSecond() {
        themeRes = R.style.dialogThemeSecond;
        return this;
    }

    public ThemedDialog useDialogThemeThird() {
        themeRes = R.style.dialogThemeThird;
        return this;
    }

    public ThemedDialog useDialogThemeFirst() {
        themeRes = R.style.dialogThemeFirst;
        return this;
    }

    public ThemedDialog useNoTitleFullscreen() {
        themeRes = -1;
        return this;
    }

    public void setSoftInputEnabled(boolean softInputEnabled) {
        this.softInputEnabled = softInputEnabled;
    }

    /**
     * This has no effect on a dialog already built by show, which keeps its old content.
     */
    public void setContentLayout(int layoutId) {
        contentView = ContainerFactory.newContainer(context, layoutId);
    }

}
