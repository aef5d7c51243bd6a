/*
 * Searches for a layout of a word list on a rows x cols grid where each word after the first
 * crosses an earlier word at a shared letter. WordSearch.solve first reorders the csv list so that
 * each word overlaps an earlier one, then runs a breadth-first search over WordState objects. For
 * each state, nextCell finds the cell the next word must pass through, SolverFactory proposes
 * placements through it, and each fitting placement becomes a copied state. A state with one joint
 * per word of the right length is a solution, and a run that finds none is retried a limited
 * number of times.
 */
package com.lib.grid.joint;

import androidx.annotation.Nullable;

import com.lib.grid.joint.SolverFactory.Assignment;
import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.CsvFactory.CsvList;
import com.lib.with.ctil.TextHelper;
import com.lib.with.ctil.WordListFactory2;
import com.lib.with.grid.GridCell;
import com.lib.with.grid.SquareFactory;
import com.lib.with.grid.TablePrinterFactory;
import com.lib.with.test.Logger;
import com.lib.with.util.ListUtils;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class WordSearchFactory {

    private static WordSearchFactory instance;

    private WordSearchFactory() {
    }

    private WordSearch createSearch(int rows, int cols) {
        return new WordSearch(rows, cols);
    }

    /**
     * The factory is created once and kept, but each call builds a new WordSearch with its own
     * states, solutions and retry budget.
     */
    public static WordSearch getInstance(int rows, int cols) {
        if (instance == null) {
            instance = new WordSearchFactory();
        }
        return instance.createSearch(rows, cols);
    }

    public static class WordState {
        /**
         * words holds the placement order produced by reorder. joints holds one assignment per
         * placed word in the same order, so joints.size() is also the index of the next word to
         * place.
         */
        ArrayList<String> words = new ArrayList<>();
        ArrayList<Assignment> joints = new ArrayList<>();
        int rows;
        int cols;

        public WordState(int rows, int cols, ArrayList<String> words) {
            this.rows = rows;
            this.cols = cols;
            this.words = words;
        }

        @Nullable
        private GridCell findMatch(String word, String nextWord) {
            for (int i = 0; i < word.length(); ++i) {
                for (int j = 0; j < nextWord.length(); ++j) {
                    if (StringUtil.isEqual(TextHelper.getTextOps(word).letterAt(i), TextHelper.getTextOps(nextWord).letterAt(j))) {
                        GridCell cell = getCellsForWord(word).get(i);
                        cell.setName(nextWord);
                        cell.setLevel(j);
                        return cell;
                    }
                }
            }
            return null;
        }

        /**
         * Returns the cells of the first joint whose name matches, or null if no placed joint
         * does.
         */
        private ArrayList<GridCell> getCellsForWord(String nextWord) {
            for (int i = 0; i < joints.size(); ++i) {
                if (joints.get(i).nameMatches(nextWord)) {
                    return joints.get(i).getCells();
                }
            }
            return null;
        }

        /**
         * Each accepted assignment becomes its own joint, one per word, so joint order follows
         * word order.
         */
        public boolean tryAdd(Assignment assignment) {
            if (isCompatible(assignment)) {
                joints.add(assignment);
                return true;
            }
            return false;
        }

        public void log() {
            TablePrinterFactory.create(rows, cols).printTiles(getCells());
        }

        public WordState copy() {
            WordState js = new WordState(rows, cols, words);
            ArrayList<Assignment> cs = new ArrayList<>();
            for (int i = 0; i < joints.size(); ++i) {
                cs.add(joints.get(i).copy());
            }
            js.setJoints(cs);
            return js;
        }

        /**
         * Stamps placed cells onto a fresh grid by index, the later joint winning on a shared
         * index; the grid is rebuilt on every call.
         */
        public ArrayList<GridCell> getCells() {
            ArrayList<GridCell> urCells = SquareFactory.createSquare(rows, cols).getNeighbours();
            for (int i = 0; i < urCells.size(); ++i) {
                for (int j = 0; j < joints.size(); ++j) {
                    ArrayList<GridCell> cellList = joints.get(j).getCells();
                    for (int k = 0; k < cellList.size(); ++k) {
                        if (urCells.get(i).getIndex() == cellList.get(k).getIndex()) {
                            urCells.get(i).setName(cellList.get(k).getName()).setText(cellList.get(k).getText());
                        }
                    }
                }
            }
            return urCells;
        }

        /**
         * An empty state starts at a random cell of the whole grid. Otherwise the next word is
         * first crossed with the word placed last. If they share no letter, earlier words are
         * tried from newest to oldest, but only those whose overlap with the next word is exactly
         * 1. A null return means the next word cannot be joined here, and search then drops this
         * state.
         */
        public GridCell nextCell() {
            ArrayList<GridCell> cells = SquareFactory.createSquare(rows, cols).getNeighbours();
            // words are in good order (for overlap)
            if (joints.size() == 0) {
                // empty grid
                int nextIndex = RandomUtil.getGenerator().nextInt(cells.size());
                return cells.get(nextIndex);
            } else {
                // find next word match to previous word
                String word = joints.get(joints.size() - 1).getName();
                String nextWord = words.get(joints.size());
                GridCell match = findMatch(word, nextWord);
                if (match != null) {
                    return match;
                }
                // look for next word match in all previous words
                for (int i = joints.size() - 1; i >= 0; --i) {
                    String prevWord = joints.get(i).getName();
                    if (TextHelper.getTextOps(prevWord).overlap(nextWord) == 1) {
                        match = findMatch(prevWord, nextWord);
                        if (match != null) {
                            return match;
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Returns a random empty cell index, or -1 when the grid is full.
         */
        public int pickCell() {
            ArrayList<GridCell> cellList = getCells();
            ArrayList<Integer> indexes = new ArrayList<>();
            for (int i = 0; i < cellList.size(); ++i) {
                if (!cellList.get(i).hasText()) {
                    indexes.add(cellList.get(i).getIndex());
                }
            }
            if (indexes.size() == 0) {
                return -1;
            }
            return RandomUtil.getGenerator().randomIntElement(indexes);
        }

        public ArrayList<Assignment> getJoints() {
            return joints;
        }

        public ArrayList<String> getWords() {
            return words;
        }

        /**
         * Valid only while some word is unplaced; once joints.size() equals words.size() the index
         * is out of range.
         */
        public String currentWord() {
            return words.get(joints.size());
        }

        /**
         * Rejects a candidate only where it covers a cell that already has different text, so
         * crossing words must agree on the shared letter.
         */
        public boolean isCompatible(Assignment candidate) {
            ArrayList<GridCell> candidateCells = candidate.getCells();
            ArrayList<GridCell> cells = getCells();
            for (int i = 0; i < cells.size(); ++i) {
                for (int j = 0; j < candidateCells.size(); ++j) {
                    if (cells.get(i).getIndex() == candidateCells.get(j).getIndex() && cells.get(i).hasText()) {
                        if (!StringUtil.isEqual(cells.get(i).getText(), candidateCells.get(j).getText())) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }

        /**
         * Only counts are checked: one joint per word, and each joint's cell count equal to the
         * letter count of its word.
         */
        public boolean isComplete() {
            // words.size == joints.size
            if (words.size() != joints.size()) {
                return false;
            }
            // letters of each word == cells of its joint
            for (int i = 0; i < words.size(); ++i) {
                ArrayList<String> wordList = TextHelper.getTextOps(words.get(i)).letters();
                ArrayList<GridCell> cellList = joints.get(i).getCells();
                if (wordList.size() != cellList.size()) {
                    return false;
                }
            }
            return true;
        }

        public void setJoints(ArrayList<Assignment> joints) {
            this.joints = joints;
        }

        public void setWords(ArrayList<String> w) {
            this.words = w;
        }
    }

    public class WordSearch {
        int rows;
        int cols;
        String text;
        boolean verbose = false;
        int maxStates = 10000;
        boolean firstOnly = false;
        /**
         * solve decrements this field and never resets it, so the five retries are shared by all
         * solve calls on one WordSearch; once they are used up, each call makes a single attempt.
         */
        int retries = 5;
        ArrayList<WordState> states = new ArrayList<>();
        ArrayList<WordState> solutions = new ArrayList<>();

        private WordSearch(int rows, int cols) {
            this.rows = rows;
            this.cols = cols;
        }

        /**
         * The solver lays the current word through nextCell. The shuffle, together with the random
         * first cell, is what lets a retry reach a different layout.
         */
        private boolean expand(ArrayList<WordState> accum, WordState current, GridCell nextCell) {
            ArrayList<Assignment> assignments = SolverFactory.getSolver(rows, cols).addCell(nextCell, current.currentWord()).getSolutions();
            if (verbose) {
                Logger.debug("Joint last:", nextCell.getIndex(), current.currentWord());
                current.log();
            }
            ArrayList<Assignment> mixed = ListUtils.getListHelper(assignments).shuffle();
            for (int j = 0; j < mixed.size(); ++j) {
                WordState state = current.copy();
                if (verbose)
                    Logger.debug(mixed.get(j).valuesKey());
                if (state.tryAdd(mixed.get(j))) {
                    if (this.verbose)
                        state.log();
                    if (state.isComplete()) {
                        solutions.add(state);
                        if (firstOnly) {
                            return true;
                        }
                    } else {
                        accum.add(state);
                    }
                }
            }
            return false;
        }

        private void search() {
            if (states.size() == 0) {
                return;
            }
            ArrayList<WordState> newStates = new ArrayList<>();
            for (int i = 0; i < states.size(); ++i) {
                // A state whose next word has no crossing cell yields no children and so drops out
                // of the next generation.
                GridCell nextCell = states.get(i).nextCell();
                if (nextCell != null) {
                    if (expand(newStates, states.get(i), nextCell)) {
                        return;
                    }
                }

                if (newStates.size() >= maxStates) {
                    break;
                }
            }
            // Each recursion level is one generation, so the depth equals the number of words
            // placed; the search stops when a generation yields no incomplete states.
            if (newStates.size() > 0) {
                states = newStates;
                search();
            }
        }

        // moves each word without overlap to an earlier word to the end
        private ArrayList<String> reorder(String wordChoices) {
            // For words [A, B, C] where B overlaps nothing in A but C does, i = 0 moves B to the
            // end, giving [A, C, B]. At i = 1, B stays if it overlaps A or C; otherwise it is
            // moved to the end again, which leaves it where it is. The tries bound caps the
            // rotations at the number of words after i, so the scan always moves on.
            ArrayList<String> words = CsvFactory.fromString(wordChoices).toList();
            for (int i = 0; i < words.size() - 1; ++i) {
                int tries = 0;
                while (!hasEarlierOverlap(words, i + 1, words.get(i + 1)) && tries < words.size() - i - 1) {
                    String nextWord = words.get(i + 1);
                    words.remove(i + 1);
                    words.add(nextWord);
                    ++tries;
                }
            }
            return words;
        }

        /**
         * Overlap is tested against every word before destIndex, not only the word just before it.
         */
        private boolean hasEarlierOverlap(ArrayList<String> words, int destIndex, String word) {
            for (int j = 0; j < destIndex; ++j) {
                if (TextHelper.getTextOps(words.get(j)).overlap(word) > 0) {
                    return true;
                }
            }
            return false;
        }

        public WordSearch solve(String wordChoices, boolean firstOnly) {
            this.text = wordChoices;
            this.firstOnly = firstOnly;
            states.clear();
            solutions.clear();
            ArrayList<String> ordered = reorder(wordChoices);
            states.add(new WordState(rows, cols, ordered));
            // When the words need more distinct letters than the grid has cells, no search runs
            // and the attempt counts as a failure; a 2x2 grid, for example, cannot hold five
            // distinct letters.
            if (WordListFactory2.wordList(ordered).distinctLetters().size() <= (rows * cols)) {
                search();
            }
            // The recursive call repeats the whole solve, including reorder and a new seed state,
            // and relies on the random choices to reach a different layout.
            if (solutions.size() == 0) {
                if (retries > 0) {
                    --retries;
                    solve(wordChoices, firstOnly);
                }
            }
            return this;
        }

        public int getCols() {
            return cols;
        }

        // cell ids of the first solution as csv
        public String getResult() {
            // The separator is '/' whether or not the name changes, so cells 3, 4, 8 of one word
            // give 3/4/8. Words are joined as csv in placement order, which is the reordered order
            // rather than the input order. Returns null when there is no solution.
            if (solutions.size() > 0) {
                ArrayList<Assignment> assignments = solutions.get(0).getJoints();
                CsvList outerCsv = CsvFactory.emptyList();
                for (int i = 0; i < assignments.size(); ++i) {
                    ArrayList<GridCell> cells = assignments.get(i).getCells();
                    String idString = "";
                    String lastName = "";
                    for (int j = 0; j < cells.size(); ++j) {
                        String separator = StringUtils.isNotEmpty(lastName) && !StringUtil.isEqual(lastName, cells.get(j).getName()) ? "/" : "/";
                        lastName = cells.get(j).getName();
                        if (j == 0) {
                            idString += cells.get(j).getIndex();
                        } else {
                            idString += separator + cells.get(j).getIndex();
                        }
                    }
                    outerCsv.add(idString);
                }
                return outerCsv.getText();
            }
            return null;
        }

        public ArrayList<WordState> getSolutions() {
            return solutions;
        }

        /**
         * Returns null when no solution was found, so callers must check before using the state.
         */
        public WordState firstSolution() {
            if (solutions.size() > 0) {
                return solutions.get(0);
            }
            return null;
        }

        public int getRows() {
            return rows;
        }
    }
}
