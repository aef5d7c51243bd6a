/*
 * Builds ProgressDialog wrappers from an Activity context. A loader is either non-cancelable with
 * a horizontal bar at 0, or cancelable with a spinner, and uses a default message unless one is
 * given. The four static creators lazily make the single LoadingDialogs needed to construct the
 * inner LoadingDialog. Most wrapper calls catch and print exceptions, so a failed build leaves a
 * null dialog that show ignores and isShowing reports as false.
 */
package com.lib.with.vtil;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public final class LoadingDialogs {

    private static LoadingDialogs instance;

    // Context는 Activity기반이어야 함
    private LoadingDialog create(Context context, boolean cancelable, String message) {
        return new LoadingDialog(context, cancelable, message);
    }

    public static LoadingDialog createLoading(Context context) {
        if (instance == null) {
            instance = new LoadingDialogs();
        }
        return instance.create(context, false, "Loading...");
    }

    public static LoadingDialog createLoadingWithMessage(Context context, String message) {
        if (instance == null) {
            instance = new LoadingDialogs();
        }
        return instance.create(context, false, message);
    }

    public static LoadingDialog createCancelableLoading(Context context) {
        if (instance == null) {
            instance = new LoadingDialogs();
        }
        return instance.create(context, true, "Loading...");
    }

    public static LoadingDialog createCancelableLoadingWithMessage(Context context, String message) {
        if (instance == null) {
            instance = new LoadingDialogs();
        }
        return instance.create(context, true, message);
    }

    public class LoadingDialog {
        private ProgressDialog dialog;

        public LoadingDialog(Context context, boolean cancelable, String message) {
            try {
                if (cancelable) {
                    // The cast throws for a non-Activity context, and the catch below then leaves
                    // dialog null.
                    dialog = new ProgressDialog((Activity) context);
                    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    dialog.setMessage(message);
                } else {
                    dialog = new ProgressDialog((Activity) context);
                    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialog.setMessage(message);
                    dialog.setCancelable(false); // 외부영역 누를시 컨트롤  막음.
                    dialog.setProgress(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public LoadingDialog dismiss() {
            try {
                // Only a dialog that is showing gets dismissed, so repeated calls, or calls before
                // show, do nothing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public LoadingDialog show() {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public ProgressDialog getDialog() {
            return dialog;
        }

        public boolean isShowing() {
            try {
                return dialog.isShowing();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        public LoadingDialog setProgress(int progress) {
            // Unlike the other methods, this one neither checks for null nor catches, so it needs
            // a dialog that was built. The bar only appears in the horizontal style used by
            // non-cancelable loaders.
            dialog.setProgress(progress);
            return this;
        }
    }
}
