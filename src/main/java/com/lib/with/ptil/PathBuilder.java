/*
 * Models one walk across a rows-by-cols board as an ordered list of Symbol steps, with their cell
 * ids kept in parallel by addStep. PathFactory starts a path from one step. PathFinder copies a
 * path and appends one step for each branch. It also sets a status string when the walk stops. A
 * path can be rendered as one text entry per cell, or queried for neighbouring steps, for the step
 * between two labels, and for goal or blocked status.
 */
package com.lib.with.ptil;

import com.lib.with.ctil.SquareGridFactory;
import com.lib.with.ctil.IntListFactory;
import com.lib.with.ctil.PipeGrid;
import com.lib.with.ptil.Symbols.Symbol;
import com.lib.with.util.CounterFactory;
import com.lib.with.util.CounterFactory.DualCounter;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class PathBuilder {

	private PathBuilder() {

	}

	public static PathFactory createFactory() {

		return new PathFactory();

	}

	public static class SegmentInfo {

		String label;
		int start;
		int minX;
		int minY;
		int maxX;
		int maxY;

		/**
		 * Direction and arrow come from the pipe board; the bounds are the start and end cells'
		 * column and row times 100, e.g. with cols 4, start 5 and end 6 give minX 100, maxX 200,
		 * minY 100, maxY 100, so min means start even when end lies above or to the left.
		 */
		public SegmentInfo(int rows, int cols, int start, int end) {

			this.start = start;

			int code = PipeGrid.getBoard(rows, cols).direction(start, end);

			this.label = PipeGrid.getBoard(rows, cols).directionArrow(code);

			int minC = SquareGridFactory.getGrid(cols).columnOf(start);
			int maxC = SquareGridFactory.getGrid(cols).columnOf(end);

			int minR = SquareGridFactory.getGrid(cols).rowOf(start);
			int maxR = SquareGridFactory.getGrid(cols).rowOf(end);

			this.minX = minC * 100;
			this.maxX = maxC * 100;

			this.minY = minR * 100;
			this.maxY = maxR * 100;

		}

		public int getMinX() {
			return minX;
		}

		public int getMinY() {
			return minY;
		}

		public int getStart() {

			return start;
		}

		public String getLabel() {

			return label;
		}

		public int getMaxX() {
			return maxX;
		}

		public int getMaxY() {
			return maxY;
		}

	}

	public static class PathFactory {

		private PathFactory() {

		}

		public Path2 create(int rows, int cols, Symbol step) {

			return new Path2(
					rows,
					cols).addStep(step);
		}

	}

	public static class Path2 {

		/**
		 * addStep keeps ids.get(i) equal to steps.get(i).getIndex(); growing either list any other
		 * way breaks that pairing.
		 */
		public ArrayList<Integer> ids;
		public ArrayList<Symbol> steps;
		public int rows;
		public int cols;
		/**
		 * Null while the walk is open; once set, isBlocked and isGoal test it for the letters B
		 * and G.
		 */
		public String status;

		public Path2(int rows, int cols) {

			this.ids = new ArrayList<>();
			this.steps = new ArrayList<>();
			this.rows = rows;
			this.cols = cols;
		}

		/**
		 * Keeps only primary or known steps, in path order; nextSteps searches for neighbours
		 * within this filtered list.
		 */
		private ArrayList<Symbol> movableSteps() {

			ArrayList<Symbol> result = new ArrayList<>();

			for (int e = 0; e < this.steps.size(); e++) {

				if (this.steps.get(e).isPrimary() || this.steps.get(e).isKnown()) {

					result.add(this.steps.get(e));
				}
			}

			return result;

		}

		public Path2 addStep(Symbol step) {

			this.steps.add(step);
			this.ids.add(step.getIndex());
			return this;
		}

		/**
		 * The new lists hold the same Symbol objects, so a change to a step is seen through every
		 * copy; status is not carried over.
		 */
		public Path2 copy() {

			Path2 result = new Path2(this.rows, this.cols);

			for (int e = 0; e < this.steps.size(); e++) {

				result.addStep(this.steps.get(e));
			}

			return result;
		}

		public int getCols() {

			return cols;
		}

		public ArrayList<Integer> getIds() {

			return ids;
		}

		// id of the step right after the earlier of the two labels, or -1 when
		// a label is missing or a known step lies between them
		public int indexBetween(String first, String last) {

			DualCounter seq = CounterFactory.newCounter();

			seq.setFirst(-1);
			seq.setSecond(-1);

			// Later matches overwrite earlier ones, so the last step with each label is the one
			// used.
			for (int e = 0; e < steps.size(); e++) {

				if (StringUtil.isSame(steps.get(e).getLabel(), first)) {

					seq.setFirst(e);
				}
			}

			for (int l = 0; l < steps.size(); l++) {

				if (StringUtil.isSame(steps.get(l).getLabel(), last)) {

					seq.setSecond(l);
				}
			}

			if (seq.getFirst() == -1) {

				return -1;
			}

			if (seq.getSecond() == -1) {

				return -1;
			}

			// E.g. labels at positions 2 and 5 with no known step at 3 or 4 return ids.get(3);
			// labels at adjacent positions 2 and 3 return the second label's own id.
			if (seq.getFirst() < seq.getSecond()) {

				for (int y = seq.getFirst() + 1; y < seq.getSecond(); y++) {

					if (steps.get(y).isKnown()) return -1;

				}

				return ids.get(seq.getFirst() + 1);

			} else {

				for (int z = seq.getSecond() + 1; z < seq.getFirst(); z++) {

					if (steps.get(z).isKnown()) return -1;

				}

				return ids.get(seq.getSecond() + 1);
			}

		}

		/**
		 * Walks cells in row-major order; a cell where a segment starts gets that segment's arrow,
		 * any other cell gets its id as text, and a cell that starts several segments adds several
		 * entries.
		 */
		public ArrayList<String> toStrings() {

			ArrayList<String> result = new ArrayList<>();

			ArrayList<SegmentInfo> segments = segments();

			for (int r = 0; r < rows; r++) {

				for (int c = 0; c < cols; c++) {

					int id = SquareGridFactory.getGrid(
							cols).indexOf(
									r,
									c);

					boolean merged = false;

					for (int s = 0; s < segments.size(); s++) {

						if (segments.get(s).getStart() == id) {

							result.add(segments.get(s).getLabel());
							merged = true;

						}

					}

					if (!merged) {

						result.add(id + "");
					}
				}
			}

			return result;
		}

		public String describe() {

			return IntListFactory.wrapIntList(
					getIds()).getText() + " stopped: " + getStatus();

		}

		/**
		 * One segment per consecutive pair of ids, so n ids give n - 1 segments and a single step
		 * gives none.
		 */
		public ArrayList<SegmentInfo> segments() {

			ArrayList<SegmentInfo> segments = new ArrayList<>();



			for (int e = 0; e < ids.size(); e++) {

				if (e < ids.size() - 1) {

					SegmentInfo segment = new SegmentInfo(rows, cols, ids.get(e), ids.get(e + 1));

					segments.add(segment);
				}

			}

			return segments;

		}

		/**
		 * Returns -1 on an empty path; previousId likewise needs at least two ids.
		 */
		public int lastId() {

			if (ids.size() > 0) {

				return ids.get(ids.size() - 1);
			}

			return -1;
		}

		public int previousId() {

			if (ids.size() > 1) {

				return ids.get(ids.size() - 2);
			}

			return -1;
		}

		public int getRows() {


			return rows;
		}

		public ArrayList<Symbol> getSteps() {

			return steps;
		}

		/**
		 * Finds the first movable step whose value the tile names, then returns its neighbours in
		 * the movable list: the next one when it is first, the previous one when it is last,
		 * otherwise both; e.g. a match at index 2 of 5 gives entries 1 and 3.
		 */
		public ArrayList<Symbol> nextSteps(Tiles.Tile tile) {


			ArrayList<Symbol> symbolsToConsider = movableSteps();

			int pivot = -1;

			for (int e = 0; e < symbolsToConsider.size(); e++) {

				if (tile.hasName(symbolsToConsider.get(e).getValue())) {

					pivot = e;

					break;
				}
			}

			ArrayList<Symbol> results = new ArrayList<>();

			if (tile.isBlackTile() || tile.isGreyTile()) return results;
			if (pivot == -1) return results;

			if (pivot == 0) {

				if (symbolsToConsider.size() > 1) results.add(symbolsToConsider.get(pivot + 1));

			} else if (pivot == symbolsToConsider.size() - 1) {

				results.add(symbolsToConsider.get(symbolsToConsider.size() - 2));

			} else {

				results.add(symbolsToConsider.get(pivot - 1));

				results.add(symbolsToConsider.get(pivot + 1));
			}

			return results;
		}

		public String getStatus() {


			return status;
		}

		public boolean containsId(int id) {

			for (int e = 0; e < ids.size(); e++) {

				if (ids.get(e) == id) return true;
			}

			return false;
		}

		/**
		 * Equal when the ids match in order and the statuses match per StringUtil.isSame; the
		 * Symbol steps themselves are not compared.
		 */
		public boolean sameAs(Path2 path) {

			if (ids.size() != path.getIds().size()) return false;

			for (int e = 0; e < ids.size(); e++) {

				if (!ids.get(e).equals(path.getIds().get(e))) return false;
			}

			if (!StringUtil.isSame(status, path.getStatus())) return false;



			return true;

		}

		/**
		 * A substring test, so any status containing B counts.
		 */
		public boolean isBlocked() {


			return (StringUtils.isNotEmpty(status) && status.contains("B"));
		}

		public boolean isGoal() {


			return (StringUtils.isNotEmpty(status) && status.contains("G"));
		}

		public void setStatus(String status) {

			this.status = status;
		}


	}

}
