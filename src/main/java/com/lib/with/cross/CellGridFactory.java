/*
 * Creates a board's cells and keeps per-cell label and letter data. CellGrid makes one Cell per
 * row and column pair in row-major order and takes each id from SquareGridFactory's grid for the
 * column count. BoardState then resets and updates the cells as placements are applied, and reads
 * labels and letters for printing and checks.
 */
package com.lib.with.cross;

import com.lib.with.ctil.SquareGridFactory;

import java.util.ArrayList;

public class CellGridFactory {

    private static CellGridFactory instance;

    /**
     * letter is kept apart from the label fields. reset leaves letter and step alone, so letters
     * survive repeated applyPlacements calls.
     */
    public static class Cell {
        int id;
        int state;
        int step;
        String letter;
        /**
         * primary and secondary together make the label. "-" marks an unused half.
         */
        String primary = "-";
        String secondary = "-";

        // state counts the placements covering this cell (0, 1 or 2)
        public void update(String number, String letter, int step) {
            // step always takes the latest direction. A cell covered by placement 0 and then
            // placement 3 goes from label 0 plus arrow to 03, and any further placement changes
            // only step.
            this.step = step;
            if (this.state == 1) {
                this.secondary = number;
                this.state = 2;
            }
            else if (this.state == 0) {
                this.primary = number;
                this.secondary = letter;
                this.state = 1;
            }
        }

        public Cell(int id) {
            this.id = id;
        }

        public void reset() {
            this.primary = "-";
            this.secondary = "-";
            this.state = 0;
        }

        /**
         * Copies every field, so branched states never share cells.
         */
        public Cell copy() {
            Cell copy = new Cell(this.id);
            copy.setPrimary(this.primary);
            copy.setSecondary(this.secondary);
            copy.setState(this.state);
            copy.setStep(this.step);
            copy.setLetter(this.letter);
            return copy;
        }

        public int getState() {
            return this.state;
        }

        public int getId() {
            return this.id;
        }

        public String getLetter() {
            return this.letter;
        }

        public String getLabel() {
            return this.primary + this.secondary;
        }

        public String getPrimary() {
            return this.primary;
        }

        public String getSecondary() {
            return this.secondary;
        }

        public int getStep() {
            return this.step;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public void setPrimary(String primary) {
            this.primary = primary;
        }

        public void setSecondary(String secondary) {
            this.secondary = secondary;
        }

        public void setStep(int step) {
            this.step = step;
        }
    }

    public class CellGrid {
        int rows;
        int cols;
        ArrayList<Cell> cells;

        private CellGrid(int rows, int cols) {
            this.rows = rows;
            this.cols = cols;
            this.cells = new ArrayList<Cell>();
            for (int i = 0; i < rows; ++i) {
                for (int j = 0; j < cols; ++j) {
                    // The id comes from SquareGridFactory's grid for cols columns at row i, column
                    // j.
                    Cell cell = new Cell(SquareGridFactory.getGrid(cols).indexOf(i, j));
                    this.cells.add(cell);
                }
            }
        }

        public ArrayList<Cell> getCells() {
            return this.cells;
        }
    }

    private CellGrid create(int rows, int cols) {
        return new CellGrid(rows, cols);
    }

    /**
     * Returns a new grid on each call. The shared factory only encloses it.
     */
    public static CellGrid of(int rows, int cols) {
        if (instance == null) {
            instance = new CellGridFactory();
        }
        return instance.create(rows, cols);
    }


}
