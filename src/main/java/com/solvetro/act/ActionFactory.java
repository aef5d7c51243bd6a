/*
 * Builds the main game body from `game_body` and wires its sub-panels together. A tap on a
 * bottom-grid letter is forwarded by index to the solution panel. Hint-bar button 1 asks the event
 * flow for a hint. Any reset-bar click fails the game. The callbacks that use `event` depend on
 * `bindEvent` having stored the flow first. `bindEvent` performs state-specific start work and
 * then binds all four kept panels to the same flow.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.actbar.HintBarFactory;
import com.solvetro.actbar.ResetBarFactory;
import com.solvetro.alpha.GameState;
import com.solvetro.event.GameEvents.EventFlow;
import com.solvetro.event.SpeedConfig;
import com.zalvitia.yesno.YesBigDialogs;
import com.brivodor.sound.SoundManager;
import com.lib.view.views.ViewParams;
import com.mcu.game.word.remind.free.R;

public class ActionFactory {
    private ActionFactory() {
    }

    public static ActionView create(Context context, ViewGroup body) {
        return new ActionView(context, body);
    }

    public static class ActionView extends ViewParams {
        /**
         * `topPanel`, `midPanel`, `bottomPanel` and `actionBar` are kept because `bindEvent`
         * rebinds them. The movie, reset and start panels are created and not stored.
         */
        QuestBodyFactory.QuestBodyView topPanel;
        SolutionViewFactory.SolutionView midPanel;
        PanelGrid.Builder bottomPanel;
        HintBarFactory.HintBarView actionBar;
        ActionListener listener;
        EventFlow event;

        private ActionView(Context context, ViewGroup body) {
            super(context, body, R.layout.game_body);
            MoviePanel.create(context, parent).setListener(new MoviePanel.Builder.MovieListener() {
                @Override
                public void onMovieEnd(int start, int middle, int end) {

                }
            });
            topPanel = QuestBodyFactory.create(context, parent).setListener(new QuestBodyFactory.QuestBodyView.WordSelectListener() {
                @Override
                public void onSelect(int which, int start, int end) {
                }
            });
            midPanel = SolutionViewFactory.create(context, parent).setListener(new SolutionViewFactory.SolutionView.SolutionListener() {
                @Override
                public void onSelect(int which, int start, int end) {
                }
            });
            bottomPanel = PanelGrid.create(context, parent).setListener(new PanelGrid.Builder.PanelListener() {
                @Override
                public void onPanelClick(int index) {
                    // The grid index is passed through unchanged, so grid order must match the
                    // solution panel's letter indices.
                    midPanel.onLetterTap(index);
                }
            });
            actionBar = HintBarFactory.create(context, parent).setListener(new HintBarFactory.HintBarView.HintBarListener() {
                @Override
                public void onClick(int which) {
                    // Only button 1 reacts. Other button ids are ignored.
                    if (which == 1) {
                        event.showHint();
                        onFinish();
                    }
                }
            });
            ResetBarFactory.create(context, parent).setListener(new ResetBarFactory.ResetBarView.ResetBarListener() {
                @Override
                public void onClick(int which) {
                    // The `which` value is not checked, so every reset-bar click ends the game as
                    // a failure.
                    event.finishFail();
                }
            });
        }

        private void notifyListener(int which) {
            if (listener != null) {
                listener.onAction(which);
            }
        }

        public void onFinish() {

        }

        public void onShow() {

        }

        public void onHide() {

        }

        public ActionView setListener(ActionListener listener) {
            this.listener = listener;
            return this;
        }

        public void showHint() {
            // The hint text comes from `revealLetter` on the event's type handle. `waitForInput`
            // is called right after the dialog is shown, not when the dialog closes.
            YesBigDialogs.createDialog(context).setTexts("힌트", event.getTypeHandle().revealLetter(), "확인").show();
            event.waitForInput();
        }

        public void bindEvent(EventFlow event) {
            this.event = event;
            // In the Create state, a sound plays at the volume given by `SpeedConfig` factor E,
            // and a start view animates. Its click reads `ActionView.this.event` at click time, so
            // it starts whichever flow is bound at that moment.
            if (event.isInState(GameState.Create)) {
                SoundManager.getInstance(context).setVolume(SpeedConfig.get(context).getFactorE()).playAnswerFifth();
                StartViewFactory.create(context, parent).setListener(new StartViewFactory.StartView.StartListener() {
                    @Override
                    public void onClick(int which) {
                        ActionView.this.event.start();
                    }
                }).startAnimation(event);
            } else if (event.isInState(GameState.Start)) {
                // In the Start state, the flow is put back into waiting for input and the hand
                // panel plays its final animation.
                event.waitForInput();
                HandPanel.create(context, parent).playFinal();
            } else if (!event.isInState(GameState.UserInput) && !event.isInState(GameState.EndTime)
                    && !event.isInState(GameState.EndFail)) {
                event.isInState(GameState.EndClear);
            }
            // The panels are bound on every call, whatever the state, after the state-specific
            // branch has run.
            topPanel.bind(event);
            midPanel.bind(event);
            bottomPanel.bindData(event);
            actionBar.bind(event);
        }

        public interface ActionListener {
            void onAction(int id);
        }
    }
}
