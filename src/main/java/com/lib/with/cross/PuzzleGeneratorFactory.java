/*
 * Builds filled boards by laying words one at a time in random order and keeping every branch that
 * fits. generate() seeds one board per placement of a random first word on an empty grid.
 * fillRecursive() then removes one random word per call and replaces the board set with every
 * fitting extension; a word that fits no board is dropped and the boards stay as they were. When
 * the words run out, the surviving boards are copied into results, and best() picks one of them by
 * its bounds.
 */
package com.lib.with.cross;

import com.lib.with.util.ComparableFactory;
import com.lib.with.util.Logger2;
import com.lib.with.util.RandomUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PuzzleGeneratorFactory {

	private static PuzzleGeneratorFactory instance;

	private PuzzleGeneratorFactory() {
	}

	public class PuzzleGenerator {
		int rows, cols;
		ArrayList<BoardFactory.BoardState> boards;
		ArrayList<BoardFactory.BoardState> results;
		ArrayList<String> words = new ArrayList<>();

		private PuzzleGenerator(int rows, int cols) {
			this.rows = rows;
			this.cols = cols;
		}

		/**
		 * Gathers placements from every cell id of b, skipping null answers; the list can be
		 * empty.
		 */
		private ArrayList<PlacementFactory.Placement> lookupMatches(BoardFactory.BoardState b, String word) {
			ArrayList<PlacementFactory.Placement> result = new ArrayList<>();
			ArrayList<CellGridFactory.Cell> cells = b.getCells();
			ArrayList<PlacementFactory.Placement> pp;
			for (int i = 0; i < cells.size(); i++) {
				pp = PlacementFactory.of(rows, cols).findWordPlacements(cells.get(i).getId(), word);
				if (pp != null) {
					result.addAll(pp);
				}
			}
			return result;
		}

		public PuzzleGenerator setWords(ArrayList<String> words) {
			this.words = new ArrayList<>();
			for (int i = 0; i < words.size(); i++) {
				this.words.add(words.get(i));
			}
			return this;
		}

		/**
		 * Recursion goes one level deeper per remaining word. The board set can grow fast: two
		 * boards with three fitting placements each become six.
		 */
		public void fillRecursive() {
			if (words.size() == 0) {
				for (int i = 0; i < boards.size(); i++) {
					results.add(boards.get(i).copy());
				}
				return;
			}
			int wi = RandomUtil.getGenerator().nextInt(words.size());
			ArrayList<BoardFactory.BoardState> next = new ArrayList<>();
			ArrayList<PlacementFactory.Placement> pp;
			if (boards.size() > 0) {
				for (int i = 0; i < boards.size(); i++) {
					pp = lookupMatches(boards.get(i), words.get(wi));
					for (int j = 0; j < pp.size(); j++) {
						if (boards.get(i).tryFit(pp.get(j))) {
							next.add(boards.get(i).copy().addPlacement(pp.get(j)).applyPlacements().applyLetters());
						}
					}
				}
			}
			// With no fits, the current boards are kept so later words still build on them.
			if (next.size() > 0) {
				boards = next;
				if (words.size() <= 0) {
					for (int i = 0; i < boards.size(); i++) {
						results.add(boards.get(i).copy());
					}
					return;

				}
			}
			words.remove(wi);
			fillRecursive();
		}

		public void printResults(boolean wt) {
			ArrayList<BoardFactory.BoardState> rr = getResults();
			Logger2.error("Count: " + rr.size());
			for (int i = 0; i < rr.size(); i++) {
				rr.get(i).print(wt);
			}
			Logger2.error("Count: " + rr.size());

		}

		/**
		 * Consumes the word list, so setWords must be called again before another run. If the
		 * first word has no placement, boards stays empty, nothing is extended, and results ends
		 * empty.
		 */
		public PuzzleGenerator generate() {
			boards = new ArrayList<>();
			results = new ArrayList<>();
			BoardFactory.BoardState empty = new BoardFactory.BoardState(rows, cols);
			ArrayList<PlacementFactory.Placement> pp;
			int wi = RandomUtil.getGenerator().nextInt(words.size());
			pp = lookupMatches(empty, words.get(wi));
			for (int i = 0; i < pp.size(); i++) {
				boards.add(empty.copy().addPlacement(pp.get(i)));
				boards.get(boards.size() - 1).applyPlacements().applyLetters();

			}
			words.remove(wi);
			fillRecursive();
			return this;
		}

		public ArrayList<BoardFactory.BoardState> getResults() {
			return results;
		}

		public BoardFactory.BoardState best() {
			// Returns null when no board survived generation.
			if (results.size() == 0) {
				return null;
			}
			for (int i = 0; i < results.size(); i++) {
				results.get(i).computeBounds();
			}
			// Collections.sort is stable, so after the second sort boards are ordered by getLow
			// with ties kept in getHigh order; results itself is reordered.
			Collections.sort(results, new Comparator<BoardFactory.BoardState>() {
				@Override
				public int compare(BoardFactory.BoardState o1, BoardFactory.BoardState o2) {
					return ComparableFactory.getIntPair(o1.getHigh(), o2.getHigh()).compare();
				}
			});
			Collections.sort(results, new Comparator<BoardFactory.BoardState>() {
				@Override
				public int compare(BoardFactory.BoardState o1, BoardFactory.BoardState o2) {
					return ComparableFactory.getIntPair(o1.getLow(), o2.getLow()).compare();
				}
			});
			return results.get(0);
		}
	}

	private PuzzleGenerator newGenerator(int rows, int cols) {
		return new PuzzleGenerator(rows, cols);
	}

	public static PuzzleGenerator generator(int rows, int cols) {
		if (instance == null) {
			instance = new PuzzleGeneratorFactory();
		}
		return instance.newGenerator(rows, cols);
	}

}
