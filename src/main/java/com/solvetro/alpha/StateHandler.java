/*
 * Types a GameState's code into a TextTyping view, and each progress report from that view comes
 * back through updateState. updateState runs onStart for a start request and onEnd when typing
 * reports it finished, so subclasses can hook both ends of one message. A typing view must be set
 * through the second constructor or setTyping before any show call.
 */
package com.solvetro.alpha;

import android.content.Context;

public abstract class StateHandler {

	public TextTyping typing;

    public GameState previousState;
    public GameState state;

    public Context context;

    public StateHandler(Context context) {
        this.context = context;
    }

    private static final int DEFAULT_DELAY_MS=60;

    public abstract void onEnd();

    public abstract void onStart();

    public StateHandler(TextTyping typing) {
        this.typing = typing;
    }

    /**
     * Shows the state only when b is true and reports whether it did.
     */
    public boolean startIf(boolean b, GameState state) {
        if (b) {
            showState(state);
            return true;
        }
        return false;
    }

    public boolean startIfWithText(boolean b, GameState state, String virtualText) {
        if (b) {
            showStateWithText(state, virtualText);
            return true;
        }
        return false;
    }

    /**
     * flag and isLoop are checked independently, so one call may run onStart, onEnd, both or
     * neither.
     */
    public void updateState(GameState state, boolean flag, int second, boolean isLoop) {
        this.state = state;
        if (flag) {
            onStart();
        }
        if (isLoop) {
            onEnd();
        }
    }

    public void enter(final GameState state) {
        updateState(state, true, 0, false);
    }

    public void showState(GameState state) {
        typeState(state, state.getCode());
    }

    public void typeState(final GameState state, String text) {
        // The character delay is reset to 60 ms on every call, and the state supplies the initial
        // delay, loop count and pause.
        typing.setCharDelay(DEFAULT_DELAY_MS)
                .startTyping(state.getTypeDelay(), text, state.getRepeatMode(), state.getPauseSec(),
                        new TextTyping.TypingListener() {
                            @Override
                            public void onProgress(int second, boolean isFinish) {
                                // Progress always arrives with flag false, so it can end a message
                                // but never start one.
                                updateState(state, false, second, isFinish);
                            }
                        });
    }

    public void showStateWithText(GameState state, String virtualText) {
        // Every "##" in the code becomes virtualText, and a code without "##" is typed unchanged.
        String content = state.getCode().replace("##", virtualText);
        typeState(state, content);
    }

	public void setTyping(TextTyping typing) {
		this.typing=typing;
	}

}
