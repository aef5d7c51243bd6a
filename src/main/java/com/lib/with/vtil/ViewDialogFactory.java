/*
 * Wraps AlertDialog.Builder in three dialog types that show a caller's ViewGroup under a title:
 * with no buttons, with one positive button, or with positive and negative buttons. The static
 * creators take button labels from the caller or use one of two fixed Korean pairs. Options such
 * as cancelable are read only when a dialog is built, so they must be set first. ViewDialog and
 * SingleButtonDialog build on show, while ConfirmDialog builds as soon as a listener is set.
 */
package com.lib.with.vtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

/**
 * 가장 기본으로 쓰이는
 * AlertDialog에 대한 wraper
 */
public class ViewDialogFactory {

    private ViewDialogFactory() { }

    public static ViewDialog createView(Context context, ViewGroup view, String title) {
        return new ViewDialog(context, view, title);
    }

    public static SingleButtonDialog createOneButton(Context context, ViewGroup view, String title, String positiveText) {
        return new SingleButtonDialog(context, view, title, positiveText);
    }
    /**
     * The default and alternative creators differ only in the fixed labels they pass.
     */
    public static SingleButtonDialog createDefaultOneButton(Context context, ViewGroup view, String title) {
        return new SingleButtonDialog(context, view, title, "확인");
    }
    public static SingleButtonDialog createAltOneButton(Context context, ViewGroup view, String title) {
        return new SingleButtonDialog(context, view, title, "예");
    }

    public static ConfirmDialog createTwoButton(Context context, ViewGroup view, String title, String positiveText, String negativeText) {
        return new ConfirmDialog(context, view, title, positiveText, negativeText);
    }
    public static ConfirmDialog createDefaultTwoButton(Context context, ViewGroup view, String title) {
        return new ConfirmDialog(context, view, title, "확인", "취소");
    }
    public static ConfirmDialog createAltTwoButton(Context context, ViewGroup view, String title) {
        return new ConfirmDialog(context, view, title, "예", "아니오");
    }

    /**
     * Keeps the built AlertDialog so dismiss can close it; the two button types do not store
     * theirs.
     */
    public static class ViewDialog {
        private Context context;
        private String title;
        private ViewGroup view;
        private AlertDialog dialog;
        private AlertDialog.Builder builder;
        /**
         * Defaults to true and is passed to the builder at show time.
         */
        private boolean cancelable = true;

        private ViewDialog(Context context, ViewGroup view, String title) {
            this.context = context;
            this.title = title;
            this.view = view;
        }

        public ViewDialog show(){
            // A fresh builder and dialog are made on each call. The ViewGroup joins the new
            // dialog's layout, and Android allows a view only one parent, so it must not be
            // attached elsewhere when show runs. Failures are printed rather than thrown.
            builder = new AlertDialog.Builder(context);
            try {
                builder.setTitle(title)
                        .setView(view)
                        .setCancelable(cancelable);
                dialog = builder.create();
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public ViewDialog setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ViewDialog dismiss() {
            // Needs a prior successful show, since dialog is assigned only there and no null check
            // guards it.
            dialog.dismiss();
            return this;
        }
    }

    public static class SingleButtonDialog {
        private Context context;
        private String title;
        private String positiveText;
        private ViewGroup view;
        private boolean cancelable = true;
        private ConfirmListener listener;

        private SingleButtonDialog(Context context, ViewGroup view, String title, String positiveText) {
            this.context = context;
            this.title = title;
            this.positiveText = positiveText;
            this.view = view;
        }

        public SingleButtonDialog show(final ConfirmListener listener){
            // Kept in a field and read at click time. A null listener is allowed, and the click
            // then only closes the dialog, as AlertDialog buttons do.
            this.listener = listener;
            try {
                new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setView(view)
                        .setCancelable(cancelable)
                        .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (SingleButtonDialog.this.listener != null) {
                                    SingleButtonDialog.this.listener.onConfirm();
                                }
                            }
                        })
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * Takes effect on the next show.
         */
        public SingleButtonDialog setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public interface ConfirmListener {
            void onConfirm();
        }
    }

    public static class ConfirmDialog {
        private Context context;
        private String title;
        private String positiveText;
        private String negativeText;
        private ViewGroup view;
        /**
         * Either listener, both or neither may be set. A positive click calls confirmListener
         * first and then buttonListener.onPositive; a negative click calls only buttonListener.
         */
        private ConfirmDialog.OnConfirmListener confirmListener;
        private ConfirmDialog.ButtonListener buttonListener;
        private boolean cancelable = true;

        private ConfirmDialog(Context context, ViewGroup view, String title, String positiveText, String negativeText) {
            this.context = context;
            this.title = title;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.view = view;
        }

        /**
         * Private: it runs from setButtonListener and setConfirmListener. Each call builds and
         * shows a separate dialog, so setting both listeners shows two.
         */
        private void show() {
            try {
                new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setView(view)
                        .setCancelable(cancelable)
                        .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (confirmListener != null) {
                                    confirmListener.onConfirm();
                                }
                                if (buttonListener != null) {
                                    buttonListener.onPositive();
                                }
                            }
                        })
                        .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (buttonListener != null) {
                                    buttonListener.onNegative();
                                }
                            }
                        })
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * setCancelable must come before this call, because the dialog is built here with the
         * current value. A later setCancelable only affects the next build.
         */
        public ConfirmDialog setButtonListener(ConfirmDialog.ButtonListener listener) {
            this.buttonListener = listener;
            show();
            return this;
        }
        public ConfirmDialog setConfirmListener(ConfirmDialog.OnConfirmListener listener) {
            this.confirmListener = listener;
            show();
            return this;
        }

        public ConfirmDialog setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
        /**
         * OnConfirmListener receives only positive clicks, while ButtonListener receives both.
         */
        public interface OnConfirmListener {
            void onConfirm();
        }
        public interface ButtonListener {
            void onPositive();
            void onNegative();
        }
    }
}
