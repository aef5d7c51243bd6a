/*
 * Shows a non-cancelable AlertDialog that contains a LoadingView with a title, message, subtitle
 * and progress bar, and uses two timers to decide when to dismiss it. showTimer, built from
 * minToShow, holds back a dismissal requested too early. hideTimer, built from timeLimit,
 * dismisses the dialog by itself when it finishes. checkTimers is the caller's signal that loading
 * is done: while showTimer runs, the dismissal is deferred to showTimer's finish, and otherwise a
 * running dialog is closed at once. Each dismiss path then calls the OnDoneListener passed to
 * show, when one is set.
 */
package com.lib.with.vtil;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lib.view.views.LinearContainer;
import com.lib.with.util.StringUtils;
import com.lib.with.util.HandlerTimerFactory;
import com.mcu.game.word.remind.free.R;

public class LoadingDialog {
    private LoadingDialog() {
    }

    /**
     * Passes a null title, so setMessage leaves the message text from the layout unchanged.
     */
    public static LoadingDialogBuilder createDialog(Context context, int timeLimit, int minToShow) {
        return new LoadingDialogBuilder(context, null, timeLimit, minToShow);
    }

    public static LoadingDialogBuilder createDialogWithTitle(Context context, String title, int timeLimit, int minToShow) {
        return new LoadingDialogBuilder(context, title, timeLimit, minToShow);
    }


    public static class LoadingDialogBuilder {
        private Context context;
        private AlertDialog.Builder builder;
        private AlertDialog dialog;
        private ViewGroup viewGroup;
        private LoadingView view;
        /**
         * Holds the OnDoneListener given to show; it stays null until show runs, which is why
         * every use checks it.
         */
        private OnDoneListener loadingView;
        /**
         * Set by checkTimers when done is reported while showTimer is still running; only
         * showTimer's onFinish reads it.
         */
        private boolean dismissWhenReady;

        private HandlerTimerFactory.RepeatTimer showTimer;
        private HandlerTimerFactory.RepeatTimer hideTimer;

        private LoadingDialogBuilder(Context context, String title, int timeLimit, int minToShow) {
            this.context = context;
            this.view = new LoadingView(context).setMessage(title);
            this.viewGroup = view.getContainer();

            builder = new AlertDialog.Builder(context);
            // With setCancelable(false) the back key and outside taps do not close the dialog, so
            // within this class it closes only through the timer callbacks and checkTimers.
            builder.setView(viewGroup).setCancelable(false);
            dialog = builder.create();

            showTimer = HandlerTimerFactory.repeatSecondsInt(1, minToShow).setListener(new HandlerTimerFactory.RepeatTimer.RepeatListener() {
                @Override
                public void onTick(int time) {

                }

                @Override
                public void onFinish() {
                    // If checkTimers was never called during the minimum period, the flag is false
                    // and this finish does nothing, leaving hideTimer to close the dialog.
                    if (dismissWhenReady) {
                        try {
                            dialog.dismiss();
                            // hideTimer's own onFinish would also dismiss and call onDone, so it
                            // is stopped here once the dialog is closed.
                            hideTimer.stopTimer();
                            if (loadingView != null) loadingView.onDone();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            hideTimer = HandlerTimerFactory.repeatSecondsInt(1, timeLimit).setListener(new HandlerTimerFactory.RepeatTimer.RepeatListener() {
                @Override
                public void onTick(int time) {

                }

                @Override
                public void onFinish() {
                    // Dismisses whether or not checkTimers was ever called.
                    dialog.dismiss();
                    if (loadingView != null) loadingView.onDone();
                }
            });

        }

        public LoadingDialogBuilder checkTimers() {
            try {
                // showTimer is checked first, and while it runs closing is only flagged. Once it
                // has stopped, a running hideTimer means the dialog is still up, so it closes now;
                // if neither timer runs, nothing happens.
                if (showTimer.isRunning()) {
                    dismissWhenReady = true;
                } else if (hideTimer.isRunning()) {
                    dialog.dismiss();
                    hideTimer.stopTimer();
                    if (loadingView != null) loadingView.onDone();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public LoadingDialogBuilder show(OnDoneListener loadingView) {
            // The listener is stored before showing, so any later dismiss path can report to it.
            this.loadingView = loadingView;
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public LoadingDialogBuilder setSubtitle(int msgResId) {
            view.setSubtitle(msgResId);
            return this;
        }

        public LoadingDialogBuilder setGravity(int gravity) {
            // Edits the window's attribute object in place; the window is available because the
            // dialog was created in the constructor.
            dialog.getWindow().getAttributes().gravity = gravity;
            return this;
        }

        public LoadingDialogBuilder hideProgress(int visibility) {
            view.hideProgress(visibility);
            return this;
        }

        public LoadingDialogBuilder setDetailText(int visibility) {
            view.setDetailText(visibility);
            return this;
        }

        public interface OnDoneListener {
            void onDone();
        }
    }


    public static class LoadingView extends LinearContainer {
        private ViewAnimationFactory.AnimatedViewBuilder title;
        private ViewAnimationFactory.AnimatedViewBuilder message;
        private ViewAnimationFactory.AnimatedViewBuilder subtitle;
        private ProgressBar progressBar;

        private LoadingView(Context context) {
            super(context);
            // Runs after super(context) has returned and reads the inherited context and container
            // fields.
            initViews();
        }

        @Override
        public int getLayoutId() {
            return R.layout.loading_dialog;
        }

        private void initViews() {
            this.title = ViewAnimationFactory.createBuilderType2(context, container, R.id.loadingTitle);
            // The message text colour is set to the basic palette's dark gray when the view is
            // built.
            this.message = ViewAnimationFactory.createBuilderType5(context, container, R.id.loadingMessageLayout, R.id.loadingMessageText).setTextColorValue(ColorPalettes.basicPalette().getDarkGray());
            this.subtitle = ViewAnimationFactory.createBuilderType4(context, container, R.id.loadingSubtitleLayout, R.id.loadingSubtitleView);
            this.progressBar = (ProgressBar) container.findViewById(R.id.loadingProgress);
        }

        public LoadingView setMessage(String message) {
            // Null or empty text leaves the text from the layout in place.
            if (StringUtils.isNotEmpty(message))
                this.message.setTextViewText(message);
            return this;
        }

        public LoadingView setSubtitle(int message) {
            // The resource id is handed to the subtitle builder's setBackground, not used as text.
            this.subtitle.setBackground(message);
            return this;
        }


        public LoadingView hideProgress(int visibility) {
            progressBar.setVisibility(View.GONE);
            return this;
        }

        public LoadingView setDetailText(int visibility) {
            // Applies the given visibility directly to the text view inside the message layout.
            container.findViewById(R.id.loadingMessageText).setVisibility(visibility);
            return this;
        }
    }
}
