/*
 * Row-major indexing over a rows-by-cols grid, where index = row * cols + col; the row and column
 * queries invert this with division and remainder. getGrid returns a new Grid on each call, tied
 * to one lazily created enclosing factory.
 */
package com.lib.with.ctil;

import java.util.ArrayList;

public class RectGridFactory {

	private RectGridFactory() {

	}

	private static RectGridFactory instance = null;

	private Grid create(int rows, int cols) {
		return new Grid(rows, cols);
	}

	public static Grid getGrid(int rows, int cols) {
		if (instance == null) {
			instance = new RectGridFactory();
		}

		return instance.create(rows, cols);
	}

	public class Grid {

		private int rows;
		private int cols;

		private Grid(int rows, int cols) {
			this.rows = rows;
			this.cols = cols;
		}

		public int columnOf(int i) {
			return i % cols;
		}

		public int getCols() {
			return cols;
		}

		/**
		 * Gives the index of the first cell in the same row, e.g. with 4 columns, index 6 is in
		 * column 2, so the row start is 4.
		 */
		public int rowStart(int i) {
			return i - columnOf(i);
		}

		public int indexOf(int row, int col) {
			return row * cols + col;
		}

		/**
		 * Scans every index rather than stepping by cols, so the cost is rows*cols; a col outside
		 * 0 to cols-1 gives an empty list.
		 */
		public ArrayList<Integer> cellsInColumn(int col) {
			ArrayList<Integer> out = new ArrayList<>();

			for (int i = 0; i < rows * cols; i++) {
				if (columnOf(i) == col) {
					out.add(i);
				}
			}

			return out;
		}

		public ArrayList<Integer> cellsInRow(int row) {
			ArrayList<Integer> out = new ArrayList<>();

			for (int i = 0; i < rows * cols; i++) {
				if (rowOf(i) == row) {
					out.add(i);
				}
			}

			return out;
		}

		public ArrayList<Integer> allCells() {
			ArrayList<Integer> out = new ArrayList<>();

			for (int i = 0; i < rows * cols; i++) {
				out.add(i);
			}

			return out;
		}

		public int rowOf(int i) {
			return i / cols;
		}

		public int getRows() {
			return rows;
		}

		public boolean inColumn(int i, int col) {
			return columnOf(i) == col;
		}

		public boolean inRow(int i, int row) {
			return rowOf(i) == row;
		}

	}

}
