/*
 * Judges a single word placement on a grid against the states of its cells. search() builds a
 * HintSearch that takes neighbour lookups from a PieceBoardFactory board of the given size. init()
 * then binds a placement and the cell list, keeping the placement's direction as kind and
 * gathering the covered cells into relevant. isDeducible and isPlausible run the private checks in
 * order and reject on the first one that fires, so init must come before them.
 */
package com.lib.with.cross;

import com.lib.with.ctil.PieceBoardFactory;

import java.util.ArrayList;

public class HintFinder {

	private static HintFinder instance;

	private HintFinder() {
	}


	public class HintSearch {

		int row, col;
		PieceBoardFactory.Board helper;
		ArrayList<Integer> indices;
		/**
		 * Placement direction; only 4 and 6 get neighbour checks, and any other value makes those
		 * checks return false.
		 */
		int kind;
		ArrayList<CellGridFactory.Cell> cells, relevant;

		private HintSearch(int row, int col) {
			this.row = row;
			this.col = col;
			this.helper = PieceBoardFactory.getBoard(row, col);
		}

		private CellGridFactory.Cell findCell(int id) {
			for (int i = 0; i < cells.size(); i++) {
				if (cells.get(i).getId() == id) {
					return cells.get(i);
				}
			}
			return null;
		}

