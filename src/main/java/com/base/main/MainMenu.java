/*
 * Shows a menu dialog in which each button reports result 1 to a MenuListener, dismisses the
 * dialog, then launches its action. The actions are an app link, an opinion dialog, the default
 * intent, a text share, or purchase restoration. A background tap reports 8, the close control 0,
 * and a cancel 9. bindItems supplies the labels and the transactor that the no-ads button passes
 * on; until it runs, the labels are unset and the transactor is null.
 */
package com.base.main;

import android.content.Context;

import com.comm.adview.PurchaseDialogs;
import com.comm.init.TypefaceManager;
import com.comm.view.DialogView;
import com.zalvitia.edit.OpinionDialogs;
import com.lib.frag.parent.FragmentTransactorFactory;
import com.lib.with.util.IntentFactory;
import com.lib.with.util.LocaleHelper;
import com.lib.with.util.Strings;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

public class MainMenu {
    private MainMenu() {
    }

    public static MainMenuView create(Context context) {
        return new MainMenuView(context);
    }

    public static class MainMenuView extends DialogView {
        ViewAnimationFactory.AnimatedViewBuilder goodButton, badButton;
        ViewAnimationFactory.AnimatedViewBuilder appsButton, shareButton;
        ViewAnimationFactory.AnimatedViewBuilder noAdButton;
        /**
         * Set only by bindItems and handed to restorePurchase; it is null before that call.
         */
        FragmentTransactorFactory.FragmentTransactor adCallback;
        MenuListener listener;

        private MainMenuView(Context context) {
            super(context, R.layout.dit_main_menu, 0);
            ViewAnimationFactory.AnimatedViewBuilder fadeBuilder;
            useDialogThemeFifth();

            //set listeners
            mainGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    notifyResult(8, true);
                }
            });
            closeGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    notifyResult(0, true);
                }
            });

            //add top buttons
            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groGood);
            goodButton = fadeBuilder
                    .setScaleSmallFor(3)
                    .setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            // The listener hears 1 and the dialog closes before the app link
                            // intent starts. Every action button reports the same 1, so the
                            // listener cannot tell which button was used.
                            notifyResult(1, true);
                            IntentFactory.getBuilder(context).setAppLink().start();
                        }
                    });

            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groBad);
            badButton = fadeBuilder
                    .setScaleSmallFor(3)
                    .setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            // The opinion dialog opens after this one is dismissed. Its result
                            // callback is empty, so its outcome is ignored.
                            notifyResult(1, true);

                            OpinionDialogs.create(context)
                                    .setListener(new OpinionDialogs.OpinionDialog.Listener() {
                                        @Override
                                        public void onResult(int result) {
                                        }
                                    })
                                    .applyDefaults()
                                    .show();
                        }
                    });

            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groApps);
            appsButton = fadeBuilder
                    .setScaleSmallFor(3)
                    .setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            notifyResult(1, true);
                            IntentFactory.getBuilder(context).setDefault().start();
                        }
                    });


            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groShare);
            shareButton = fadeBuilder
                    .setScaleSmallFor(3)
                    .setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            notifyResult(1, true);
                            // shareText is given null here, so the share intent gets no text from
                            // this call.
                            IntentFactory.getBuilder(context).shareText(null).start();
                        }
                    });

            //add bottom
            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groNoAd);
            noAdButton = fadeBuilder
                    .setScaleNinetyFiveFor(3)
                    .setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            // Restoration receives whatever transactor bindItems stored, plus a
                            // null second argument. The dialog is already dismissed when it
                            // starts.
                            notifyResult(1, true);
                            PurchaseDialogs.create(context)
                                    .restorePurchase(adCallback, null);
                        }
                    });
            TypefaceManager.getHolder(context)
                    .apply(titleGroup)
                    .apply(goodButton).apply(badButton)
                    .apply(appsButton).apply(shareButton)
                    .apply(noAdButton);
        }

        /**
         * Unlike the gold shop's notifyResult, this one reports without playing a click sound.
         */
        private void notifyResult(int result, boolean doRemove) {
            if (listener != null) listener.onResult(result);
            if (doRemove) dismiss();
        }

        @Override
        public void onCancelled() {
            // Cancel reports 9 and does not call dismiss.
            notifyResult(9, false);
        }

        public MainMenuView setListener(MenuListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Stores the transactor and sets every button label from string resources; only the title
         * "Menu" is a fixed literal. The no-ads price text comes from LocaleHelper with a fixed
         * argument pair. It returns this so the call can chain after create and setListener.
         */
        public MainMenuView bindItems(FragmentTransactorFactory.FragmentTransactor adCallback) {
            this.adCallback = adCallback;
            titleGroup.setTextViewText("Menu");
            goodButton.setTextViewText(Strings.getStringRes(context, R.string.mcu_5_star));
            badButton.setTextViewText(Strings.getStringRes(context, R.string.mcu_send_opinion));
            appsButton.setTextViewText(Strings.getStringRes(context, R.string.mcu_best_apps));
            shareButton.setTextViewText(Strings.getStringRes(context, R.string.mcu_share));
            noAdButton
                    .setTextViewText(Strings.getStringRes(context, R.string.mcu_no_ads))
                    .setTextValue(LocaleHelper.getInfo(context).formatByLanguage(2990, 3));
            return this;
        }

        public interface MenuListener {
            void onResult(int result);
        }
    }
}
