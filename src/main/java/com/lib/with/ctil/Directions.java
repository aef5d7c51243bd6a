/*
 * Treats cells as row-major indices on a grid of width size, mapped to points with the column as x
 * and the negated row as y, and names the straight-line direction between two cells from the slope
 * between those points. directionBetween is the core: neighborsOf, pathCells and isAdjacent build
 * on it and use its slope check to reject index steps that wrap onto another row. getDirections
 * returns a new Lattice on each call, tied to one lazily created enclosing instance.
 */
package com.lib.with.ctil;

import java.util.ArrayList;

public class Directions {

	public static final int NONE = 0;
	public static final int UP = 1;
	public static final int UP_RIGHT = 2;
	public static final int RIGHT = 3;
	public static final int DOWN_RIGHT = 4;
	public static final int DOWN = 5;
	public static final int DOWN_LEFT = 6;
	public static final int LEFT = 7;
	public static final int UP_LEFT = 8;
	public static final int SAME = 9;

	private Directions() {

	}

	private static Directions instance = null;

	private Lattice create(int size) {
		return new Lattice(size);
	}

	public static Lattice getDirections(int size) {
		if (instance == null) {
			instance = new Directions();
		}

		return instance.create(size);
	}

	public class Lattice {

		private int size;

		private Lattice(int size) {
			this.size = size;
		}

		/**
		 * Keeps option only when it is an index below bound and directionBetween confirms the
		 * expected direction. For example, with size 4, cell 3 plus 1 is 4, which is on the next
		 * row; its slope is 1/3, not 0, so it is dropped.
		 */
		private void addNeighbor(ArrayList<Integer> out, int cell, int bound, int option, int direction) {
			if (option >= 0 && option < bound) {
				if (directionBetween(cell, option) == direction) {
					out.add(option);
				}
			}
		}

		/**
		 * Equal x divides by zero in double arithmetic, which gives an infinite slope that
		 * directionBetween reads as vertical.
		 */
		private double slope(int[] cell1, int[] cell2) {
			return (cell2[1] - cell1[1]) / (double) (cell2[0] - cell1[0]);
		}

		// column as x, negated row as y
		private int[] toCoords(int cell) {
			int[] out = new int[2];

			out[0] = cell % size;
			// Unary minus applies before the division, but for non-negative cells the truncated
			// result still equals the negated row. For example, with size 4, cell 6 becomes (2,
			// -1).
			out[1] = -cell / size;

			return out;
		}

		public ArrayList<Integer> neighborsOf(int cell, int bound) {

			ArrayList<Integer> out = new ArrayList<>();

			addNeighbor(out, cell, bound, cell - size, UP);
			addNeighbor(out, cell, bound, cell - size + 1, UP_RIGHT);
			addNeighbor(out, cell, bound, cell + 1, RIGHT);
			addNeighbor(out, cell, bound, cell + size + 1, DOWN_RIGHT);
			addNeighbor(out, cell, bound, cell + size, DOWN);
			addNeighbor(out, cell, bound, cell + size - 1, DOWN_LEFT);
			addNeighbor(out, cell, bound, cell - 1, LEFT);
			addNeighbor(out, cell, bound, cell - size - 1, UP_LEFT);

			return out;
		}

