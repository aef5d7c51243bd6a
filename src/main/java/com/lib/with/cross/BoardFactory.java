/*
 * Builds boards of word placements on a width-by-height grid of cells and searches over them.
 * BoardState holds a list of placements and the cells they cover. applyPlacements and applyLetters
 * rewrite the cells from the placements, and copy gives each branch its own state. BoardSearch
 * collects every horizontal and vertical placement of the configured lengths and seeds one state
 * per placement. Each round then extends every state with each placement that canPlace accepts and
 * randomly thins the states, until maxIterations rounds have run. The states of the last round
 * become the results.
 */
package com.lib.with.cross;

import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.GridPrinterFactory;
import com.lib.with.ctil.TextHelper;
import com.lib.with.grid.GridCell;
import com.lib.with.grid.SquareFactory;
import com.lib.with.test.Logger;
import com.lib.with.util.Logger2;
import com.lib.with.util.PercentFactory;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class BoardFactory {

    /**
     * Shared instance that each BoardSearch needs as its enclosing object, because BoardSearch is
     * an inner class.
     */
    private static BoardFactory instance;

    /**
     * Mutable board state. Every method that returns this changes the state in place, so a caller
     * that branches must copy first, as the search and the solver do.
     */
    public static class BoardState {
        int width;
        int height;
        /**
         * Stay zero until computeBounds fills them.
         */
        int low;
        int high;
        ArrayList<PlacementFactory.Placement> placements;
        /**
         * Cells in the order the grid builds them. Placements refer to cells by id, not by
         * position in this list, so every lookup scans for a matching id.
         */
        ArrayList<CellGridFactory.Cell> cells;

        public BoardState(int width, int height) {
            this.width = width;
            this.height = height;
            this.placements = new ArrayList<PlacementFactory.Placement>();
            // CellGridFactory.of takes rows then columns, and width and height are passed in that
            // order.
            this.cells = CellGridFactory.of(width, height).getCells();
        }

        /**
         * Rebuilds every label from scratch. reset clears the labels and the coverage count but
         * keeps letters and step, then each placement, in list order, marks its cells. Each index
         * scans all cells, so the cost is placements times length times cells.
         */
        public BoardState applyPlacements() {
            for (int cellIndex = 0; cellIndex < this.cells.size(); ++cellIndex) {
                this.cells.get(cellIndex).reset();
            }
            for (int placementIndex = 0; placementIndex < this.placements.size(); ++placementIndex) {
                ArrayList<Integer> placementIndexes = this.placements.get(placementIndex).getIndexes();
                for (int indexInPlacement = 0; indexInPlacement < placementIndexes.size(); ++indexInPlacement) {
                    for (int cellIndex = 0; cellIndex < this.cells.size(); ++cellIndex) {
                        if (this.cells.get(cellIndex).getId() == placementIndexes.get(indexInPlacement)) {
                            // The number shown is the placement's position in the list. A cell
                            // reached by a third placement keeps the numbers of the first two.
                            this.cells.get(cellIndex).update("" + placementIndex, this.placements.get(placementIndex).getArrow(), this.placements.get(placementIndex).getDirection());
                        }
                    }
                }
            }
            return this;
        }

        /**
         * Gives the cell at the j-th index of a placement the word's j-th letter. On shared cells
         * a later placement overwrites an earlier one, which is why the solver runs tryPlace
         * first. Every placement needs a word here.
         */
        public BoardState applyLetters() {
            for (int placementIndex = 0; placementIndex < this.placements.size(); ++placementIndex) {
                ArrayList<Integer> indexes = this.placements.get(placementIndex).getIndexes();
                for (int indexInPlacement = 0; indexInPlacement < indexes.size(); ++indexInPlacement) {
                    for (int cellIndex = 0; cellIndex < this.cells.size(); ++cellIndex) {
                        if (this.cells.get(cellIndex).getId() == indexes.get(indexInPlacement)) {
                            this.cells.get(cellIndex).setLetter(TextHelper.getTextOps(this.placements.get(placementIndex).getWord()).letterAt(indexInPlacement));
                        }
                    }
                }
            }
            return this;
        }

        /**
         * Deep copy with fresh cells and fresh placements, so changes to the copy leave this state
         * alone. The grid built by the constructor is replaced by the copied cells.
         */
        public BoardState copy() {
            BoardState result = new BoardState(this.width, this.height);
            ArrayList<CellGridFactory.Cell> cellsResult = new ArrayList<CellGridFactory.Cell>();
            for (int i = 0; i < this.cells.size(); ++i) {
                cellsResult.add(this.cells.get(i).copy());
            }
            result.setCells(cellsResult);
            ArrayList<PlacementFactory.Placement> placementsResult = new ArrayList<PlacementFactory.Placement>();
            for (int i = 0; i < this.placements.size(); ++i) {
                placementsResult.add(this.placements.get(i).copy());
            }
            result.setPlacements(placementsResult);
            return result;
        }

        /**
         * Stores the caller's list itself, so later addPlacement calls also go into that list.
         */
        public BoardState setPlacements(ArrayList<PlacementFactory.Placement> placements) {
            this.placements = placements;
            return this;
        }

        public BoardState addPlacement(PlacementFactory.Placement placement) {
            this.placements.add(placement);
            return this;
        }

        /**
         * Returns the live list. Changes made through it change this state.
         */
        public ArrayList<CellGridFactory.Cell> getCells() {
            return this.cells;
        }

        public void setCells(ArrayList<CellGridFactory.Cell> cells) {
            this.cells = cells;
        }

        /**
         * One label per cell in grid order. An uncovered cell reads "--".
         */
        public ArrayList<String> getCellNames() {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < this.cells.size(); ++i) {
                list.add(this.cells.get(i).getLabel());
            }
            return list;
        }

        public ArrayList<String> getLetters() {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < this.cells.size(); ++i) {
                // A missing or empty letter shows as "--", the same text as the label of an
                // uncovered cell.
                list.add(StringUtils.isNotEmpty(this.cells.get(i).getLetter()) ? this.cells.get(i).getLetter() : "--");

            }
            return list;
        }

        /**
         * The answer comes entirely from HintFinder over the current cells. It is the only test
         * BoardSearch uses to extend a state.
         */
        public boolean canPlace(PlacementFactory.Placement p) {
            return HintFinder.search(this.width, this.height).init(p, this.cells).isIncomplete();
        }

        /**
         * Both HintFinder's isDeducible and the letter check must pass. The solver calls this
         * before adding a word.
         */
        public boolean tryPlace(PlacementFactory.Placement p) {
            if (HintFinder.search(this.width, this.height).init(p, this.cells).isDeducible()) {
                return this.isConsistent(p);
            }
            return false;
        }

        // false when a cell of the placement already holds a different letter
        private boolean isConsistent(PlacementFactory.Placement p) {
            // Cells with no letter accept anything. For indexes 3,4,5, the cell with id 4 is
            // compared with the word's letter at position 1.
            for (int i = 0; i < this.cells.size(); ++i) {
                for (int j = 0; j < p.getIndexes().size(); ++j) {
                    if (p.getIndexes().get(j).intValue() == this.cells.get(i).getId()) {
                        if (StringUtils.isNotEmpty(this.cells.get(i).getLetter())) {
                            if (!StringUtil.matches(TextHelper.getTextOps(p.getWord()).letterAt(j), this.cells.get(i).getLetter())) {
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        }

        /**
         * Works like tryPlace, but the HintFinder gate is isPlausible.
         */
        public boolean tryFit(PlacementFactory.Placement p) {
            if (HintFinder.search(this.width, this.height).init(p, this.cells).isPlausible()) {
                return this.isConsistent(p);
            }
            return false;
        }

        /**
         * Counts the cells that hold a letter and hands the total and then the count to
         * PercentFactory.
         */
        public int computeScore() {
            int totalCells = this.cells.size();
            int letterCount = 0;
            for (int i = 0; i < this.cells.size(); ++i) {
                if (StringUtils.isNotEmpty(this.cells.get(i).getLetter())) {
                    ++letterCount;
                }
            }
            return PercentFactory.create().percentOfInt(totalCells, letterCount);
        }

        public int getHeight() {
            return this.height;
        }

        public int getWidth() {
            return this.width;
        }

        public ArrayList<PlacementFactory.Placement> getPlacements() {
            return this.placements;
        }

        /**
         * Logs the key to both loggers. The two-column grid of labels and letters prints only when
         * isNested is set.
         */
        public void print(boolean isNested) {
            Logger2.warn(this.toKey());
            Logger.error(this.toKey());
            if (isNested) {
                GridPrinterFactory.getPrinter(this.width, this.height).printTwoColumns(this.getCellNames(), this.getLetters());
            }
        }

        /**
         * Gives the words in placement order, a tab, then one entry per placement made of its
         * indexes. The commas inside each index list become slashes so they don't clash with the
         * outer list, so indexes 0,1,2 give 0/1/2.
         */
        public String toKey() {
            CsvFactory.CsvList words = CsvFactory.emptyList();
            CsvFactory.CsvList keys = CsvFactory.emptyList();
            for (int i = 0; i < this.placements.size(); ++i) {
                CsvFactory.CsvList indexList = CsvFactory.emptyList();
                for (int j = 0; j < this.placements.get(i).getIndexes().size(); ++j) {
                    indexList.add("" + String.valueOf(this.placements.get(i).getIndexes().get(j)));
                }
                keys.add(indexList.getText().replace(",", "/"));
                words.add(this.placements.get(i).getWord());
            }
            return words.getText() + "\t" + keys.getText();
        }

        public int getLow() {
            return this.low;
        }

        public int getHigh() {
            return this.high;
        }

        // smallest distances of the filled area to the board edges
        public void computeBounds() {
            // Only cells holding a letter count. In BoardSearch, letters are never applied.
            ArrayList<Integer> markedCellIndexes = new ArrayList<Integer>();
            for (int i = 0; i < this.cells.size(); ++i) {
                if (StringUtils.isNotEmpty(this.cells.get(i).getLetter())) {
                    markedCellIndexes.add(this.cells.get(i).getId());
                }
            }
            // 1000 and -1 are the starting extremes. With no lettered cell they survive, and low
            // and high end up as height+1 and width+1, the smaller one as low.
            int minRight = 1000;
            int minLeft = 1000;
            int maxRight = -1;
            int maxLeft = -1;
            for (int i = 0; i < markedCellIndexes.size(); ++i) {
                // row takes the tile's column and col takes its row. Below, row values are
                // mirrored against height and col values against width.
                GridCell gc = SquareFactory.createSquareByIndex(this.width, this.height, markedCellIndexes.get(i)).getTile().copy();
                int row = gc.getColumn();
                int col = gc.getRow();
                if (row < minRight) {
                    minRight = row;
                }
                if (row > maxRight) {
                    maxRight = row;
                }
                if (col < minLeft) {
                    minLeft = col;
                }
                if (col > maxLeft) {
                    maxLeft = col;
                }
            }
            // For each axis, the distance to the far side is compared with the distance to the
            // near side, and the smaller one is kept.
            int maxRightMirror = this.height - maxRight;
            if (minRight > maxRightMirror) {
                minRight = maxRightMirror;
            }
            int maxLeftMirror = this.width - maxLeft;
            if (minLeft > maxLeftMirror) {
                minLeft = maxLeftMirror;
            }
            // Example on a 5 by 5 board with row values 1 to 3 and col value 2: minRight stays 1
            // because 5-3=2, minLeft stays 2 because 5-2=3, so low is 1 and high is 2.
            if (minRight > minLeft) {
                this.low = minLeft;
                this.high = minRight;
            }
            else {
                this.low = minRight;
                this.high = minLeft;
            }
        }

        /**
         * The words in placement order, joined by CsvList.
         */
        public String getWord() {
            CsvFactory.CsvList words = CsvFactory.emptyList();
            for (int i = 0; i < this.placements.size(); ++i) {
                words.add(this.placements.get(i).getWord());
            }
            return words.getText();
        }

    }

    /**
     * Use it in this order: setRange, then search, then getResults or printAll. Each round
     * recurses into the next.
     */
    public class BoardSearch {
        int width;
        int height;
        int keep;
        /**
         * Counts rounds. On a fresh search the seeding is round one and each iterate adds one, so
         * every result carries maxIterations placements.
         */
        int iteration;
        int rowLimit;
        int colLimit;
        int maxIterations;
        ArrayList<BoardState> states;
        ArrayList<BoardState> results;
        /**
         * Every candidate placement built by search. Each round tries all of them on every state.
         */
        ArrayList<PlacementFactory.Placement> placements;

        private BoardSearch(int width, int height) {
            this.width = width;
            this.height = height;
        }

        // randomly drops states down to ten times the keep count
        private void trim() {
            // keep 0 turns trimming off. Removals equal size minus ten times keep, so above keep
            // but at or below ten times keep nothing goes. With keep 5 and 80 states, 30 random
            // states are removed and 50 stay.
            if (this.keep != 0 && this.states.size() > this.keep) {
                int size = this.states.size();
                for (int i = 0; i < size - this.keep * 10; ++i) {
                    int randomIndex = RandomUtil.getGenerator().nextInt(this.states.size());
                    this.states.remove(randomIndex);
                }
            }
        }

        /**
         * search tries lengths from colLimit up to rowLimit inclusive, so setRange(5, 3) tries 3,
         * 4 and 5. Call it before search, because both limits default to 0.
         */
        public BoardSearch setRange(int rowLimit, int colLimit) {
            this.rowLimit = rowLimit;
            this.colLimit = colLimit;
            return this;
        }

        /**
         * Runs one round. Each state, copied afresh, is extended by every candidate that canPlace
         * accepts. If the round produces nothing, it returns with states unchanged and adds no
         * results. Otherwise it trims and recurses until iteration reaches maxIterations.
         */
        public void iterate() {
            ++this.iteration;
            ArrayList<BoardState> localNext = new ArrayList<BoardState>();
            if (this.states.size() > 0) {
                for (int i = 0; i < this.states.size(); ++i) {
                    for (int j = 0; j < this.placements.size(); ++j) {
                        if (this.states.get(i).canPlace(this.placements.get(j))) {
                            localNext.add(this.states.get(i).copy().addPlacement(this.placements.get(j)).applyPlacements());
                        }
                    }
                }
            }
            if (localNext.size() > 0) {
                this.states = localNext;
                this.trim();
                if (this.iteration < this.maxIterations) {
                    this.iterate();
                }
                else {
                    for (int i = 0; i < this.states.size(); ++i) {
                        this.results.add(this.states.get(i).copy());
                    }
                }
            }
        }

        /**
         * Reads through getResults, so printing also trims the results to keep.
         */
        public void printAll(boolean isNested) {
            ArrayList<BoardState> results = this.getResults();
            Logger2.error("Count: " + results.size());
            for (int i = 0; i < results.size(); ++i) {
                results.get(i).print(isNested);
            }
            Logger2.error("Count: " + results.size());
        }

        /**
         * Resets the lists. For every cell and length it collects the runs that fit, keeping each
         * as a candidate and as a one-placement seed. Seeding counts as a round, so maxIterations
         * 3 runs two iterate rounds, while maxIterations 1 returns the seeds directly.
         */
        public BoardSearch search(int maxIterations, int keep) {
            this.maxIterations = maxIterations;
            this.keep = keep;
            this.states = new ArrayList<BoardState>();
            this.results = new ArrayList<BoardState>();
            this.placements = new ArrayList<PlacementFactory.Placement>();
            BoardState boardState = new BoardState(this.width, this.height);
            ArrayList<CellGridFactory.Cell> cells = boardState.getCells();
            for (int i = 0; i < cells.size(); ++i) {
                for (int j = this.colLimit; j < this.rowLimit + 1; ++j) {
                    ArrayList<PlacementFactory.Placement> returned = PlacementFactory.of(this.width, this.height).findPlacements(cells.get(i).getId(), j);
                    if (returned != null) {
                        for (int k = 0; k < returned.size(); ++k) {
                            this.placements.add(returned.get(k));
                            this.states.add(boardState.copy().addPlacement(returned.get(k)));
                            // Labels the seed's cells before the first round.
                            this.states.get(this.states.size() - 1).applyPlacements();
                        }
                    }
                }
            }
            if (++this.iteration < this.maxIterations) {
                this.iterate();
            }
            else {
                for (int k = 0; k < this.states.size(); ++k) {
                    this.results.add(this.states.get(k).copy());
                }
            }
            return this;
        }

        /**
         * When keep is nonzero and exceeded, random entries are removed until exactly keep remain.
         * The list changes in place, so later calls see the trimmed results.
         */
        public ArrayList<BoardState> getResults() {
            if (this.keep != 0 && this.results.size() > this.keep) {
                int size = this.results.size();
                for (int i = 0; i < size - this.keep; ++i) {
                    int randomIndex = RandomUtil.getGenerator().nextInt(this.results.size());
                    this.results.remove(randomIndex);
                }
            }
            return this.results;
        }
    }

    private BoardSearch create(int width, int height) {
        return new BoardSearch(width, height);
    }

    /**
     * Each call returns a new BoardSearch. The lazily created factory only serves as its enclosing
     * instance.
     */
    public static BoardSearch of(int width, int height) {
        if (instance == null) {
            instance = new BoardFactory();
        }
        return instance.create(width, height);
    }


}
