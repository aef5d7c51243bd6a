/*
 * Visits every cell of a two-dimensional Object array, row by row and left to right. For each cell
 * it passes the row and column, a running cell number, the cell value and the whole table to a
 * CellCallback. walk stores the callback on the walker and returns the walker.
 */
package com.lib.with.util;

public class TableWalkerFactory {
    private TableWalkerFactory(){}

    // 테이블의 각 셀을 순회하는 워커 생성
    public static TableWalker forTable(Object[][] table) {
        return new TableWalker(table);
    }

    public static class TableWalker {
        private Object[][] table;
        private CellCallback callback;
        private TableWalker(Object[][] table) {
            this.table = table;
        }

        private void dispatch(
                int       rowIndex,
                int       columnIndex,
                int       cellNumber,
                Object    cell,
                Object[][] table
        ) {
            if(callback != null) callback.onCell(rowIndex, columnIndex, cellNumber, cell, table);
        }

        public TableWalker walk(CellCallback callback) {
            // The callback is kept after the walk, and dispatch skips the call when it is null.
            this.callback = callback;
            // A null table produces no callbacks at all.
            if (table == null) return this;
            for (int i = 0; i < this.table.length; i++) {
                // Each row is bounded by its own length, so ragged rows work, but a null row
                // throws NullPointerException.
                for (int o = 0; o < this.table[i].length; o++) {
                    // The cell number uses the current row's length: in a table with 3 columns,
                    // row 1 column 2 gives 1*3+2 = 5. With ragged rows, numbers can repeat or
                    // skip.
                    dispatch(i, o, i * table[i].length + o, table[i][o], this.table);
                }
            }
            return this;
        }

        /**
         * onCell - int rowIndex, 행 index, int columnIndex, 열 index, int cellNumber, 현재 셀번호, Object value, 현재 셀 값, Object[][] table 전체 테이블
         * */
        public interface CellCallback {
            void onCell(
                    int       rowIndex,
                    int       columnIndex,
                    int       cellNumber,
                    Object    cell,
                    Object[][] table
            );
        }
    }
}
