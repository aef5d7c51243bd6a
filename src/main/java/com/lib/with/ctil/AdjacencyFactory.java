/*
 * Builds Adjacency objects that test whether a position is one of the eight cells around a fixed
 * row and column. getAdjacency lazily creates one factory, which the inner Adjacency class needs
 * as its enclosing instance, and returns a new Adjacency on every call.
 */
package com.lib.with.ctil;

public class AdjacencyFactory {
    private static AdjacencyFactory instance;

    private AdjacencyFactory() {

    }

    private Adjacency createAdjacency(int row, int col) {
        return new Adjacency(row, col);
    }

    public static Adjacency getAdjacency(int row, int col) {
        if (instance == null) {
            instance = new AdjacencyFactory();

        }
        return instance.createAdjacency(row, col);

    }

    public class Adjacency {
        private int row;
        private int col;

        private Adjacency(int row, int col) {
            this.row = row;
            this.col = col;
        }

        /**
         * For Adjacency(2, 3), the positions (1, 4) and (3, 3) give true, while (2, 3) itself and
         * (4, 3) give false. No grid limits are checked, so negative positions next to an edge
         * cell also match.
         */
        public boolean isAdjacent(int x, int y) {
            if (row - 1 == x && col - 1 == y) {
                return true;
            } else if (row - 1 == x && col == y) {
                return true;
            } else if (row - 1 == x && col + 1 == y) {
                return true;
            } else if (row == x && col - 1 == y) {
                return true;
            } else if (row == x && col + 1 == y) {
                return true;
            } else if (row + 1 == x && col - 1 == y) {
                return true;
            } else if (row + 1 == x && col == y) {
                return true;
            } else if (row + 1 == x && col + 1 == y) {
                return true;
            }

            return false;
        }
    }
}
