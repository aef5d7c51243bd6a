/*
 * Lays a run of cells across the grid, for a word or for a bare length, going right along a row or
 * down a column from a start cell. Placement walks from its start, collecting cell indexes until
 * it has length cells or leaves the grid, and reports whether the run fit. PlacementFinder tries
 * both directions from one start. BoardSearch uses length-only placements, while the solver builds
 * placements from words, whose letters then match the indexes in order.
 */
package com.lib.with.cross;

import com.lib.with.ctil.SquareGridFactory;

import java.util.ArrayList;

public class PlacementFactory {

    private static PlacementFactory instance;

    public class Placement {
        int width;
        int height;
        int start;
        int length;
        int direction;
        SquareGridFactory.Grid grid;
        String word;
        /**
         * Filled by walk. Position j pairs with letter j of the word.
         */
        ArrayList<Integer> indexes = new ArrayList<Integer>();

        public Placement(int width, int height, int start, int length) {
            this.width = width;
            this.height = height;
            this.start = start;
            this.length = length;
            // Row and column lookups go through SquareGridFactory's grid for height.
            this.grid = SquareGridFactory.getGrid(height);
        }

        public Placement(int width, int height, int start, String word) {
            this.width = width;
            this.height = height;
            this.start = start;
            // The length is the word's char count.
            this.length = word.length();
            this.word = word;
            this.grid = SquareGridFactory.getGrid(height);
        }

        /**
         * Needs at least one index. On an empty list, ArrayList.get throws
         * IndexOutOfBoundsException.
         */
        public int last() {
            return this.indexes.get(this.indexes.size() - 1);
        }

        // -1 when the step left the current row
        private int checkStep(int next, int curRow) {
            if (curRow == this.grid.getRow(next)) {
                return next;
            }
            return -1;
        }

        public int getStart() {
            return this.start;
        }

        // direction 4 steps to the next column, 6 to the next row
        public int nextCell(int indexLast, int direction) {
            // A rightward step must stay on the current row, which checkStep tests. A downward
            // step has no row test and relies on the bound check below. Any other direction leaves
            // next at -1.
            int next = -1;
            int curRow = this.grid.getRow(indexLast);
            int curCol = this.grid.getColumn(indexLast);
            if (direction == 4) {
                next = this.checkStep(this.grid.indexOf(curRow, curCol + 1), curRow);
            }
            else if (direction == 6) {
                next = this.grid.indexOf(curRow + 1, curCol);
            }
            // An index outside 0 to width times height minus one counts as off the grid.
            if (next >= 0 && next < this.width * this.height) {
                return next;
            }
            return -1;
        }

        /**
         * Appends to indexes, so call it once per placement. Length 3 with only two cells left in
         * the row collects two indexes and returns false. Length 0 collects nothing and returns
         * true.
         */
        public boolean walk(int direction) {
            this.direction = direction;
            int next = this.start;
            for (int step = 0; step < this.length; ++step) {
                this.indexes.add(next);
                if ((next = this.nextCell(next, direction)) >= 0) continue;
                break;
            }
            return this.indexes.size() == this.length;
        }

        public ArrayList<Integer> getIndexes() {
            return this.indexes;
        }

        public String getWord() {
            return this.word;
        }

        public int getDirection() {
            return this.direction;
        }

        public int getLength() {
            return this.length;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setIndexes(ArrayList<Integer> indexes) {
            this.indexes = indexes;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        /**
         * 2 gives up, 4 right, 6 down and 8 left, and 3, 5, 7 and 9 give diagonal arrows. walk
         * only sets 4 or 6, and an unmapped code gives "1".
         */
        public String getArrow() {
            if (this.direction == 2) {
                return "\u2191";
            }
            if (this.direction == 4) {
                return "\u2192";
            }
            if (this.direction == 6) {
                return "\u2193";
            }
            if (this.direction == 8) {
                return "\u2190";
            }
            if (this.direction == 3) {
                return "\u2197";
            }
            if (this.direction == 5) {
                return "\u2198";
            }
            if (this.direction == 7) {
                return "\u2199";
            }
            if (this.direction == 9) {
                return "\u2196";
            }
            return "1";
        }

        /**
         * Built with the length constructor, then word, direction and a new index list are copied,
         * so changing the copy's indexes leaves this placement alone.
         */
        public Placement copy() {
            Placement copy = new Placement(this.width, this.height, this.start, this.length);
            copy.setDirection(this.direction);
            copy.setWord(this.word);
            ArrayList<Integer> indexesCopy = new ArrayList<Integer>();
            for (int i = 0; i < this.indexes.size(); ++i) {
                indexesCopy.add(this.indexes.get(i));
            }
            copy.setIndexes(indexesCopy);
            return copy;
        }
    }

    public class PlacementFinder {
        int width;
        int height;

        private PlacementFinder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Returns zero, one or two placements, never null: the rightward run first, then the
         * downward one, each only if it fits completely.
         */
        public ArrayList<Placement> findPlacements(int start, int size) {
            ArrayList<Placement> list = new ArrayList<Placement>();
            Placement horizontal = new Placement(this.width, this.height, start, size);
            if (horizontal.walk(4)) {
                list.add(horizontal);
            }
            Placement vertical = new Placement(this.width, this.height, start, size);
            if (vertical.walk(6)) {
                list.add(vertical);
            }
            return list;
        }

        /**
         * Same as findPlacements, with the length taken from the word.
         */
        public ArrayList<Placement> findWordPlacements(int start, String word) {
            ArrayList<Placement> list = new ArrayList<Placement>();
            Placement horizontal = new Placement(this.width, this.height, start, word);
            if (horizontal.walk(4)) {
                list.add(horizontal);
            }
            Placement vertical = new Placement(this.width, this.height, start, word);
            if (vertical.walk(6)) {
                list.add(vertical);
            }
            return list;
        }
    }

    private PlacementFinder create(int width, int height) {
        return new PlacementFinder(width, height);
    }

    /**
     * Returns a new finder on each call. The shared factory only encloses it.
     */
    public static PlacementFinder of(int width, int height) {
        if (instance == null) {
            instance = new PlacementFactory();
        }
        return instance.create(width, height);
    }

}