		/**
		 * Lists the cells from cell1 to cell2 inclusive along their shared line, stepping by that
		 * direction's index offset. For example, with size 4, DOWN_RIGHT from 0 to 10 steps by 5
		 * and gives 0, 5, 10. SAME yields only cell1, and cells not on a shared line yield an
		 * empty list.
		 */
		public ArrayList<Integer> pathCells(int cell1, int cell2) {

			ArrayList<Integer> out = new ArrayList<>();

			if (directionBetween(cell1, cell2) == SAME) {
				out.add(cell1);
				return out;
			} else if (directionBetween(cell1, cell2) == DOWN_LEFT) {
				int cell = cell1;

				while (cell >= 0 && cell <= cell2) {
					out.add(cell);
					cell += size - 1;
				}

				return out;
			} else if (directionBetween(cell1, cell2) == UP_RIGHT) {
				int cell = cell1;

				while (cell >= cell2 && cell <= cell1) {
					out.add(cell);
					cell += -size + 1;
				}

				return out;
			} else if (directionBetween(cell1, cell2) == UP_LEFT) {
				int cell = cell1;

				while (cell >= cell2 && cell <= cell1) {
					out.add(cell);
					cell += -size - 1;
				}

				return out;
			} else if (directionBetween(cell1, cell2) == DOWN_RIGHT) {
				int cell = cell1;

				while (cell >= 0 && cell <= cell2) {
					out.add(cell);
					cell += size + 1;
				}

				return out;
			} else if (directionBetween(cell1, cell2) == RIGHT) {

				for (int i = 0; i < cell2 - cell1 + 1; i++) {
					out.add(cell1 + i);
				}

				return out;
			} else if (directionBetween(cell1, cell2) == LEFT) {

				for (int i = 0; i < cell1 - cell2 + 1; i++) {
					out.add(cell1 - i);
				}

				return out;
			} else if (directionBetween(cell1, cell2) == DOWN) {

				for (int i = 0; i < (cell2 - cell1) / size + 1; i++) {
					out.add(cell1 + i * size);
				}

				return out;
			} else if (directionBetween(cell1, cell2) == UP) {

				for (int i = 0; i < (cell1 - cell2) / size + 1; i++) {
					out.add(cell1 - i * size);
				}

				return out;
			}

			return out;
		}

		/**
		 * Negative indices give NONE. Any distance works, not only neighbours: with size 4, cells
		 * 1 and 4 are (1,0) and (0,-1), giving slope 1 with cell1 smaller, so DOWN_LEFT. A slope
		 * other than 0, ±1 or infinite gives NONE.
		 */
		public int directionBetween(int cell1, int cell2) {

			if (cell1 < 0 || cell2 < 0) {
				return NONE;
			}

			if (cell1 == cell2) {
				return SAME;
			}

			double slope = slope(toCoords(cell1), toCoords(cell2));

			if ((slope == 1) && cell1 < cell2) {
				return DOWN_LEFT;
			}

			if (slope == 1 % size && cell1 > cell2) {
				return UP_RIGHT;
			}

			if (slope == -1 && cell1 > cell2) {
				return UP_LEFT;
			}

			if (slope == -1 && cell1 < cell2) {
				return DOWN_RIGHT;
			}

			if (slope == 0 && cell1 < cell2) {
				return RIGHT;
			}

			if (slope == 0 && cell1 > cell2) {
				return LEFT;
			}

			if (Double.isInfinite(slope) && cell1 < cell2) {
				return DOWN;
			}

			if (Double.isInfinite(slope) && cell1 > cell2) {
				return UP;
			}

			return NONE;
		}

		/**
		 * Each branch pairs an index offset with a direction check, so a step that wraps to
		 * another row, such as cell1 + 1 landing at the start of the next row, does not count as
		 * adjacent.
		 */
		public boolean isAdjacent(int cell1, int cell2) {
			if (cell1 - size == cell2 && directionBetween(cell1, cell2) == UP) {
				return true;
			}

			else if (cell1 - size + 1 == cell2 && directionBetween(cell1, cell2) == UP_RIGHT) {
				return true;
			}

			else if (cell1 + 1 == cell2 && directionBetween(cell1, cell2) == RIGHT) {
				return true;
			}

			else if (cell1 + size + 1 == cell2 && directionBetween(cell1, cell2) == DOWN_RIGHT) {
				return true;
			}

			else if (cell1 + size == cell2 && directionBetween(cell1, cell2) == DOWN) {
				return true;
			}

			else if (cell1 + size - 1 == cell2 && directionBetween(cell1, cell2) == DOWN_LEFT) {
				return true;
			}

			else if (cell1 - 1 == cell2 && directionBetween(cell1, cell2) == LEFT) {
				return true;
			}

			else if (cell1 - size - 1 == cell2 && directionBetween(cell1, cell2) == UP_LEFT) {
				return true;
			}

			return false;
		}

	}

}
