/*
 * Tracks the smallest rectangle of rows and columns that covers the cell values given to include,
 * in a square grid of gridSize. contains tests a value against that rectangle, and cellAt maps a
 * position inside it back to a full-grid value. The row and column of a value come from
 * SquareGridFactory's grid for gridSize.
 */
package com.lib.with.ctil;

public class BoundsFactory {
    private static BoundsFactory instance;

    private BoundsFactory() {
    }

    private Bounds createBounds(int count, int size) {
        return new Bounds(count, size);
    }

    public static Bounds getBounds(int count, int size) {
        if (instance == null) {
            instance = new BoundsFactory();
        }
        return instance.createBounds(count, size);
    }

    public class Bounds {
        /**
         * The 9999 and -1 starts make the first include set both the minimum and the maximum to
         * that cell; before any include, the getters return these values and both spans stay 0.
         */
        int minRow = 9999;
        int maxRow = -1;
        int minCol = 9999;
        int maxCol = -1;
        int rowSpan;
        int colSpan;
        int count;
        int gridSize;

        private Bounds(int count, int gridSize) {
            this.count = count;
            this.gridSize = gridSize;
        }

        public Bounds include(int value) {
            int row = SquareGridFactory.getGrid(gridSize).rowOf(value);

            int col = SquareGridFactory.getGrid(gridSize).colOf(value);

            if (row > maxRow) {
                maxRow = row;
            }

            if (row < minRow) {
                minRow = row;
            }

            if (col > maxCol) {
                maxCol = col;
            }

            if (col < minCol) {
                minCol = col;
            }


            // Spans are recomputed on every include: including rows 2 and then 5 gives minRow 2,
            // maxRow 5 and rowSpan 4.
            rowSpan = (maxRow - minRow) + 1;

            colSpan = (maxCol - minCol) + 1;

            return this;
        }

        public int getMaxCol() {
            return maxCol;
        }

        public int colAt(int ind) {
            return minCol + ind;
        }

        public int getMinCol() {
            return minCol;
        }

        public int getColSpan() {
            return colSpan;
        }

        // Maps an index inside the bounding box to the cell value of the full grid.
        public int cellAt(int index) {
            // The index is split with a grid as wide as the box, then shifted by minRow and minCol
            // through rowAt and colAt.
            int row = SquareGridFactory.getGrid(colSpan).rowOf(index);

            int col = SquareGridFactory.getGrid(colSpan).colOf(index);

            return SquareGridFactory.getGrid(gridSize).valueAt(rowAt(row), colAt(col));
        }

        public int getMaxRow() {
            return maxRow;
        }

        public int rowAt(int ind) {
            return minRow + ind;
        }

        public int getMinRow() {
            return minRow;
        }

        public int getRowSpan() {
            return rowSpan;
        }

        public boolean contains(int value) {
            int row = SquareGridFactory.getGrid(gridSize).rowOf(value);

            int col = SquareGridFactory.getGrid(gridSize).colOf(value);

            // This is an inclusive box test, so a value inside the rectangle counts even if
            // include was never called with it.
            return row >= minRow && row <= maxRow && col >= minCol && col <= maxCol;
        }

    }


}
