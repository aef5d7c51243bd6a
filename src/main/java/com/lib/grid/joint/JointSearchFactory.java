/*
 * Searches for a layout of groups of chained words on a rows x cols grid so that letters on shared
 * cells agree. JointSearch.solve parses the word choices into one starting JointState and runs a
 * breadth-first search. Each generation asks SolverFactory for placements of every state's current
 * word from a cell and keeps each placement that fits as a copied state. JointState holds the
 * placed joints plus a cursor (wordIndex, offset) over the groups, and getResult turns the first
 * complete state into cell ids.
 */
package com.lib.grid.joint;

import com.lib.grid.joint.SolverFactory.Assignment;
import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.CsvFactory.CsvList;
import com.lib.with.ctil.ValueFactory;
import com.lib.with.ctil.ValueFactory.SlashValues;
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

public class JointSearchFactory {

    private static JointSearchFactory instance;

    private JointSearchFactory() {
    }

    private JointSearch createSearch(int rows, int cols) {
        return new JointSearch(rows, cols);
    }

    /**
     * The factory is created once and kept, but each call builds a new JointSearch, so every
     * search has its own states and solutions.
     */
    public static JointSearch getInstance(int rows, int cols) {
        if (instance == null) {
            instance = new JointSearchFactory();
        }
        return instance.createSearch(rows, cols);
    }

    public static class JointState {
        /**
         * Each entry is one word group whose getStrings list holds the words chained into a single
         * joint; wordIndex picks the group and offset picks the word within it.
         */
        ArrayList<SlashValues> words = new ArrayList<>();
        ArrayList<Assignment> joints = new ArrayList<>();
        int rows;
        int cols;
        int wordIndex;
        int offset;

        public JointState(int rows, int cols, ArrayList<SlashValues> words) {
            this.rows = rows;
            this.cols = cols;
            this.words = words;
        }

        /**
         * Moves the cursor to the next word. Inside a group the offset rises; past the group's end
         * the next group starts at offset 0; at the end of the last group the cursor stays on its
         * last word. For groups [[A,B],[C]] the cursor runs (0,0), (0,1), (1,0) and then stays at
         * (1,0).
         */
        private void advance() {
            ++offset;
            ArrayList<String> wds = words.get(wordIndex).getStrings();
            if (offset > wds.size() - 1) {
                ++wordIndex;
                if (wordIndex > words.size() - 1) {
                    --wordIndex;
                    offset = offset - 1;
                } else {
                    offset = 0;
                }
            }
        }

        public boolean tryAdd(Assignment assignment) {
            if (isCompatible(assignment)) {
                // Offset 0 means a new group starts, so a new joint is appended and its index
                // matches wordIndex. Later words of the same group add their cells to that joint
                // instead of creating another.
                if (offset == 0) {
                    joints.add(assignment);
                } else {
                    joints.get(wordIndex).getCells().addAll(assignment.getCells());
                }
                advance();
                return true;
            }
            return false;
        }

        public void log() {
            TablePrinterFactory.create(rows, cols).printTiles(getCells());
        }

        /**
         * The words list is shared with the new state, while the joint list is new and filled with
         * each joint's copy(), so changes to the copy's list do not reach the source state.
         */
        public JointState copy() {
            JointState js = new JointState(rows, cols, words);
            js.setWordIndex(wordIndex);
            js.setOffset(offset);
            ArrayList<Assignment> cs = new ArrayList<>();
            for (int i = 0; i < joints.size(); ++i) {
                cs.add(joints.get(i).copy());
            }
            js.setJoints(cs);
            return js;
        }

        public ArrayList<SlashValues> getWords() {
            return words;
        }

        /**
         * Builds a fresh full grid from SquareFactory on every call and stamps on it the name and
         * text of each placed cell with the same index. When several joints cover one index, the
         * last joint in the list wins. isCompatible, pickCell and isComplete each pay this rebuild
         * cost.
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
         * Chooses a random index among cells without text, which becomes the start of a new group;
         * returns -1 when every cell is filled.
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

        /**
         * Needs at least one joint; the last cell of the last joint is where the next word of the
         * same group is placed from.
         */
        public int lastCellId() {
            ArrayList<GridCell> cellList = joints.get(joints.size() - 1).getCells();
            return cellList.get(cellList.size() - 1).getIndex();
        }

        public int getWordIndex() {
            return wordIndex;
        }

        public int getOffset() {
            return offset;
        }

        public ArrayList<Assignment> getJoints() {
            return joints;
        }

        public String currentWord() {
            return words.get(wordIndex).getStrings().get(offset);
        }

