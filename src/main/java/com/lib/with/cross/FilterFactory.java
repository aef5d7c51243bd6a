/*
 * Decides which candidate words still need a place on a board. filter() makes a CandidateFilter
 * for one BoardState. setWords copies the list, drops words the board already records as placed,
 * and remembers the ids of lettered cells. prune then drops each word that can be laid entirely
 * over letters already on the board, recording that placement on the board. setWords must run
 * before prune, because prune reads the words and ids that setWords fills.
 */
package com.lib.with.cross;

import com.lib.with.ctil.TextHelper;
import com.lib.with.util.ListUtils;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class FilterFactory {

	private static FilterFactory instance;

	private FilterFactory() {
	}

	public class CandidateFilter {

		BoardFactory.BoardState board;
		ArrayList<String> words;
		ArrayList<Integer> indices;

		private CandidateFilter(BoardFactory.BoardState board) {
			this.board = board;
		}

		/**
		 * Accepts the placement only if every covered cell already holds the word's letter at the
		 * same position; an empty cell or a different letter rejects it before anything changes.
		 * On success the second loop rewrites those same letters and the placement is added, so
		 * the board is mutated.
		 */
		private boolean tryPlace(PlacementFactory.Placement p, String word) {
			ArrayList<CellGridFactory.Cell> cells = board.getCells();
			ArrayList<Integer> ii = p.getIndexes();
			for (int i = 0; i < ii.size(); i++) {
				for (int j = 0; j < cells.size(); j++) {
					if (cells.get(j).getId() == ii.get(i)) {
						if (StringUtils.isEmpty(cells.get(j).getLetter())) {
							return false;
						}
						if (!StringUtil.isEqual(cells.get(j).getLetter(), TextHelper.getTextOps(word).letterAt(i))) {
							return false;
						}
					}
				}
			}
			for (int i = 0; i < ii.size(); i++) {
				for (int j = 0; j < cells.size(); j++) {
					if (cells.get(j).getId() == ii.get(i)) {
						cells.get(j).setLetter(TextHelper.getTextOps(word).letterAt(i));
					}
				}
			}
			board.addPlacement(p);
			return true;
		}

		/**
		 * Stops at the first placement tryPlace accepts; a null list yields false.
		 */
		private boolean anyMatch(ArrayList<PlacementFactory.Placement> pp, String word) {
			if (pp != null) {
				for (int i = 0; i < pp.size(); i++) {
					if (tryPlace(pp.get(i), word)) {
						return true;
					}
				}
			}
			return false;
		}

		public CandidateFilter setWords(ArrayList<String> words) {
			this.words = new ArrayList<>();
			for (int i = 0; i < words.size(); i++) {
				this.words.add(words.get(i));
			}
			this.words = ListUtils.getListHelper(this.words).getList();
			ArrayList<PlacementFactory.Placement> placed = board.getPlacements();
			// Walks backwards so removing index i does not shift the words still to be checked.
			for (int i = this.words.size() - 1; i >= 0; i--) {
				for (int j = 0; j < placed.size(); j++) {
					if (StringUtil.isEqual(this.words.get(i), placed.get(j).getWord())) {
						this.words.remove(i);
						break;
					}
				}

			}
			indices = new ArrayList<>();
			ArrayList<CellGridFactory.Cell> cells = board.getCells();
			for (int i = 0; i < cells.size(); i++) {
				if (!StringUtils.isEmpty(cells.get(i).getLetter())) {
					indices.add(cells.get(i).getId());
				}
			}
			return this;
		}

		public void report(boolean withText) {
			board.print(withText);
		}

		public CandidateFilter prune() {
			for (int i = this.words.size() - 1; i >= 0; i--) {
				for (int j = 0; j < indices.size(); j++) {
					// Tries the placements PlacementFactory gives for this word at each lettered
					// cell id; the first that fits removes the word, and break moves on to the
					// next word.
					if (anyMatch(PlacementFactory.of(board.getWidth(), board.getHeight()).findWordPlacements(indices.get(j), words.get(i)), words.get(i))) {
						words.remove(i);
						break;
					}
				}
			}
			return this;
		}

		public String getName() {
			return board.toKey();
		}
	}

	private CandidateFilter newFilter(BoardFactory.BoardState board) {
		return new CandidateFilter(board);
	}

	/**
	 * The outer instance is created lazily because CandidateFilter is an inner class and needs one
	 * to be built.
	 */
	public static CandidateFilter filter(BoardFactory.BoardState board) {
		if (instance == null) {
			instance = new FilterFactory();
		}
		return instance.newFilter(board);
	}
}
