/*
 * A themed end-of-game dialog with star particles, a random rating image and an optional ad.
 * `animateStars` prepares particles and an ad ahead of time. `setBonus` selects the rating and
 * sets whether `show` displays the ad. `show` starts a fade and a timer that reports 8 when it
 * expires. A tap on the main group reports 0, and cancelling reports 9. Each report stops the
 * pending timer so it cannot fire after the dialog has already answered.
 */
package com.solvetro.act;

import android.content.Context;

import com.solvetro.event.SpeedConfig;
import com.solvetro.score.ThemeManager;
import com.comm.adview.AdLoaderManager;
import com.comm.view.ParticleHelper;
import com.lib.fram.anim.FadeAnim;
import com.lib.view.views.ThemedDialog;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.HandlerTimerFactory;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class EndStarFactory {
    private EndStarFactory() {
    }

    public static EndStarView create(Context context) {
        return new EndStarView(context);
    }

    public static class EndStarView extends ThemedDialog {
        AdLoaderManager.AdLoader adView;
        ParticleHelper.Emitter stars;
        HandlerTimerFactory.DelayTimer pendingAction;
        EndStarListener listener;
        AnimatedViewBuilder mainGroup;
        /**
         * Read only in `show`, so `setBonus` has to be called before `show` to take effect.
         */
        boolean doubled;
        /**
         * Delay, in seconds, before the ad appears when `doubled` is set.
         */
        private static double AD_DELAY_SECONDS = 1.5;
        AnimatedViewBuilder greatGroup;

        private EndStarView(Context context) {
            super(context, R.layout.dit_adend_star, 2);
            useDialogThemeFifth();
            mainGroup = ViewAnimationFactory.createBuilder(context, contentView, R.id.groMain).setClickListener(new AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    notifyResult(0, true);
                }
            });
            greatGroup = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groGreat);
            adView = AdLoaderManager.getInstance(context);
            ParticleHelper.Emitter emitter = ParticleHelper.get(context);
            AnimatedViewBuilder view;
            // The particle emitter is attached to the end-star group, and the returned emitter is
            // kept as `stars`.
            view = ViewAnimationFactory.createBuilderType2(context, contentView, R.id.groEndStar);
            stars = emitter.setView(view);
        }

        private void notifyResult(int which, boolean dissmiss) {
            // The order is dismiss, then stop the timer, then notify. The listener therefore runs
            // with the dialog already closed.
            if (dissmiss) {
                dismiss();
            }
            if (pendingAction != null) {
                pendingAction.stop();
            }
            if (listener != null) {
                listener.onAction(which);
            }
        }

        public EndStarView setListener(EndStarListener listener) {
            this.listener = listener;
            return this;
        }

        public void animateStars() {
            // Called when the game starts, so the ad and particles are ready by the time the game
            // ends.
            adView.load(null);
            stars.createParticles(0.1);
        }


        public EndStarView setBonus(boolean bonus) {
            this.doubled = bonus;
            stars.animate(0.1);
            // A random index from 0 to size−1 picks one id from the theme's rating list. For a
            // list of 3, `nextInt(3)` yields 0, 1 or 2.
            greatGroup.setTextSizeInt(ThemeManager.get(context).getGameEndRatingIds().get(RandomUtil.getGenerator().nextInt(ThemeManager.get(context).getGameEndRatingIds().size())));
            return this;
        }

        @Override
        public void onCancelled() {
            notifyResult(9, true);
        }

        @Override
        public EndStarView show() {
            super.show();
            // The ad is shown only when the bonus flag was set. `BarView` always sets it.
            if (this.doubled) {
                adView.showDelayed(AD_DELAY_SECONDS);
            }
            greatGroup.startAnimationForBuilder(FadeAnim.levelZero().setDurationAndWaitTime(0.5, 0.0).fadeInThenOut(), null);
            // The auto-close delay comes from `SpeedConfig` factor F. Each `show` replaces
            // `pendingAction` with a new timer.
            pendingAction = HandlerTimerFactory.delayTimerSeconds(SpeedConfig.get(context).getFactorF()).setCallback(new HandlerTimerFactory.DelayTimer.DelayCallback() {
                @Override
                public void onFinish() {
                    notifyResult(8, true);
                }
            });
            return this;
        }

        public interface EndStarListener {
            void onAction(int which);
        }
    }
}