		/**
		 * Negative ids, which neighbor() can return, count as not filled, as does an id with no
		 * cell; any state above 0 counts as filled.
		 */
		private boolean isFilled(int id) {
			if (id >= 0) {
				CellGridFactory.Cell t = findCell(id);
				if (t != null && t.getState() > 0) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Reads the neighbour by list position rather than by id, so it relies on cells being
		 * ordered so that position equals id.
		 */
		private boolean reaches(int i, int dir) {
			int nx = helper.neighbor(indices.get(i), dir);
			return (nx >= 0) && (cells.get(nx).getStep() == kind);
		}

		/**
		 * True when no covered cell has state 0, including when nothing is covered.
		 */
		private boolean noneEmpty() {
			for (int i = 0; i < relevant.size(); i++) {
				if (relevant.get(i).getState() == 0) {
					return false;
				}
			}
			return true;
		}

		private boolean noneOpen() {
			for (int i = 0; i < relevant.size(); i++) {
				if (relevant.get(i).getState() == 1) {
					return false;
				}
			}
			return true;
		}

		private boolean hasFixed() {
			for (int i = 0; i < relevant.size(); i++) {
				if (relevant.get(i).getState() == 2) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Rejects an open cell whose step already equals this placement's direction; step 0 is
		 * excluded, so open cells with no step pass.
		 */
		private boolean hasGroupedOpen() {
			for (int i = 0; i < relevant.size(); i++) {
				int st = relevant.get(i).getState();
				int step = relevant.get(i).getStep();
				if ((st == 1) && (step != 0) && (step == kind)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * For kind 4 it looks in directions 2 and 6 from each covered index, for kind 6 in 4 and
		 * 8, and fires when such a neighbour's step equals kind.
		 */
		private boolean pairsWithin() {
			if (kind == 4) {
				for (int i = 0; i < indices.size(); i++) {
					if (reaches(i, 2)) {
						return true;
					}
					if (reaches(i, 6)) {
						return true;
					}
				}
			} else if (kind == 6) {
				for (int i = 0; i < indices.size(); i++) {
					if (reaches(i, 4)) {
						return true;
					}
					if (reaches(i, 8)) {
						return true;
					}
				}
			}
			return false;
		}

		/**
		 * Probes the same side directions as pairsWithin, but only around covered cells not in
		 * state 1, and fires when a neighbour is filled.
		 */
		private boolean hasSecondaryHit() {
			if (kind == 4) {
				for (int i = 0; i < relevant.size(); i++) {
					if (relevant.get(i).getState() != 1) {
						if (isFilled(helper.neighbor(relevant.get(i).getId(), 2))) {
							return true;
						}
						if (isFilled(helper.neighbor(relevant.get(i).getId(), 6))) {
							return true;
						}
					}
				}
			} else if (kind == 6) {
				for (int i = 0; i < relevant.size(); i++) {
					if (relevant.get(i).getState() != 1) {
						if (isFilled(helper.neighbor(relevant.get(i).getId(), 4))) {
							return true;
						}
						if (isFilled(helper.neighbor(relevant.get(i).getId(), 8))) {
							return true;
						}
					}
				}
			}
			return false;
		}

		public HintSearch init(PlacementFactory.Placement p, ArrayList<CellGridFactory.Cell> cells) {
			this.cells = cells;
			PlacementFactory.Placement testP = p;
			indices = testP.getIndexes();
			kind = testP.getDirection();
			// relevant follows the order of cells, not of the placement, and gets one entry per
			// matching index.
			relevant = new ArrayList<>();
			// collect the cells covered by the placement
			for (int i = 0; i < cells.size(); i++) {
				for (int j = 0; j < indices.size(); j++) {
					if (cells.get(i).getId() == indices.get(j)) {
						relevant.add(cells.get(i));
					}
				}
			}
			return this;
		}

		/**
		 * Example: covered states [1,0,1] with steps 0 pass hasFixed, noneOpen and hasGroupedOpen,
		 * so the result then rests on the two neighbour checks alone.
		 */
		public boolean isDeducible() {
			if (hasFixed()) {
				return false;
			}
			if (noneOpen()) {
				return false;
			}
			if (hasGroupedOpen()) {
				return false;
			}
			if (pairsWithin()) {
				return false;
			}
			if (hasSecondaryHit()) {
				return false;
			}
			return true;
		}

		/**
		 * Adds two rejections over isDeducible: at least one covered cell must be in state 0, and
		 * no filled cell may touch either end of the placement.
		 */
		public boolean isPlausible() {
			if (hasFixed()) {
				return false;
			}
			if (noneOpen()) {
				return false;
			}
			if (noneEmpty()) {
				return false;
			}
			if (hasGroupedOpen()) {
				return false;
			}
			if (pairsWithin()) {
				return false;
			}
			if (hasSecondaryHit()) {
				return false;
			}
			if (hasHint()) {
				return false;
			}
			return true;
		}

		/**
		 * True as soon as any covered cell is in state 1.
		 */
		public boolean isIncomplete() {
			if (!noneOpen()) {
				return true;
			}
			return false;
		}

		// checks the neighbours around the first and the last index of the placement
		public boolean hasHint() {
			// Needs at least one index, since it reads positions 0 and size-1; for kind 4 the
			// first index is probed in directions 8, 2, 6 and the last in 4, 2, 6, for kind 6 in
			// 2, 4, 8 and 6, 4, 8.
			if (kind == 4) {
				if (isFilled(helper.neighbor(indices.get(0), 8))) {
					return true;
				}
				if (isFilled(helper.neighbor(indices.get(0), 2))) {
					return true;
				}
				if (isFilled(helper.neighbor(indices.get(0), 6))) {
					return true;
				}
				if (isFilled(helper.neighbor(indices.get(indices.size() - 1), 4))) {
					return true;
				}
				if (isFilled(helper.neighbor(indices.get(indices.size() - 1), 2))) {
					return true;
				}
				if (isFilled(helper.neighbor(indices.get(indices.size() - 1), 6))) {
					return true;
				}
				return false;
			}
			if (kind == 6) {
				if (isFilled(helper.neighbor(indices.get(0), 2))) {
					return true;
				}
				if (isFilled(helper.neighbor(indices.get(0), 4))) {
					return true;
				}
				if (isFilled(helper.neighbor(indices.get(0), 8))) {
					return true;
				}
				if (isFilled(helper.neighbor(indices.get(indices.size() - 1), 6))) {
					return true;
				}
				if (isFilled(helper.neighbor(indices.get(indices.size() - 1), 4))) {
					return true;
				}
				if (isFilled(helper.neighbor(indices.get(indices.size() - 1), 8))) {
					return true;
				}
				return false;
			}
			return false;
		}

	}

	private HintSearch newSearch(int row, int col) {
		return new HintSearch(row, col);
	}

	/**
	 * The outer instance is created lazily because HintSearch is an inner class and needs one to
	 * be built.
	 */
	public static HintSearch search(int row, int col) {
		if (instance == null) {
			instance = new HintFinder();
		}
		return instance.newSearch(row, col);
	}

}
