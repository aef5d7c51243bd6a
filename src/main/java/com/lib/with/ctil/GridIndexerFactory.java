/*
 * Converts between row/column positions and flat cell indices of a row-major grid, where index =
 * row * cols + column. expandRows repeats the chosen columns across every row, and expandColumns
 * repeats the chosen rows across every column. getInstance returns a new indexer on each call
 * through one lazily made factory.
 */
package com.lib.with.ctil;

import com.lib.with.util.ListWrapperFactory;

import java.util.ArrayList;

public class GridIndexerFactory {
    private GridIndexerFactory() {
    }
    private GridIndexer create(int rows, int cols) {
        return new GridIndexer(rows, cols);
    }

    public static GridIndexer getInstance(int rows, int cols) {
        if (instance == null)
            instance = new  GridIndexerFactory();
        return instance.create(rows, cols);
    }

    private static GridIndexerFactory instance;
    public class GridIndexer {
        int rows, cols;

        private int columnOf(int grix) {
            return grix % cols;
        }
        @SuppressWarnings("unused")
        private int indexOf(int rx, int cx){
            return rx * cols + cx;
        }
        private int rowOf(int grix) {
            return grix / cols;
        }
        /**
         * For each row in turn, emits every seed column offset by that row; with rows 3, cols 4
         * and seeds (1), it gives 1, 5, 9.
         */
        public ArrayList<Integer> expandRows(int... columns) {
            ArrayList<Integer> seeds = ListWrapperFactory.getIntList(columns).toList();
            ArrayList<Integer> list = new ArrayList<Integer>();
            for(int rx=0; rx<rows; rx++){
                for(int cx=0; cx<seeds.size(); cx++){
                    list.add(cols * rx + seeds.get(cx));
                }
            }
            return list;
        }
        /**
         * Treats the arguments as row numbers and emits every column of those rows in column-major
         * order; with cols 4 and seeds (1), it gives 4, 5, 6, 7.
         */
        public ArrayList<Integer> expandColumns(int... columns) {
            ArrayList<Integer> seeds = ListWrapperFactory.getIntList(columns).toList();
            ArrayList<Integer> list = new ArrayList<Integer>();
            for(int rx=0; rx<cols; rx++){
                for(int cx=0; cx<seeds.size(); cx++){
                    list.add(seeds.get(cx) * cols + rx);
                }
            }
            return list;
        }

        private GridIndexer(int rows, int cols) {
            this.rows = rows;
            this.cols = cols;
        }

    }

}
