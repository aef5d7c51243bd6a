/*
 * Builds boards whose getCells lists every ordered pair of cell indices on a rows-by-cols grid
 * that share a straight line, each tagged with the direction Directions reports from the first
 * index to the second. getBoard creates one shared factory on its first call, because each Board,
 * as an inner class, needs an enclosing instance, and it returns a new Board on every call.
 */
package com.lib.with.ctil;

import java.util.ArrayList;

public class BoardFactory {

	private BoardFactory() {

	}

	private static BoardFactory instance = null;

	private Board create(int rows, int cols) {
		return new Board(rows, cols);
	}

	public static Board getBoard(int rows, int cols) {
		if (instance == null) {
			instance = new BoardFactory();
		}

		return instance.create(rows, cols);
	}

	public static class Cell {
		private int row;
		private int col;
		private int direction;

		public Cell(int row, int col, int direction) {
			this.row = row;
			this.col = col;
			this.direction = direction;
		}

		public int getCol() {
			return col;
		}

		public int getRow() {
			return row;
		}

		public int getDirection() {
			return direction;
		}

	}

	public class Board {

		private int rows;
		private int cols;
		private int maxSize;

		/**
		 * maxSize takes the larger dimension, e.g. a 3 by 5 board gives 5.
		 */
		private Board(int rows, int cols) {

			this.rows = rows;
			this.cols = cols;

			if (rows > cols) {
				maxSize = rows;
			} else {
				maxSize = cols;
			}

		}

		/**
		 * Checks all (rows*cols)² ordered index pairs, so a 3 by 3 board makes 81 checks, with
		 * cols as the lattice width. Pairs where directionBetween gives NONE or SAME add nothing.
		 * Each Cell's row and col hold the two indices i and j, not a row and column.
		 */
		public ArrayList<Cell> getCells() {

			ArrayList<Cell> out = new ArrayList<>();

			for (int i = 0; i < rows * cols; i++) {

				for (int j = 0; j < rows * cols; j++) {

					if (Directions.UP == Directions.getDirections(cols).directionBetween(i, j)) {
						out.add(new Cell(i, j, Directions.UP));
					} else if (Directions.RIGHT == Directions.getDirections(cols).directionBetween(i, j)) {
						out.add(new Cell(i, j, Directions.RIGHT));
					} else if (Directions.DOWN == Directions.getDirections(cols).directionBetween(i, j)) {
						out.add(new Cell(i, j, Directions.DOWN));
					} else if (Directions.LEFT == Directions.getDirections(cols).directionBetween(i, j)) {
						out.add(new Cell(i, j, Directions.LEFT));
					} else if (Directions.UP_RIGHT == Directions.getDirections(cols).directionBetween(i, j)) {
						out.add(new Cell(i, j, Directions.UP_RIGHT));
					} else if (Directions.DOWN_RIGHT == Directions.getDirections(cols).directionBetween(i, j)) {
						out.add(new Cell(i, j, Directions.DOWN_RIGHT));
					} else if (Directions.DOWN_LEFT == Directions.getDirections(cols).directionBetween(i, j)) {
						out.add(new Cell(i, j, Directions.DOWN_LEFT));
					} else if (Directions.UP_LEFT == Directions.getDirections(cols).directionBetween(i, j)) {
						out.add(new Cell(i, j, Directions.UP_LEFT));
					}

				}

			}

			return out;
		}

	}

}
