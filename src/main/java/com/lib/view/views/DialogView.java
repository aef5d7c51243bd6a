/*
 * Wraps an inflated layout in an AlertDialog that is built on the first show2 call and reused
 * after that. The dialog forces the soft keyboard visible and forwards cancellation to the
 * overridable onCancelled hook. The cancelable flag is read only when the dialog is built.
 */
package com.lib.view.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lib.with.vtil.ContainerFactory;

public class DialogView {

    public Context context;
    public ViewGroup contentView;
    public boolean cancelable;
    private AlertDialog dialog;

    public DialogView(Context c, int layoutId, boolean keyCancelable) {
        context = c;
        contentView = ContainerFactory.newContainer(c, layoutId);
        cancelable = keyCancelable;
    }

    /**
     * This hook does nothing by default and is meant to be overridden by subclasses. It runs when
     * the user cancels the dialog, not when dismiss is called.
     */
    public void onCancelled() {
        return;
    }

    /**
     * Before the first show2 the dialog is null, so the exception this raises is only printed.
     */
    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show2() {
        try {
            if (dialog == null) {
                // Builder.show creates and displays the dialog in one step, so later calls only
                // need dialog.show.
                dialog = new AlertDialog.Builder(context).setView(contentView)
                        .setCancelable(cancelable).show();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onCancelled();
                    }

                });
            } else {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

}
