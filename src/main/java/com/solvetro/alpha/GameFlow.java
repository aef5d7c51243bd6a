/*
 * Holds a round's current GameState and sends every change through the subclass's applyState,
 * while keeping a waiting flag in step with each state's blocking flag. create() must run first:
 * it calls createHandler() and then enters Create. transition, finishClear and finishFail do
 * nothing once an end state or Close is reached. start skips only a repeated Start, and close()
 * applies Close whatever the current state.
 */
package com.solvetro.alpha;

import android.content.Context;

import com.solvetro.act.GameController;
import com.solvetro.event.GameEvents.EventFlow;

import java.util.ArrayList;
import java.util.List;

public abstract class GameFlow {

    protected GameController.HudFactory.TypingHud screen;

    /**
     * create() calls this before applying Create, so subclasses build their data here.
     */
    protected abstract EventFlow createHandler();

    /**
     * setState sets this from the state's blocking flag, and setWaiting can override it until the
     * next setState.
     */
    protected boolean waiting;

    protected Context context;

    protected GameState state;

    protected GameFlow(Context context) {
        this.context = context;
    }

    public void transition(GameState next){
        if(!isEnded()) {
            applyState(next);
        }
    }

    public void close() {
        applyState(GameState.Close);
    }

    /**
     * The varargs are copied into a list and compared by identity, so a call with no arguments
     * returns false.
     */
    public boolean isInState(GameState... states) {
        List<GameState> list = new ArrayList<GameState>();
        for (GameState s : states) {
            list.add(s);
        }
        for (int i = 0; i < list.size(); i++) {
            if (state == list.get(i)) {
                return true;
            }
        }
        return false;
    }

    public abstract EventFlow applyState(GameState nextState);

    public void finishClear() {
        if(!isEnded()) {
            applyState(GameState.EndClear);
        }
    }

    public void finishFail() {
        if(!isEnded()) {
            applyState(GameState.EndFail);
        }
    }

    public GameFlow setScreen(GameController.HudFactory.TypingHud screen) {
        this.screen = screen;
        return this;
    }

    public void create() {
        createHandler();
        applyState(GameState.Create);
    }

    public void start() {
        final GameState next = GameState.Start;
        // A second start() while already in Start does not run applyState again.
        if (!isInState(next)) {
            applyState(next);
        }
    }

    public String getStateLabel() {
        // state is null until the first applyState, so this needs create() to have run.
        return state.getCode();
    }

    public GameState getState() {
        return state;
    }

    public boolean isEnded() {
        // Close counts as ended along with the three end states, so after close() every guarded
        // change is ignored.
        return state == GameState.EndClear || state == GameState.EndFail
                || state == GameState.EndTime || state == GameState.Close;
    }

    public boolean isWaiting() {
        return waiting;
    }

    public void setState(GameState state) {
        this.state = state;
        // Only a flag of exactly 1 sets waiting, and in GameState only UserInput has it.
        if (state.getBlockingFlag() == 1) {
            waiting = true;
        } else {
            waiting = false;
        }
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }
}
