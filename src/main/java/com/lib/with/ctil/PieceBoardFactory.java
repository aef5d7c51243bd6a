/*
 * Describes a rectangular board stored as linear indexes, plus the integer piece codes drawn on
 * it. The static getBoard and getPlaceholder share one lazily created factory instance, which the
 * inner classes Board and Placeholder need, and each call returns a new object. Board converts an
 * index to row and column using height as the row stride. It moves by direction codes and returns
 * -1 when a move leaves the board. It maps piece codes to box-drawing symbols and chooses a piece
 * code from which of four sides are open.
 */
package com.lib.with.ctil;

public class PieceBoardFactory {

	private static PieceBoardFactory instance;

	private PieceBoardFactory() {
	}

	private Placeholder newPlaceholder() {
		return new Placeholder();
	}

	private Board newBoard(int w, int h) {
		return new Board(w, h);
	}

	public static Placeholder getPlaceholder() {
		if (instance == null) {
			instance = new PieceBoardFactory();
		}

		return instance.newPlaceholder();
	}

	public static Board getBoard(int w, int h) {
		if (instance == null) {
			instance = new PieceBoardFactory();
		}

		return instance.newBoard(w, h);
	}

	/**
	 * A plain mutable row and column pair; stepTo fills it with other kinds of values, see there.
	 */
	public static final class Cell {
		int row;
		int column;

		public Cell(int r, int c) {
			row = r;
			column = c;
		}

		public int getRow() {
			return row;
		}

		public int getColumn() {
			return column;
		}

		public void setRow(int r) {
			row = r;
		}

		public void setColumn(int c) {
			column = c;
		}
	}

	public class Board {
		int width;
		int height;

		private Board(int w, int h) {
			width = w;
			height = h;
		}

		/**
		 * The index layout is index = row * height + column, with rows bounded by width and
		 * columns by height. Example with width 3 and height 4: index 6 is row 1, column 2, and
		 * indexOf(1, 2) gives 6 back.
		 */
		private int columnOf(int index) {
			return index % height;
		}

		/**
		 * Returns -1 for any cell outside the board; neighbor and neighborSteps pass this value on
		 * as their off-board signal.
		 */
		private int indexOf(int r, int c) {
			if (isInside(r, c)) {
				return r * height + c;
			}
			return -1;
		}

		private int rowOf(int index) {
			return index / height;
		}

		private boolean isInside(int r, int c) {
			return r >= 0 && r < width && c >= 0 && c < height;
		}

		public void explore() {
			GridPrinterFactory.getPrinter(width, height).printPlain();
		}

		public int getHeight() {
			return height;
		}

		/**
		 * Direction codes are 2 up, 4 right, 6 down, 8 left, 3 up-right, 5 down-right, 7 down-left
		 * and 9 up-left; the row number falls going up. Any other code gives -1 at once. Example
		 * with width 3 and height 4: from 7 (row 1, column 3), code 4 reaches column 4, which is
		 * outside, so the result is -1, while code 8 gives 6.
		 */
		public int neighbor(int index, int dir) {
			int y = rowOf(index);
			int x = columnOf(index);
			if (dir == 2) {
				y--;
			} else if (dir == 4) {
				x++;
			} else if (dir == 6) {
				y++;
			} else if (dir == 8) {
				x--;
			} else if (dir == 3) {
				y--;
				x++;
			} else if (dir == 5) {
				y++;
				x++;
			} else if (dir == 7) {
				y++;
				x--;
			} else if (dir == 9) {
				y--;
				x--;
			} else {
				return -1;
			}
			return indexOf(y, x);
		}

		/**
		 * Moves the given number of cells in one jump and checks only the destination, so the
		 * cells passed over are not tested. A steps value of 0 returns index itself, and a
		 * negative count moves the opposite way.
		 */
		public int neighborSteps(int index, int dir, int steps) {
			int y = rowOf(index);
			int x = columnOf(index);
			if (dir == 2) {
				y -= steps;
			} else if (dir == 4) {
				x += steps;
			} else if (dir == 6) {
				y += steps;
			} else if (dir == 8) {
				x -= steps;
			} else if (dir == 3) {
				y -= steps;
				x += steps;
			} else if (dir == 5) {
				y += steps;
				x += steps;
			} else if (dir == 7) {
				y += steps;
				x -= steps;
			} else if (dir == 9) {
				y -= steps;
				x -= steps;
			} else {
				return -1;
			}
			return indexOf(y, x);
		}

