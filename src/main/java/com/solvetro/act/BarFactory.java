/*
 * Builds the top bar from `game_bar`, which holds a settings button and dialog, an actor panel,
 * and the end-of-game star dialog that leads into the reward dialog. `bindEvent` maps the flow
 * state to end-of-game handling: clear uses 0, fail uses 1 and time-out uses 2 in `applyResult`.
 * That path plays a sound, closes the session and shows the star dialog. Whatever the star dialog
 * reports, the reward dialog then decides whether to advance, retry or return to the main screen.
 */
package com.solvetro.act;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.base.main.MainAct;
import com.solvetro.alpha.GameState;
import com.solvetro.event.GameEvents.EventFlow;
import com.solvetro.score.StageScore;
import com.zalvitia.grid2.SettingDialogs;
import com.brivodor.sound.SoundManager;
import com.lib.view.views.ViewParams;
import com.lib.with.util.ActivityLauncher;
import com.mcu.game.word.remind.free.R;
import com.solvetro.actbar.ScoreBarFactory;
import com.solvetro.actbar.SettingBarFactory;
import com.solvetro.actbar.StageBarFactory;

public class BarFactory {
    private BarFactory() {
    }

    public static BarView create(Context context, ViewGroup body) {
        return new BarView(context, body);
    }

    public static class BarView extends ViewParams {
        private static int BAR_ID = 9001;
        BarListener listener;
        EventFlow event;
        SettingDialogs.SettingDialog settingDialog;
        EndStarFactory.EndStarView endView;


        private BarView(Context context, ViewGroup body) {
            super(context, body, R.layout.game_bar);
            SettingBarFactory.create(context, parent).setListener(new SettingBarFactory.SettingBarView.SettingBarListener() {
                @Override
                public void onClick(int id) {
                    // The settings dialog is built later in the constructor. That is fine because
                    // this runs only on a click, after construction has finished.
                    settingDialog.chain().show();
                }
            });
            ActorPanel.create(context, parent).show();
            settingDialog = SettingDialogs.create(context).setListener(new SettingDialogs.SettingDialog.Listener() {
                @Override
                public void onResult(int which) {
                    // Result 1 fails the current game after a sound. Result 2 closes the flow, if
                    // one is bound, and returns to the main activity. Any other result does
                    // nothing.
                    if (which == 1) {
                        SoundManager.getInstance(context).playMiscZero();
                        event.finishFail();
                    } else if (which == 2) {
                        if (event != null) {
                            event.close();
                        }
                        // `CLEAR_TOP` together with `SINGLE_TOP` brings back an existing `MainAct`
                        // and finishes the activities stacked above it, instead of creating a new
                        // one.
                        ActivityLauncher.getLauncher(context, new Intent(context, MainAct.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)).start();
                    }
                }
            });
            endView = EndStarFactory.create(context).setListener(new EndStarFactory.EndStarView.EndStarListener() {
                @Override
                public void onAction(int which) {
                    String title = "Game Clear";
                    // The title is chosen from the state at the moment the star dialog reports,
                    // not when the game ended.
                    if (event.isInState(GameState.EndFail)) {
                        title = "Game Fail";
                    }
                    RewardFactory.create(context).setListener(new RewardFactory.RewardView.RewardListener() {
                        @Override
                        public void onAction(int which) {
                            // Trace: 1 (Next) advances the level and then falls through to
                            // `create`. 2 (Retry) goes straight to `create`. Any other value, such
                            // as close 8 or cancel 9, returns to the main activity and skips
                            // `create`.
                            if (which == 1) {
                                event.getTypeHandle().advanceLevel();
                            } else if (which != 2) {
                                ActivityLauncher.getLauncher(context, new Intent(context, MainAct.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)).start();
                                return;
                            }
                            event.create();
                        }
                    }).show(event, title, StageScore.get().getScore(), "Next", "Retry").show();
                }
            });
        }

        private void applyResult(int id) {
            SoundManager.SoundPlayer player = SoundManager.getInstance(context);
            // Clear (0) plays the second end sound. Fail (1) and time-out (2) play the first.
            if (id == 0) {
                player.playEndSecond();
            } else {
                player.playEndFirst();
            }
            // Only fail passes false to `finishSession`. Clear and time-out both pass true.
            if (id == 1) {
                event.getTypeHandle().finishSession(false);
            } else {
                event.getTypeHandle().finishSession(true);
            }
            // Setting the bonus before `show` makes the star dialog schedule its delayed ad.
            endView.setBonus(true).show();
        }


        private void notifyListener(int which) {
            if (listener != null) {
                listener.onAction(which);
            }
        }

        public void showSettingDialog() {
            settingDialog.chain().show();
        }

        public void onShow() {
        }

        public void onHide() {
        }

        public BarView setListener(BarListener listener) {
            this.listener = listener;
            return this;
        }

        public void bindEvent(EventFlow event) {
            this.event = event;
            // The Create state skips all end handling. The Start state only prepares the star
            // particles and the ad.
            if (!event.isInState(GameState.Create)) {
                if (this.event.isInState(GameState.Start)) {
                    endView.animateStars();
                } else if (this.event.isInState(GameState.EndTime)) {
                    applyResult(2);
                } else if (this.event.isInState(GameState.EndFail)) {
                    applyResult(1);
                } else if (this.event.isInState(GameState.EndClear)) {
                    applyResult(0);
                }
            }
            // The stage and score bars are recreated on every call, and the score bar is bound to
            // the new flow.
            StageBarFactory.create(context, parent).refresh();
            ScoreBarFactory.create(context, parent).bind(this.event);
        }

        public interface BarListener {
            void onAction(int which);
        }
    }
}
