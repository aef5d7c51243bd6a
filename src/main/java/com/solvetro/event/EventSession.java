/*
 * Holds one round's data. load reads the current stage from StageManager, fetches its level record
 * from the database, builds the puzzle, and creates one empty input cell per letter of the answer
 * word. Play then works on that cell list: checkAndFill puts a hint's text in the first empty
 * cell, clearInput empties one, and isAnswerFull and isAnswerCorrect test it. finishSession turns
 * the outcome into points, gold and a stored best score. load must run before the other calls,
 * since the lists and level data are only set there.
 */
package com.solvetro.event;

import android.content.Context;

import com.base.cont.AppDatabase;
import com.base.data.GameDaoFactory.GameEntity;
import com.solvetro.alpha.GameState;
import com.solvetro.game.PuzzleFactory;
import com.solvetro.game.PuzzleFactory.ClueGroup;
import com.solvetro.game.PuzzleFactory.Clue;
import com.solvetro.game.PuzzleFactory.Puzzle;
import com.solvetro.game.PuzzleFactory.Word;
import com.solvetro.score.GoldManager;
import com.solvetro.score.ScoreManager;
import com.solvetro.score.StageManager;
import com.solvetro.score.StageManager.StageInfo;
import com.solvetro.score.StageScore;
import com.lib.with.ctil.TextHelper;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class EventSession {

    private EventSession() {
    }

    public static SessionHandle create(Context context) {
        return new SessionHandle(context);
    }

    public static class SessionHandle {

        public interface StateCallback {
            void onState(GameState state);
        }

        SpeedConfig.SpeedValues speedValues;
        GameEntity levelData;
        StageInfo scoreBoard;
        Context context;

        StateCallback callback;
        boolean finished = false;

        /**
         * One entry per letter of the answer word, and an entry without text, by
         * StringUtils.hasText, is an empty cell.
         */
        ArrayList<String> inputs;
        ArrayList<Clue> letters;
        ArrayList<Word> hints;

        ClueGroup gameBoard;

        private SessionHandle(Context context) {
            this.context = context;
        }

        private void notifyState(GameState state) {
            if (this.callback != null) {
                this.callback.onState(state);
            }
        }

        /**
         * Stage level 1 marks every clue highlighted and answered, level 2 marks them only
         * highlighted, and any other level leaves them as loaded.
         */
        private void applyDifficulty() {
            if (scoreBoard.getStageLevel() == 1) {
                for (int i = 0; i < letters.size(); i++) {
                    letters.get(i).setHighlighted(true);
                    letters.get(i).setAnswered(true);
                }
            } else if (scoreBoard.getStageLevel() == 2) {
                for (int i = 0; i < letters.size(); i++) {
                    letters.get(i).setHighlighted(true);
                }
            }
        }

        // Puts the hint's text into the first empty cell; true when no cell was empty
        public boolean checkAndFill(int clueIndex) {
            boolean filled = true;
            // Hints fill the answer left to right, one cell per call, and clueIndex must be a
            // valid index into hints.
            for (int i = 0; i < inputs.size(); i++) {
                if (!StringUtils.hasText(inputs.get(i))) {
                    filled = false;
                    inputs.set(i, hints.get(clueIndex).getText());
                    break;
                }
            }
            return filled;
        }

        public void clearInput(int cell) {
            // cell must be a valid index, and the list keeps its size.
            inputs.set(cell, "");
        }

        public SessionHandle setCallback(StateCallback callback) {
            this.callback = callback;
            return this;
        }

        public void finishSession(boolean hasPerfect) {
            int scoreValue = StageScore.get().getPoints();
            // A perfect run keeps its points but is raised to at least 20, so 12 becomes 20 and 25
            // stays 25. Any other run scores 0.
            if (hasPerfect) {
                if (scoreValue < 20) {
                    StageScore.get().setPoints(20);
                    scoreValue = 20;
                }
            } else {
                StageScore.get().setPoints(0);
                scoreValue = 0;
            }
            int earned = GoldManager.getInstance(context).addMidGold(scoreValue);
            // The gold returned becomes the bonus only when the level's stored score is 0.
            if (levelData.getScore() == 0) {
                StageScore.get().setBonus(earned);
            }
            ScoreManager.getInstance(context).setCurrentScore(scoreValue);
            ScoreManager.getInstance(context).commitStageResult();
            if (hasPerfect) {
                // The stored score is only ever raised, and only after a perfect run.
                if (levelData.getScore() < scoreValue) {
                    AppDatabase.getInstance(context).gameDao().updateScore(levelData.getId(), scoreValue);
                }
            }
        }

        public void advanceLevel() {
            int nextStage = levelData.getStage() + 1;
            // Looks up level stage+1 in the same stage id, so when that row is missing nothing
            // changes.
            if (AppDatabase.getInstance(context).gameDao().findLevel(scoreBoard.getStageId(), nextStage) != null) {
                StageManager.getInstance(context).advanceStage();
            }
        }

        public SessionHandle load() {
            // Score and in-game gold start from zero before the stage is read.
            ScoreManager.getInstance(context).setCurrentScore(0);
            GoldManager.getInstance(context).setIngGold(0);
            speedValues = SpeedConfig.get(context);
            revealIndex = 0;
            scoreBoard = StageManager.getInstance(context).getCurrentStage();
            // The record is found by the current stage id and stage level, and the lines below
            // need it to exist.
            levelData = AppDatabase.getInstance(context).gameDao().findLevel(
                    scoreBoard.getStageId(),
                    scoreBoard.getStageLevel());

            Puzzle puzzle = PuzzleFactory.getPuzzle().load(context, levelData.getSol(), levelData.getWordCom(), levelData.getPanelCom());
            gameBoard = puzzle.getClueGroup();
            letters = gameBoard.getClues();
            hints = puzzle.getWords();

            inputs = new ArrayList<String>();
            // Cells follow the word's length, so a five-letter word gives five empty strings.
            for (int i = 0; i < gameBoard.getWord().length(); i++) {
                inputs.add("");
            }
            // Runs after the cells exist, and before StageScore.reset receives the cell count.
            applyDifficulty();

            StageScore.get().reset(0, inputs.size());

            return this;
        }

        public ArrayList<String> getInputs() {
            return inputs;
        }

        // True when every cell of the answer holds a letter
        public boolean isAnswerFull() {
            for (int i = 0; i < inputs.size(); i++) {
                if (!StringUtils.hasText(inputs.get(i))) {
                    return false;
                }
            }
            return true;
        }

        public int getSpeedLevel() {
            // Returns the level record's cols value, which GameEvents exposes as getTypeCount.
            return levelData.getCols();
        }

        /**
         * Number of letters revealLetter shows, reset to 0 by load.
         */
        private int revealIndex;

        // Shows one more letter of the word on each call, the rest as "*"
        public String revealLetter() {
            // Incrementing first means the first call already shows one letter: for a four-letter
            // word, calls show one, two, three and then all four letters. Later calls return the
            // whole word.
            revealIndex++;
            String result = "";
            for (int i = 0; i < gameBoard.getWord().length(); i++) {
                result += (i < revealIndex) ? TextHelper
                        .getTextOps(gameBoard.getWord()).letterAt(i)
                        : "*";
            }
            return result;
        }

        public ArrayList<Word> getHints() {
            return hints;
        }

        public ClueGroup getGameBoard() {
            return gameBoard;
        }

        public ArrayList<Clue> getClues() {
            return letters;
        }

        public int getLevelNumber() {
            // Returns the level record's rows value, which GameEvents exposes as getTypeIndex.
            return levelData.getRows();
        }

        public GameEntity getLevelData() {
            return levelData;
        }

        public boolean isAnswerCorrect() {
            // Each cell is compared with the word's letter at the same position, stopping at the
            // first mismatch. An empty cell list returns true and adds nothing.
            for (int i = 0; i < inputs.size(); i++) {
                String expected = TextHelper.getTextOps(gameBoard.getWord()).letterAt(i);
                if (!StringUtil.isEqual(expected, inputs.get(i))) {
                    return false;
                }
            }
            // A fully matching answer adds one point per cell, so a five-letter word adds five.
            for (int i = 0; i < inputs.size(); i++) {
                StageScore.get().addPoint();
            }
            return true;
        }
    }
}