        /**
         * A candidate clashes only where it covers a cell that already has text and the texts
         * differ. Empty cells and equal letters are both accepted, which lets chained words share
         * a letter.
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

        public boolean isComplete() {
            // words.size == joints.size
            if (words.size() != joints.size()) {
                return false;
            }
            // letters of each word == cells of its joint
            for (int i = 0; i < words.size(); ++i) {
                ArrayList<String> wordList = WordListFactory2.wordList(words.get(i).getStrings()).letters();
                ArrayList<GridCell> cellList = joints.get(i).getCells();
                if (wordList.size() != cellList.size()) {
                    return false;
                }
            }
            // total letter count == filled cell count
            int wordTotal = 0;
            // For a group such as [CAT, TOP] the expected count is 3 + 3 - 1 = 5. The sum runs
            // over all groups and must equal the number of grid cells that carry text.
            for (int i = 0; i < words.size(); ++i) {
                ArrayList<String> wordList = words.get(i).getStrings();
                for (int j = 0; j < wordList.size(); ++j) {
                    wordTotal += wordList.get(j).length();
                    if (j != 0) {
                        --wordTotal; // each later word reuses one letter
                    }
                }
            }
            int cellCount = 0;
            ArrayList<GridCell> gridCells = getCells();
            for (int i = 0; i < gridCells.size(); ++i) {
                if (gridCells.get(i).hasText()) {
                    ++cellCount;
                }
            }
            if (wordTotal != cellCount) {
                return false;
            }
            return true;
        }

        public void setWords(ArrayList<SlashValues> w) {
            this.words = w;
        }

        public void setWordIndex(int wordIndex) {
            this.wordIndex = wordIndex;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setJoints(ArrayList<Assignment> joints) {
            this.joints = joints;
        }
    }

    // breadth-first search over grid states; each step places the current word starting from a chosen cell
    public class JointSearch {
        int rows;
        int cols;
        String word;
        boolean verbose = false;
        /**
         * Caps how many states one generation collects; it is checked only after a whole parent
         * state is expanded, so a generation can end above the cap.
         */
        int maxStates = 10000;
        boolean firstOnly = false;
        ArrayList<JointState> states = new ArrayList<>();
        ArrayList<JointState> solutions = new ArrayList<>();

        private JointSearch(int rows, int cols) {
            this.rows = rows;
            this.cols = cols;
        }

        private boolean expand(ArrayList<JointState> accum, int i, int cellIndex) {
            // The solver proposes placements of the current word from cellIndex, and the shuffle
            // makes different runs find different solutions. Each placement is tried on its own
            // copy, so rejected or finished placements never alter the parent state.
            ArrayList<Assignment> assignments = SolverFactory.getSolver(rows, cols).addTerm(cellIndex, states.get(i).currentWord()).getSolutions();
            if (verbose) {
                Logger.debug("Joint last:", cellIndex, states.get(i).currentWord());
                states.get(i).log();
            }
            ArrayList<Assignment> mixed = ListUtils.getListHelper(assignments).shuffle();
            for (int j = 0; j < mixed.size(); ++j) {
                JointState state = states.get(i).copy();
                if (verbose)
                    Logger.debug(mixed.get(j).valuesKey());
                if (state.tryAdd(mixed.get(j))) {
                    // Complete states are stored as solutions and are not expanded further; with
                    // firstOnly set, returning true ends search at once.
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
            ArrayList<JointState> newStates = new ArrayList<>();
            for (int i = 0; i < states.size(); ++i) {
                // Offset 0 means the state is about to start a new group, so a random empty cell
                // is chosen; otherwise the next word of the group goes on from the last cell
                // already placed.
                if (states.get(i).getOffset() == 0) {
                    int cellIndex = states.get(i).pickCell();
                    if (expand(newStates, i, cellIndex)) {
                        return;
                    }
                } else {
                    int cellIndex = states.get(i).lastCellId();
                    if (expand(newStates, i, cellIndex)) {
                        return;
                    }
                }

                if (newStates.size() >= maxStates) {
                    break;
                }
            }
            // Each recursion level is one generation, so the depth equals the number of words
            // placed. The search ends when a generation yields no incomplete states.
            if (newStates.size() > 0) {
                states = newStates;
                search();
            }
        }

        public JointSearch solve(String wordChoices, boolean firstOnly) {
            this.word = wordChoices;
            this.firstOnly = firstOnly;
            // Clearing both lists lets one JointSearch be solved again; the single seed state has
            // no joints and its cursor on the first word.
            states.clear();
            solutions.clear();
            states.add(new JointState(rows, cols, ValueFactory.parseStrings(wordChoices).getElements()));
            search();
            return this;
        }

        // cell ids of the first solution as csv
        public String getResult() {
            // Each joint becomes one csv entry of cell ids, joined by '#' while consecutive cells
            // carry the same name and by '/' where the name changes. Cells named A, A, B at
            // indexes 4, 5, 9 give 4#5/9. Returns null when no solution was found.
            if (solutions.size() > 0) {
                ArrayList<Assignment> assignments = solutions.get(0).getJoints();
                CsvList outerCsv = CsvFactory.emptyList();
                for (int i = 0; i < assignments.size(); ++i) {
                    ArrayList<GridCell> cells = assignments.get(i).getCells();
                    String idString = "";
                    String lastName = "";
                    for (int j = 0; j < cells.size(); ++j) {
                        String separator = StringUtils.isNotEmpty(lastName) && !StringUtil.isEqual(lastName, cells.get(j).getName()) ? "/" : "#";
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

        public ArrayList<JointState> getSolutions() {
            return solutions;
        }
    }
}
