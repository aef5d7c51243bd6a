/*
 * Presents a full-screen gold store dialog with one reward-ad option and two paid options, and
 * reports outcomes to a GoldListener through integer codes. Each option dismisses the dialog
 * before starting its ad or purchase flow. Only a success code from that flow credits gold through
 * GoldManager, shows a toast and reports 1. Tapping the background reports 8, the close control 0,
 * and a cancel 9. bindPrices fills in the labels as a separate call after create.
 */
package com.base.main;

import android.content.Context;

import com.base.cont.AppConfig;
import com.comm.adview.PurchaseDialogs;
import com.comm.adview.RewardAds;
import com.comm.init.TypefaceManager;
import com.comm.view.DialogView;
import com.solvetro.score.GoldManager;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.LocaleHelper;
import com.lib.with.util.Statistics;
import com.lib.with.util.Strings;
import com.lib.with.vtil.ToastHelper;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

public class GoldShop {
    private GoldShop() {
    }

    public static GoldShopView create(Context context) {
        return new GoldShopView(context);
    }

    /**
     * Result codes sent to the listener: 0 for close, 1 for gold credited, 8 for a background tap,
     * 9 for a cancel. Nothing is reported when an ad or purchase ends without success.
     */
    public static class GoldShopView extends DialogView {
        ViewAnimationFactory.AnimatedViewBuilder freeAdButton;
        ViewAnimationFactory.AnimatedViewBuilder payButton1, payButton2;
        GoldListener listener;

        private GoldShopView(Context context) {
            super(context, R.layout.dit_gold_main, 0);
            ViewAnimationFactory.AnimatedViewBuilder fadeBuilder;
            useNoTitleFullscreen();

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

            //add free ad button
            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groFree);
            freeAdButton = fadeBuilder
                    .setScaleNinetyFiveFor(3)
                    .setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            // The dialog is dismissed before the ad is requested. The credit,
                            // toast and result report therefore arrive later from the ad callback,
                            // after the dialog is gone.
                            SoundManager.getInstance(context).playClick();
                            dismiss();
                            RewardAds.newBuilder(context)
                                    .setListener(new RewardAds.Builder.ResultListener() {
                                        @Override
                                        public void onResult(int result) {
                                            // Only result 1 from the reward ad credits the small
                                            // pack. Any other result does nothing and reports
                                            // nothing to the listener.
                                            if (result == 1) {
                                                //reward
                                                GoldManager.getInstance(context).addGoldPackSmall();
                                                ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_congratulations_charged)).show();
                                                // notifyResult plays a click sound and calls dismiss
                                                // again, on top of the click and dismiss already
                                                // done when the button was pressed.
                                                notifyResult(1, true);
                                            }
                                        }
                                    })
                                    .showAd(true);
                        }
                    })
                    .setLongClickListener(new ViewAnimationFactory.AnimatedViewBuilder.LongClickListener() {
                        @Override
                        public boolean onLongClick2() {
                            // Outside debug mode a long press has no effect. In debug mode it
                            // credits the small pack directly, without showing any ad, and reports
                            // 1 as a successful ad would.
                            if (AppConfig.debugMode) {
                                //reward
                                GoldManager.getInstance(context).addGoldPackSmall();
                                ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_congratulations_charged)).show();
                                notifyResult(1, true);
                            }
                            return false;
                        }
                    });

            //add pay buttons
            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groPay1);
            payButton1 = fadeBuilder
                    .setScaleNinetyFiveFor(3)
                    .setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            SoundManager.getInstance(context).playClick();
                            dismiss();
                            // payButton1 runs the premium purchase and credits the medium pack,
                            // while payButton2 runs the basic purchase and credits the large pack.
                            // The product and the pack are paired per button here, not by matching
                            // names.
                            PurchaseDialogs.create(context).purchasePremium(new PurchaseDialogs.PurchaseHandler.PurchaseCallback() {
                                @Override
                                public void onResult(int result) {
                                    // Purchase flows count 2 as success, unlike the reward ad's 1.
                                    // Any other result reports nothing.
                                    if (result == 2) {
                                        //reward
                                        GoldManager.getInstance(context).addGoldPackMedium();
                                        ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_congratulations_charged)).show();
                                        notifyResult(1, true);
                                    }
                                }
                            });
                        }
                    });
            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groPay2);
            payButton2 = fadeBuilder
                    .setScaleNinetyFiveFor(3)
                    .setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            SoundManager.getInstance(context).playClick();
                            dismiss();
                            PurchaseDialogs.create(context).purchaseBasic(new PurchaseDialogs.PurchaseHandler.PurchaseCallback() {
                                @Override
                                public void onResult(int result) {
                                    if (result == 2) {
                                        //reward
                                        GoldManager.getInstance(context).addGoldPackLarge();
                                        ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_congratulations_charged)).show();
                                        notifyResult(1, true);
                                    }
                                }
                            });
                        }
                    });

            // Applies the shared typeface to the title and the three option views once, at
            // construction.
            TypefaceManager.getHolder(context)
                    .apply(titleGroup)
                    .apply(freeAdButton)
                    .apply(payButton1).apply(payButton2);
        }

        /**
         * Every report plays a click sound first, including cancel. Only calls with doRemove true
         * dismiss the dialog here.
         */
        private void notifyResult(int result, boolean doRemove) {
            SoundManager.getInstance(context).playClick();
            if (listener != null) listener.onResult(result);
            if (doRemove) dismiss();
        }

        @Override
        public void onCancelled() {
            // Cancel reports 9 and does not call dismiss.
            notifyResult(9, false);
        }

        public GoldShopView setListener(GoldListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Sets display text only. The gold amounts are literals formatted with Statistics and are
         * not read from the GoldManager pack methods, so the two must be kept in step by hand.
         * Each price string comes from LocaleHelper.formatByLanguage with a fixed pair of
         * arguments per button.
         */
        public GoldShopView bindPrices() {
            titleGroup.setTextViewText("Buy Gold");
            freeAdButton
                    .setTextViewText("+ " + Statistics.of(300.0).format())
                    .setTextValue("Free Ad");
            payButton1
                    .setTextViewText("+ " + Statistics.of(4000.0).format())
                    .setTextValue(LocaleHelper.getInfo(context).formatByLanguage(999, 1));
            payButton2
                    .setTextViewText("+ " + Statistics.of(12000.0).format())
                    .setTextValue(LocaleHelper.getInfo(context).formatByLanguage(1990, 2));
            return this;
        }

        public interface GoldListener {
            void onResult(int result);
        }
    }
}