		/**
		 * EMPTY and any unknown code both give an empty string, so the two cannot be told apart
		 * from the output.
		 */
		public String toSymbol(int piece) {
			if (piece == EMPTY) {
				return "";
			} else if (piece == DOT) {
				return "·";
			} else if (piece == ARROW_UP) {
				return "↑";
			} else if (piece == ARROW_RIGHT) {
				return "→";
			} else if (piece == ARROW_DOWN) {
				return "↓";
			} else if (piece == ARROW_LEFT) {
				return "←";
			} else if (piece == ARROW_UP_RIGHT) {
				return "↗";
			} else if (piece == ARROW_DOWN_RIGHT) {
				return "↘";
			} else if (piece == ARROW_DOWN_LEFT) {
				return "↙";
			} else if (piece == ARROW_UP_LEFT) {
				return "↖";
			} else if (piece == CORNER_UP_RIGHT) {
				return "┗";
			} else if (piece == CORNER_DOWN_RIGHT) {
				return "┏";
			} else if (piece == CORNER_DOWN_LEFT) {
				return "┓";
			} else if (piece == CORNER_UP_LEFT) {
				return "┛";
			} else if (piece == VERTICAL) {
				return "┃";
			} else if (piece == HORIZONTAL) {
				return "━";
			} else if (piece == T_RIGHT) {
				return "┣";
			} else if (piece == T_LEFT) {
				return "┫";
			} else if (piece == T_UP) {
				return "┻";
			} else if (piece == T_DOWN) {
				return "┳";
			} else if (piece == CROSS) {
				return "╋";
			} else if (piece == MARK) {
				return "X";
			} else {
				return "";
			}
		}

		/**
		 * Gives the row of to minus the row of from, using height as the stride. With height 4,
		 * from 1 to 9 gives rows 0 and 2, so the result is 2. It is negative when to lies above
		 * from.
		 */
		public int rowDelta(int from, int to) {
			int y = rowOf(from);
			int x = columnOf(from);

			int y2 = rowOf(to);

			return y2 - y;
		}

		public int getWidth() {
			return width;
		}

		/**
		 * The returned Cell holds the neighbor index, or -1 if off the board, in its row field and
		 * the direction code in its column field.
		 */
		public Cell stepTo(int index, int dir) {
			int nextIndex = neighbor(index, dir);
			return new Cell(nextIndex, dir);
		}

		/**
		 * Within each leading side, the checks run from most to fewest open sides, so the first
		 * match is the fullest piece. For example, up, down and left give T_LEFT before the
		 * up-and-down test could give VERTICAL. A single open side gives that side's arrow, and no
		 * open side gives DOT.
		 */
		public int pieceFor(boolean up, boolean right, boolean down,
				boolean left) {
			if (up && right && down && left)
				return CROSS;
			else if (up && right && down)
				return T_RIGHT;
			else if (up && right && left)
				return T_UP;
			else if (up && right)
				return CORNER_UP_RIGHT;
			else if (up && down && left)
				return T_LEFT;
			else if (up && down)
				return VERTICAL;
			else if (up && left)
				return CORNER_UP_LEFT;
			else if (up)
				return ARROW_UP;
			else if (right && down && left)
				return T_DOWN;
			else if (right && down)
				return CORNER_DOWN_RIGHT;
			else if (right && left)
				return HORIZONTAL;
			else if (right)
				return ARROW_RIGHT;
			else if (down && left)
				return CORNER_DOWN_LEFT;
			else if (down)
				return ARROW_DOWN;
			else if (left)
				return ARROW_LEFT;
			else
				return DOT;
		}

		/**
		 * Only codes 4 and 8 are tested. Code 4 counts as at the edge in the last column (height -
		 * 1), and code 8 in column 0. Every other code returns false, even on a border row.
		 */
		public boolean isAtEdge(int index, int dir) {
			rowOf(index);
			int x = columnOf(index);
			if (dir == 4) {
				if (height - 1 == x) {
					return true;
				}
			} else if (dir == 8) {
				if (x == 0) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * These piece codes are distinct values, compared by equality in toSymbol and returned by
	 * pieceFor.
	 */
	public static final int EMPTY = 0;
	public static final int DOT = 1;
	public static final int ARROW_UP = 12;
	public static final int ARROW_RIGHT = 14;
	public static final int ARROW_DOWN = 16;
	public static final int ARROW_LEFT = 18;
	public static final int ARROW_UP_RIGHT = 13;
	public static final int ARROW_DOWN_RIGHT = 15;
	public static final int ARROW_DOWN_LEFT = 17;
	public static final int ARROW_UP_LEFT = 19;
	public static final int CORNER_UP_RIGHT = 214;
	public static final int CORNER_DOWN_RIGHT = 416;
	public static final int CORNER_DOWN_LEFT = 618;
	public static final int CORNER_UP_LEFT = 812;
	public static final int VERTICAL = 216;
	public static final int HORIZONTAL = 814;
	public static final int T_RIGHT = 2164;
	public static final int T_LEFT = 2168;
	public static final int T_UP = 8142;
	public static final int T_DOWN = 8146;
	public static final int CROSS = 12468;
	public static final int MARK = 13579;

	/**
	 * Carries no state; getPlaceholder returns a new one on each call.
	 */
	public class Placeholder {
		private Placeholder() {
		}
	}

}
