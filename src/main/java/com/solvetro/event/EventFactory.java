/*
 * Builds the StateHandler that links a game flow to its typing HUD. bind takes the HUD's typing
 * view, creates an EventFlow whose state listener calls enter, and runs the flow's create step.
 * Each state the flow then applies reaches updateState with the start flag set, which logs it,
 * types the state's code and hands the flow to the HUD. Typing progress comes back with the flag
 * off and is only logged.
 */
package com.solvetro.event;

import android.content.Context;

import com.solvetro.act.GameController;
import com.solvetro.alpha.GameState;
import com.solvetro.alpha.StateHandler;
import com.solvetro.event.GameEvents.EventFlow;
import com.lib.with.util.Logger2;

public class EventFactory {

    public static class EventController extends StateHandler {
        private GameController.HudFactory.TypingHud screen;
        private EventFlow flow;

        private EventController(Context context) {
            super(context);
        }

        private void notifyFlow(EventFlow flowHandler) {
            // A null argument falls back to the stored flow, and nothing happens when no screen is
            // bound.
            if(flowHandler == null) {
                flowHandler = flow;
            }
            if(screen != null) {
                screen.bindEvent(flowHandler);
            }
        }

        @Override
        public void onEnd() {
        }

        @Override
        public void onStart() {

        }

        @Override
        public void updateState(GameState state, boolean flag, int second, boolean isLoop) {
            super.updateState(state, flag, second, isLoop);
            Logger2.debug("onEvent", state.getLabel(), "isStart: " + flag, "secLeft: " + second, "isEnd: " + isLoop);
            // Only the start call types the state and binds the flow; progress calls stop at the
            // log line.
            if (startIf(flag, state)) {
                notifyFlow(flow);
            }
        }

        public EventController bind(GameController.HudFactory.TypingHud screen) {
            this.screen = screen;
            // The HUD's typing view becomes the view that showState types into.
            setTyping(screen.getTypingView());
            // flow must be assigned before flow.create() below, because create applies Create,
            // which reaches notifyFlow, and notifyFlow reads this field.
            flow = GameEvents.create(context)
                    .attach(screen, new EventFlow.StateListener() {
                        @Override
                        public void onState(GameState state, int second) {
                            enter(state);
                        }
                    });
            flow.create();
            return this;
        }

        public EventFlow getFlow() {
            return flow;
        }
    }

    private EventFactory() {
    }

    public static EventController create(Context context) {
        return new EventController(context);
    }
}
