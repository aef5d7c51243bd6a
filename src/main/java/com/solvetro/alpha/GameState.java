/*
 * Lists the phases a round passes through. Each phase carries a label, a code string that
 * StateHandler types on screen, and the timing values handed to TextTyping: an initial delay in
 * seconds, a loop count and a pause.
 */
package com.solvetro.alpha;

public enum GameState {
    /**
     * Arguments are label, code, type delay, loop count, pause seconds and blocking flag. Every
     * state loops once with no delay or pause, and only UserInput blocks.
     */
    Create("Create", "Create", 0, 1, 0, 0),
    Start("Start", "Start", 0, 1, 0, 0),
    UserInput("UserInput", "UserInput", 0, 1, 0, 1),
    GameAnim("GameAnim", "GameAnim", 0, 1, 0, 0),
    EndTime("EndTime", "EndTime", 0, 1, 0, 0),
    EndFail("EndFail", "EndFail", 0, 1, 0, 0),
    EndClear("EndClear", "EndClear", 0, 1, 0, 0),
    Close("Close", "Close", 0, 1, 0, 0),
    ;

    private int blockingFlag;
    private int repeatMode;
    private double typeDelay;
    private double pauseSec;
    private String label;
    private String code;

    GameState(String text, String code, double typeDelay, int loopCount, double pauseSec, int blockingFlag) {
    	this.label = text;
    	this.code = code;
        this.typeDelay = typeDelay;
        // The loopCount argument is stored under the name repeatMode.
        this.repeatMode = loopCount;
        this.pauseSec = pauseSec;
        this.blockingFlag = blockingFlag;
    }

    /**
     * Matches labels exactly and returns null when none fits, including for a null argument.
     */
    public static GameState fromLabel(String label) {
        for (GameState state : values()) {
            if (state.label.equals(label)) {
                return state;
            }
        }
        return null;
    }
    
    public String getLabel() {
		return label;
	}

    public int getRepeatMode() {
        return repeatMode;
    }

    public double getTypeDelay() {
        return typeDelay;
    }

    public double getPauseSec() {
        return pauseSec;
    }

    public int getBlockingFlag() {
        return blockingFlag;
    }

	public String getCode() {
		return code;
	}
}
