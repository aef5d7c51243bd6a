/*
 * A result dialog that shows title, score, gold, a win or lose image and an ad button offering
 * extra gold. Close reports 8, No reports 2, Yes or the gold Yes reports 1, and cancel reports 9.
 * Each report plays a sound, notifies the listener and then dismisses. `showResult` fills every
 * field from `StageScore` and computes `bonus`. The ad button plays a rewarded ad and adds that
 * bonus as gold when the ad reports success.
 */
package com.solvetro.act;

import android.content.Context;

import com.base.cont.AppConfig;
import com.comm.adview.RewardAds;
import com.comm.init.TypefaceManager;
import com.comm.view.DialogView;
import com.solvetro.event.GameEvents.EventFlow;
import com.solvetro.score.GoldManager;
import com.solvetro.score.StageScore;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.StringUtils;
import com.lib.with.util.Strings;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class RewardFactory {
    private RewardFactory() {
    }

    public static RewardView create(Context context) {
        return new RewardView(context);
    }

    public static class RewardView extends DialogView {
        AnimatedViewBuilder rankingGroup;
        AnimatedViewBuilder scoreGroup, goldGroup, goldAdGroup, yesGoldGroup;
        /**
         * Set in `showResult` and read later by the ad result, so it reflects the score at the
         * time the dialog was filled.
         */
        int bonus;
        EventFlow event;
        RewardListener listener;

        private RewardView(Context context) {
            super(context, R.layout.dit_reward, 2);
            useDialogThemeFifth();
            closeGroup.setClickListener(new AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    notifyResult(8, true);
                }
            });
            rankingGroup = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groRanking);
            scoreGroup = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groScore);
            goldGroup = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groGold);
            // The ad click holds a reference to this dialog so its result listener can read
            // `bonus` when the ad finishes.
            goldAdGroup = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groGoldAd).setClickListenerWithScaleSmall(new GoldAdClick(this, context));
            noGroup.setClickListener(new AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    notifyResult(2, true);
                }
            });
            yesGroup.setClickListener(new AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    notifyResult(1, true);
                }
            });
            // Hidden at construction. It is shown only by `showResult` when a bonus label is
            // given.
            yesGoldGroup = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groYesGold).setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    notifyResult(1, true);
                }
            }).hide();
            TypefaceManager.getHolder(context).apply(titleGroup, yesGroup, noGroup, scoreGroup, goldGroup, goldAdGroup, rankingGroup, yesGoldGroup);
        }

        /**
         * The listener is notified before dismissing, unlike `EndStarView`, which dismisses first.
         */
        private void notifyResult(int which, boolean dissmiss) {
            SoundManager.getInstance(context).playMiscZero();
            if (listener != null) {
                listener.onAction(which);
            }
            if (dissmiss) {
                dismiss();
            }
        }

        @Override
        public void onCancelled() {
            notifyResult(9, true);
        }

        public RewardView setListener(RewardListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardView show(EventFlow event, String title, String message, String btnOk, String btnNo) {
            // A null bonus label keeps the gold Yes button hidden and the normal Yes button in
            // use.
            return showResult(event, title, message, btnOk, btnNo, null);
        }

        static class GoldAdClick implements AnimatedViewBuilder.ClickListener {

            final RewardView rewardView;
            final Context context;

            @Override
            public void onClick2() {
                SoundManager.getInstance(context).playMiscZero();
                // The result listener receives the ad's status and decides whether to grant gold.
                RewardAds.newBuilder(context).setListener(new GoldAdResultListener(this)).showAd(true);
            }

            GoldAdClick(RewardView rewardView, Context context) {
                this.rewardView = rewardView;
                this.context = context;
            }

            static class GoldAdResultListener implements RewardAds.Builder.ResultListener {

                final GoldAdClick click;

                @Override
                public void onResult(int status) {
                    // Gold is added only for status 1 and a positive bonus. Any other status
                    // grants nothing.
                    if (status == 1) {
                        if (click.rewardView.bonus > 0) {
                            GoldManager.getInstance(click.context).addMidGold(click.rewardView.bonus);
                        }
                    }
                }

                GoldAdResultListener(GoldAdClick click) {
                    this.click = click;
                }
            }
        }

        public RewardView showResult(EventFlow event, String title, String message, String btnOk, String btnNo, String btnBonus){
            this.event = event;
            titleGroup.setTextViewText(title);
            // The Yes button keeps its text if a label is given or if `AppConfig.alwaysShowText`
            // is set. Otherwise it is hidden.
            if (!StringUtils.isEmpty(btnOk) || AppConfig.alwaysShowText) {
                yesGroup.setTextViewText(Strings.passThrough(btnOk));
            } else {
                yesGroup.hide();
            }
            noGroup.setTextViewText(Strings.passThrough(btnNo));
            // The bonus is five times the stage gold, so 40 gold gives 200. Zero gold falls back
            // to 300.
            this.bonus = StageScore.get().getGold() * 5;
            if (bonus == 0) {
                bonus = 300;
            }
            int result = StageScore.get().getResult();
            int catImage;
            // A result of 0 shows the lose image. Any other value shows the win image.
            if (result == 0) {
                catImage = R.drawable.game_cat_lose;
            } else {
                catImage = R.drawable.game_cat_win;
            }
            // This passes a drawable id through `setTextSizeInt`, the same way `EndStarView` sets
            // its rating image.
            rankingGroup.setTextSizeInt(catImage);
            scoreGroup.setTextViewText("Score: " + StageScore.get().getScore());
            goldGroup.setTextViewText("Gold: " + StageScore.get().getGold());
            // The ad button's value shows the computed bonus, for example "+200".
            goldAdGroup.setTextViewText("Get x5").setTextValue("+" + bonus);
            // With a bonus label, the plain Yes button is replaced by the gold Yes button, which
            // carries the OK text and the bonus label and reports 1 the same way.
            if(!StringUtils.isEmpty(btnBonus)){
                yesGroup.hide();
                yesGoldGroup.show().setTextViewText(btnOk).setTextValue(btnBonus);
            }
            return this;
        }

        public static interface RewardListener {
            void onAction(int which);
        }
    }
}
