/*
 * EventFlow is the concrete GameFlow. createHandler loads a fresh SessionHandle, and applyState
 * records the new state and passes it to the attached StateListener with 0 seconds. playAnimation,
 * waitForInput and showHint act only while the round has not ended. submitAnswer checks the
 * session's cells against the word and either clears the stage or empties every cell and alerts
 * the player with a sound and a toast. attach must run before create for the Create state to reach
 * a listener.
 */
package com.solvetro.event;

import android.content.Context;

import com.solvetro.act.GameController;
import com.solvetro.alpha.GameFlow;
import com.solvetro.alpha.GameState;
import com.solvetro.event.EventSession.SessionHandle;
import com.brivodor.sound.SoundManager;
import com.lib.with.vtil.ToastHelper;

public class GameEvents {

    private GameEvents() {
    }

    public static final int GAME_TIMER_A = 6;
    public static final int GAME_TIMER_B = 6;
    public static final String WRONG_ANSWER = "틀렸어요! 다시 해 보세요.";

    public static EventFlow create(Context context) {
        return new EventFlow(context);
    }

    public static class EventFlow extends GameFlow {

        SessionHandle typeHandle;

        public interface StateListener {
            void onState(GameState state, int second);
        }

        StateListener listener;

        public EventFlow(Context context) {
            super(context);
        }

        private void notifyListener(GameState state, int second) {
            if (listener != null) {
                listener.onState(state, second);
            }
        }

        @Override
        protected EventFlow createHandler() {
            // load() runs here, so create() is where the round's stage and puzzle are read, and
            // typeHandle stays null until then.
            typeHandle = EventSession.create(context).setCallback(new SessionHandle.StateCallback() {
                @Override
                public void onState(GameState state) {

                }
            }).load();
            return this;
        }

        @Override
        public EventFlow applyState(GameState nextState) {
            // setState runs before the listener, so getState and isWaiting already report the new
            // state while the listener reacts.
            setState(nextState);
            notifyListener(nextState, 0);
            return this;
        }

        public EventFlow attach(GameController.HudFactory.TypingHud screen, StateListener listener) {
            this.listener = listener;
            setScreen(screen);
            return this;
        }

        public void playAnimation() {
            if(!isEnded()){
                applyState(GameState.GameAnim);
            }
        }

        public void waitForInput() {
            if(!isEnded()) {
                applyState(GameState.UserInput);
            }
        }

        /**
         * Returns false once the round has ended, so callers can tell whether a hint was shown.
         */
        public boolean showHint() {
            if(!isEnded()) {
                screen.showHint();
                return true;
            }else{
                return false;
            }
        }

        public void stopScreen() {
            // Needs a screen set through attach or setScreen first.
            screen.release();
        }

        public int getTypeCount() {
            // Reads the level's cols value through the session, so create() must have run.
            return typeHandle.getSpeedLevel();
        }

        public int getTypeIndex() {
            return typeHandle.getLevelNumber();
        }

        public SessionHandle getTypeHandle() {
            return typeHandle;
        }

        public SessionHandle getData() {
            // Returns the same session as getTypeHandle.
            return typeHandle;
        }

        // A full answer: a right one clears the stage, a wrong one is told and its cells are emptied
        public void submitAnswer() {
            if (typeHandle.isAnswerCorrect()) {
                // finishClear does nothing if the round has already ended, so a late submit cannot
                // change the end state.
                finishClear();
            } else {
                // Cells are emptied in place and keep their count, so the player retypes into the
                // same number of cells.
                for (int i = 0; i < typeHandle.getInputs().size(); i++) {
                    typeHandle.clearInput(i);
                }
                SoundManager.getInstance(context).playAnswerOne();
                ToastHelper.getSimpleToastWithText(context, WRONG_ANSWER).show();
            }
        }
    }
}
