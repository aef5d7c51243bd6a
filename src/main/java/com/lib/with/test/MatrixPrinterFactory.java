/*
 * Prints grids of cell positions through the debug logger, optionally beside the values stored at
 * those positions. For each row and column the position comes from SquareGridFactory's grid for
 * the column count, and that same position indexes the data and label lists. Each output row shows
 * the position block, three spaces, then values and, for labels, a third block. formatPadded
 * builds the same rows into one text instead of logging them.
 */
package com.lib.with.test;

import com.lib.with.ctil.SquareGridFactory;
import com.lib.with.util.ListUtil;

import java.util.ArrayList;

public class MatrixPrinterFactory {
	private MatrixPrinterFactory() {
		
	}

	/**
	 * Each call makes a new printer, and only the factory itself is shared.
	 */
	private MatrixPrinter createPrinter(int rows, int columns) {
		return new MatrixPrinter(rows, columns);
	}

	public class MatrixPrinter {

		private int rows;
		private int columns;

		private MatrixPrinter(int rows, int columns) {
			this.rows = rows;
			this.columns = columns;
		}

		/**
		 * Values below 10 get one leading space to fill two characters: 7 gives " 7" and 12 gives
		 * "12", while values of 100 or more take three and shift the columns.
		 */
		private String formatCell(int value) {
			return (value < 10 ? " " : "") + value;
		}

		/**
		 * Spaces are added on the right up to the width, and longer text is left as it is: width 4
		 * turns "ab" into "ab  ", and "abcde" stays the same.
		 */
		private String padTo(int width, String text) {
			while (text.length() < width) {
				text = text + " ";
			}
			return text;
		}

		public void printGrid() {
			Logger.debug("==============");
			for (int i = 0; i < rows; i++) {
				String row = "";
				for (int j = 0; j < columns; j++) {
					// The grid is looked up by column count alone, and the row count only limits
					// the loop.
					int pos = SquareGridFactory.getGrid(columns).indexAt(i, j);
					if (j == 0)
						row = formatCell(pos);
					else
						row = row + " " + formatCell(pos);
				}
				Logger.debug(row);
			}
		}

		/**
		 * data needs an entry at every position the grid returns for these rows and columns, or
		 * get throws an index error.
		 */
		public void printMatrix(ArrayList<Integer> data) {
			Logger.debug("--------------   --------------");
			for (int i = 0; i < rows; i++) {
				String row = "";
				for (int j = 0; j < columns; j++) {
					int pos = SquareGridFactory.getGrid(columns).indexAt(i, j);
					if (j == 0)
						row = formatCell(pos);
					else
						row = row + " " + formatCell(pos);
				}
				row = row + "   ";
				for (int j = 0; j < columns; j++) {
					int pos = SquareGridFactory.getGrid(columns).indexAt(i, j);
					if (j == 0)
						row = row + formatCell(data.get(pos));
					else
						row = row + " " + formatCell(data.get(pos));
				}
				Logger.debug(row);
			}
			Logger.debug("--------------   --------------");
		}

		/**
		 * Labels are printed raw, separated by two spaces and not padded, so labels of unequal
		 * length do not line up.
		 */
		public void printLabeledMatrix(ArrayList<Integer> data, ArrayList<String> labels) {
			Logger.debug("--------------   --------------");
			for (int i = 0; i < rows; i++) {
				String row = "";
				for (int j = 0; j < columns; j++) {
					int pos = SquareGridFactory.getGrid(columns).indexAt(i, j);
					if (j == 0)
						row = formatCell(pos);
					else
						row = row + " " + formatCell(pos);
				}
				row = row + "   ";
				for (int j = 0; j < columns; j++) {
					int pos = SquareGridFactory.getGrid(columns).indexAt(i, j);
					if (j == 0)
						row = row + formatCell(data.get(pos));
					else
						row = row + " " + formatCell(data.get(pos));
				}
				row = row + "   ";
				for (int j = 0; j < columns; j++) {
					int pos = SquareGridFactory.getGrid(columns).indexAt(i, j);
					if (j == 0)
						row = row + labels.get(pos);
					else
						row = row + "  " + labels.get(pos);
				}
				Logger.debug(row);
			}
			Logger.debug("--------------   --------------");
		}

		/**
		 * Each value is padded to padWidth and joined by single spaces, with the same index rule
		 * as printMatrix.
		 */
		public void printPadded(int padWidth, ArrayList<String> data) {
			Logger.debug("--------------   --------------");
			for (int i = 0; i < rows; i++) {
				String row = "";
				for (int j = 0; j < columns; j++) {
					int pos = SquareGridFactory.getGrid(columns).indexAt(i, j);
					if (j == 0)
						row = formatCell(pos);
					else
						row = row + " " + formatCell(pos);
				}
				row = row + "   ";
				for (int j = 0; j < columns; j++) {
					int pos = SquareGridFactory.getGrid(columns).indexAt(i, j);
					if (j == 0)
						row = row + padTo(padWidth, data.get(pos));
					else
						row = row + " " + padTo(padWidth, data.get(pos));
				}
				Logger.debug(row);
			}
			Logger.debug("--------------   --------------");
		}

		public String formatPadded(int padWidth, ArrayList<String> data) {
			String result = "";
			for (int i = 0; i < rows; i++) {
				// each row is appended to the text built so far
				String row = result;
				for (int j = 0; j < columns; j++) {
					int pos = SquareGridFactory.getGrid(columns).indexAt(i, j);
					if (j == 0)
						row = row + formatCell(pos);
					else
						row = row + " " + formatCell(pos);
				}
				row = row + "   ";
				for (int j = 0; j < columns; j++) {
					int pos = SquareGridFactory.getGrid(columns).indexAt(i, j);
					if (j == 0)
						row = row + padTo(padWidth, data.get(pos));
					else
						row = row + " " + padTo(padWidth, data.get(pos));
				}
				// A newline follows every row, so the text handed to ListUtil ends with one.
				result = row + "\n";
			}
			return ListUtil.from(result).toText();
		}
	}

	private static MatrixPrinterFactory instance;

	/**
	 * The factory is created on the first call, and rows and columns are stored as given without
	 * checks.
	 */
	public static MatrixPrinter getPrinter(int rows, int columns) {
		if (instance == null)
			instance = new MatrixPrinterFactory();
		return instance.createPrinter(rows, columns);
	}
}
