/*
 * Fills a triangular grid with the letters of a word list, laying each word along an edge that the
 * grid picks for that word's length. Words are placed in list order. When one cannot be placed,
 * the constructor wipes all state and restarts from the first word, and gives up after more
 * restarts than there are cells, keeping whatever was placed.
 */
package com.lib.with.ctil;

import com.lib.with.util.Logger2;

import java.util.ArrayList;

public class WordGridFactory {

	private WordGridFactory() {

	}

	private static WordGridFactory instance = null;

	private WordGrid create(TriangularGrid g, ArrayList<String> words) {
		return new WordGrid(g, words);
	}

	public static WordGrid getFill(TriangularGrid g, ArrayList<String> words) {
		if (instance == null) {
			instance = new WordGridFactory();
		}

		return instance.create(g, words);
	}

	public class WordGrid {

		/**
		 * wordIds holds the edge id covering each cell, or -1 when the cell is free. letters is
		 * null per cell until the first reset, and an empty string after it.
		 */
		private int wordIds[];
		private String letters[];
		private TriangularGrid grid;
		private ArrayList<Integer> usedWords;

		private WordGrid(TriangularGrid g, ArrayList<String> words) {
			grid = g;
			wordIds = new int[g.getRows() * g.getCols()];
			letters = new String[g.getRows() * g.getCols()];
			usedWords = new ArrayList<>();

			for (int i = 0; i < wordIds.length; i++) {
				wordIds[i] = -1;
			}

			int restarts = 0;
			for (int i = 0; i < words.size(); i++) {
				String w = words.get(i);
				Logger2.error("start", w, "i", i);
				if (!attemptWord(w)) {
					// restarts is never reset, so the whole list gets at most one more failure
					// than there are cells.
					if (++restarts > wordIds.length) {
						break;
					}
					// a word could not be placed: clear the grid and start over with the first word
					i = -1;
					for (int j = 0; j < wordIds.length; j++) {
						wordIds[j] = -1;
						letters[j] = "";
					}

					usedWords.clear();
				}

			}

		}

		/**
		 * Fails without retrying if the edge id is already used or any of its cells is occupied;
		 * otherwise the kth cell of the edge takes the kth character of w.
		 */
		private boolean placeWord(String w) {

			GridEdge g = grid.pickEdge(w.length());

			for (int j = 0; j < usedWords.size(); j++) {
				if (usedWords.get(j) == g.getId()) {
					return false;
				}
			}

			for (int k = 0; k < g.getNeighbors().size(); k++) {
				if (wordIds[g.getNeighbors().get(k)] != -1) {
					return false;
				}
			}

			usedWords.add(g.getId());

			for (int k = 0; k < g.getNeighbors().size(); k++) {
				wordIds[g.getNeighbors().get(k)] = g.getId();
				letters[g.getNeighbors().get(k)] = String.valueOf(w.charAt(k));
			}

			return true;

		}

		private boolean isFull() {
			for (int i = 0; i < wordIds.length; i++) {
				if (wordIds[i] == -1) {
					return false;
				}
			}

			return true;
		}

		/**
		 * Allows ten random picks per cell, e.g. 120 for a 3 by 4 grid. A full grid also counts as
		 * success, even though the word itself is then not placed.
		 */
		private boolean attemptWord(String w) {
			int bigN = (grid.getRows() * grid.getCols()) *10;

			for (int i = 0; i < bigN; i++) {

				if (placeWord(w)) {
					return true;
				}
				if (isFull()) {
					return true;
				}
			}

			return false;
		}

		/**
		 * Returns the internal array itself, so changes made by the caller show up in this grid.
		 */
		public String[] getLetters() {
			return letters;
		}

		public ArrayList<String> getLetterList() {
			ArrayList<String> out = new ArrayList<>();

			for (int i = 0; i < letters.length; i++) {
				out.add(letters[i]);
			}

			return out;
		}

	}

}
