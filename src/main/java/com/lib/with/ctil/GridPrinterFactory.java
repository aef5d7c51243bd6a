/*
 * Renders a rows-by-cols grid as text lines. Each line shows the cell numbers from
 * SquareGridFactory's grid for cols, followed by parallel blocks taken from caller data indexed by
 * those cell numbers. The print methods log every line to both Logger2.error and Logger.debug,
 * except printSelected, which logs to Logger2 only. The build methods and toPlainString return the
 * layouts as strings instead. Width helpers keep the blocks aligned, and getPrinter lazily creates
 * the one factory that each inner GridPrinter needs as its enclosing instance.
 */
package com.lib.with.ctil;

import com.lib.with.test.Logger;
import com.lib.with.util.ListUtil;
import com.lib.with.util.Logger2;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class GridPrinterFactory {
	private static GridPrinterFactory instance;

	private GridPrinterFactory() {

	}

	private GridPrinter createPrinter(int rows, int cols) {
		return new GridPrinter(rows, cols);
	}

	public static GridPrinter getPrinter(int rows, int cols) {
		if (instance == null) {
			instance = new GridPrinterFactory();

		}
		return instance.createPrinter(rows, cols);

	}

	public class GridPrinter {
		private int rows;
		private int cols;

		private GridPrinter(int rows, int cols) {
			this.rows = rows;
			this.cols = cols;
		}

		/**
		 * Emits "===" once per column; a separatorCount of 2 returns two such rules joined by two
		 * spaces, and any other count returns one rule. With cols 4, separator(2) gives twelve
		 * "=", two spaces, then twelve "=".
		 */
		private String separator(int separatorCount) {
			String separator = "";

			for (int i = 0; i < cols; i++) {

				separator = separator + "===";

			}

			if (separatorCount == 2) {
				return separator + "  " + separator;
			} else {
				return separator;
			}
		}

		/**
		 * Repeats one to four dashes per step for an increment of 1, 10, 100 or 1000. Any other
		 * increment, or a span of zero or less, yields an empty string.
		 */
		private String dashes(int span, int increment) {
			String dashes = "";

			String increm = increment == 1 ? "-"
					: increment == 10 ? "--"
							: increment == 100 ? "---"
									: increment == 1000 ? "----" : "";

			for (int i = 0; i < span; i++) {

				dashes = dashes + increm;

			}

			return dashes;
		}

		/**
		 * Gives a blank as wide as the increment's digit count: 7 gives one space, 10 gives two,
		 * 999 three and 1000 four; 10000 and above give an empty string.
		 */
		private String padding(int increment) {
			String padding = "";

			padding = increment < 10 ? " "
					: increment < 100 ? "  "
							: increment < 1000 ? "   "
									: increment < 10000 ? "    " : "";

			return padding;
		}

		/**
		 * Only values below 10 get a leading space, so 7 becomes " 7" and 42 stays "42".
		 */
		private String formatCell(int cell) {

			return (cell < 10 ? " " : "") + cell;

		}

		// Right-aligns the value to the width implied by the multiple (10, 100 or 1000).
		private String formatValue(int multiple, int value) {

			// For example, a multiple of 100 turns 7 into "  7" and 42 into " 42"; multiples other
			// than 10, 100 and 1000 get no padding.
			if (multiple == 10) {
				return formatCell(value);
			}

			if (multiple == 100) {
				if (value < 10) {
					return "  " + value;
				} else if (value < 100) {
					return " " + value;
				} else {
					return "" + value;
				}
			} else if (multiple == 1000) {
				if (value < 10) {
					return "   " + value;
				} else if (value < 100) {
					return "  " + value;
				} else if (value < 1000) {
					return " " + value;
				} else {
					return "" + value;
				}
			} else {

				return "" + value;

			}

		}

		private String padRight(int length, String text) {
			String padded = text;

			// Text already at or over the length is returned unchanged.
			while (padded.length() < length) {
				padded = padded + " ";

			}

			return padded;
		}

		/**
		 * stringMap is read by cell number, so it needs an entry for every cell value the grid
		 * yields, or get throws IndexOutOfBoundsException.
		 */
		public void printMapped(ArrayList<Integer> stringMap) {

			Logger2.error("--------------   --------------");

			Logger.debug("--------------   --------------");

			for (int row = 0; row < rows; row++) {
				String rowStr = "";
				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);
					if (col == 0) {
						rowStr = rowStr + formatCell(val);
					} else {
						rowStr = rowStr + " " + formatCell(val);
					}
				}

				rowStr = rowStr + "   ";

				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					if (col == 0) {
						rowStr = rowStr + formatCell(stringMap.get(val));
					} else {
						rowStr = rowStr + " " + formatCell(stringMap.get(val));
					}
				}

				Logger2.error(rowStr);

				Logger.debug(rowStr);

			}

			Logger2.error("--------------   --------------");

			Logger.debug("--------------   --------------");

		}

		public void printPlain() {
			Logger2.error("==============");

			Logger.debug("==============");

			for (int row = 0; row < rows; row++) {
				String rowStr = "";
				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					if (col == 0) {
						rowStr = formatCell(val);
					} else {
						rowStr = rowStr + " " + formatCell(val);
					}

				}

				Logger2.error(rowStr);

				Logger.debug(rowStr);

			}

		}

		/**
		 * The right block shows a cell's number only when it appears in markers and otherwise
		 * shows three spaces. Those three spaces match a space plus a two-character formatCell, so
		 * marked cells stay lined up under their positions.
		 */
		public void printWithMarkers(ArrayList<Integer> markers) {

			Logger.debug(separator(cols) + "   " + separator(cols));

			Logger2.error(separator(cols) + "   " + separator(cols));

			for (int row = 0; row < rows; row++) {
				String rowStr = "";
				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					if (col == 0) {
						rowStr = rowStr + formatCell(val);
					} else {
						rowStr = rowStr + " " + formatCell(val);
					}
				}

				rowStr = rowStr + "   ";

				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					String plus = "";

					for (int offset = 0; offset < markers.size(); offset++) {
						// The int is compared with the unboxed Integer, so equal values match, and
						// the first match ends the search.
						if (val == markers.get(offset)) {
							plus = plus + formatCell(markers.get(offset));
							break;
						}
					}

					if (StringUtils.hasText(plus)) {
						rowStr = rowStr + " " + plus;
					} else {
						rowStr = rowStr + "   ";
					}

				}

				Logger2.error(rowStr);

				Logger.debug(rowStr);

			}

			Logger2.error(separator(cols) + "   " + separator(cols));

			Logger.debug(separator(cols) + "   " + separator(cols));

		}

		/**
		 * The string becomes a list through CsvFactory and is handed to printStrings, so its items
		 * are read by cell number.
		 */
		public void printFromString(String plainStr) {

			ArrayList<String> stringMap = CsvFactory.fromString(plainStr).toList();

			printStrings(stringMap);

		}

		public void printStrings(ArrayList<String> stringMap) {
			Logger.debug(separator(cols) + "   " + separator(cols));

			Logger2.error(separator(cols) + "   " + separator(cols));

			for (int row = 0; row < rows; row++) {
				String rowStr = "";
				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					if (col == 0) {
						rowStr = rowStr + formatCell(val);
					} else {
						rowStr = rowStr + " " + formatCell(val);
					}
				}

				rowStr = rowStr + "   ";

				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					// Mapped strings are appended as they are, each after one space, so the
					// columns line up only if the strings share a length.
					rowStr = rowStr + " " + stringMap.get(val);

				}

				Logger2.error(rowStr);

				Logger.debug(rowStr);

			}

			Logger2.error(separator(cols) + "   " + separator(cols));

			Logger.debug(separator(cols) + "   " + separator(cols));

		}

		/**
		 * Uses the same layout as printStrings with a third block taken from itemMap; both lists
		 * are read by cell number.
		 */
		public void printTwoColumns(ArrayList<String> stringMap,
				ArrayList<String> itemMap) {
			Logger
					.debug(separator(cols) + "   " + separator(cols) + "   "
							+ separator(cols));

			Logger2.error(separator(cols) + "   " + separator(cols) + "   "
					+ separator(cols));

			for (int row = 0; row < rows; row++) {
				String rowStr = "";
				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					if (col == 0) {
						rowStr = rowStr + formatCell(val);
					} else {
						rowStr = rowStr + " " + formatCell(val);
					}
				}

				rowStr = rowStr + "   ";

				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					rowStr = rowStr + " " + stringMap.get(val);

				}

				rowStr = rowStr + "   ";

				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					rowStr = rowStr + " " + itemMap.get(val);

				}

				Logger2.error(rowStr);

				Logger.debug(rowStr);

			}

			Logger2.error(separator(cols) + "   " + separator(cols) + "   "
					+ separator(cols));

			Logger.debug(separator(cols) + "   " + separator(cols) + "   "
					+ separator(cols));

		}

		// Prints the bounding box of the given cells, leaving cells outside the list blank.
		public void printSelected(ArrayList<Integer> points, int increment) {

			// The box starts inverted. With an empty list the minimums stay 10000 and the maximums
			// 0, so no rows print and only two empty rules are logged.
			int minX = 10000;
			int minY = 10000;
			int maxX = 0;
			int maxY = 0;

			for (int pointInd = 0; pointInd < points.size(); pointInd++) {

				int pointY = SquareGridFactory.getGrid(cols).rowOf(
						points.get(pointInd));
				int pointX = SquareGridFactory.getGrid(cols).colOf(
						points.get(pointInd));

				if (minY > pointY) {
					minY = pointY;
				}

				if (maxY < pointY) {
					maxY = pointY;
				}

				if (minX > pointX) {
					minX = pointX;
				}

				if (maxX < pointX) {
					maxX = pointX;
				}
			}

			// The rule length follows the column span: columns 2 to 5 with increment 10 give
			// dashes(3, 10) of six dashes, doubled side by side to twelve.
			Logger2.error(dashes(maxX - minX, increment)
					+ dashes(maxX - minX, increment));

			for (int row = minY; row <= maxY; row++) {
				String rowStr = "";
				for (int col = minX; col <= maxX; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					boolean isPointCell = false;
					// Each cell scans the whole points list, so the work grows with the box area
					// times the list size.
					for (int valIndex = 0; valIndex < points.size(); valIndex++) {
						if (points.get(valIndex) == val) {
							isPointCell = true;
							break;
						}
					}

					if (isPointCell) {
						rowStr = rowStr + " " + formatValue(increment, val);
					} else {
						// Unlisted cells get a blank as wide as formatValue's output: with
						// increment 10, padding gives two spaces, which matches the two-character
						// values below 100.
						rowStr = rowStr + " " + padding(increment);
					}

				}

				Logger2.error(rowStr);

			}

			Logger2.error(dashes(maxX - minX, increment)
					+ dashes(maxX - minX, increment));

		}

		/**
		 * The right block shows the mapped text where hasText accepts it and the cell number
		 * otherwise; the result sits between separator(2) rules and ends with a newline.
		 */
		public String buildStrings(ArrayList<String> stringMap) {
			String build = separator(2) + "\n";
			for (int row = 0; row < rows; row++) {
				String rowStr = "";
				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					if (col == 0) {
						rowStr = rowStr + formatCell(val);
					} else {
						rowStr = rowStr + " " + formatCell(val);
					}
				}

				rowStr = rowStr + "   ";

				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					boolean isLetter = StringUtils.hasText(stringMap.get(val));

					if (col == 0) {
						rowStr = rowStr
								+ (isLetter ? stringMap.get(val) : formatCell(val));
					} else {
						rowStr = rowStr
								+ " "
								+ (isLetter ? stringMap.get(val) : formatCell(val));
					}

				}

				build = build + rowStr + "\n";

			}

			build = build + separator(2) + "\n";

			return build;

		}

		public String toPlainString() {
			// The string opens with a fixed rule of fourteen "=" and has no closing rule; each row
			// ends with a newline.
			String build = "==============" + "\n";
			for (int row = 0; row < rows; row++) {
				String rowStr = "";
				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					if (col == 0) {
						rowStr = formatCell(val);
					} else {
						rowStr = rowStr + " " + formatCell(val);
					}

				}

				build = build + rowStr + "\n";

			}

			return build;

		}

		/**
		 * Returns the printMapped layout as a string between separator(2) rules; stringMap needs
		 * an entry for every cell number.
		 */
		public String buildIntString(ArrayList<Integer> stringMap) {
			String build = separator(2) + "\n";
			for (int row = 0; row < rows; row++) {
				String rowStr = "";
				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					if (col == 0) {
						rowStr = rowStr + formatCell(val);
					} else {
						rowStr = rowStr + " " + formatCell(val);
					}
				}

				rowStr = rowStr + "   ";

				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					if (col == 0) {
						rowStr = rowStr + formatCell(stringMap.get(val));
					} else {
						rowStr = rowStr + " " + formatCell(stringMap.get(val));
					}

				}

				build = build + rowStr + "\n";

			}

			build = build + separator(2) + "\n";

			return build;

		}

		/**
		 * Each mapped string is right-padded with spaces to length, so strings up to that length
		 * line up; the rows pass through ListUtil.ofText(...).asText() before they are returned.
		 */
		public String buildPadded(int length, ArrayList<String> stringMap) {
			String build = "";
			for (int row = 0; row < rows; row++) {
				String rowStr = "";
				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					if (col == 0) {
						rowStr = rowStr + formatCell(val);
					} else {
						rowStr = rowStr + " " + formatCell(val);
					}

				}

				rowStr = rowStr + "   ";

				for (int col = 0; col < cols; col++) {
					int val = SquareGridFactory.getGrid(cols).valueAt(row, col);

					if (col == 0) {
						rowStr = rowStr + padRight(length, stringMap.get(val));
					} else {
						rowStr = rowStr + " "
								+ padRight(length, stringMap.get(val));
					}

				}

				build = build + rowStr + "\n";

			}

			return ListUtil.ofText(build).asText();

		}

	}

}
