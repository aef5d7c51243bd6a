/*
 * Chains letter-only pieces from a comma-separated list so that each new piece hooks onto one
 * earlier piece through a shared count of exactly one and overlaps no other piece. A chain is kept
 * only while a board solver can still lay it out. Candidate holds the pending and chosen pieces
 * and the placement rules. Solver grows one Candidate greedily and checks each extension with
 * SolverFactory. Generator runs Solver repeatedly over the piece list, reshuffled for later
 * rounds, and collects chains of at least minSize pieces.
 */
package com.lib.kor.dish;

import com.lib.with.cross.BoardFactory.BoardState;
import com.lib.with.cross.SolverFactory;
import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.TextHelper;
import com.lib.with.ctil.WordListFactory2;
import com.lib.with.test.Logger;
import com.lib.with.util.ComparableFactory;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;

public class Combinations {
	private Combinations() {
	}

	public static Generator newGenerator(int w, int h) {
		return new Generator(w, h);
	}

	public static Solver newSolver(int w, int h) {
		return new Solver(w, h);
	}

	/** Grows a word-chain while it can still be placed on the board. */
	public static class Solver {
		int width, height;
		boolean verbose = false;
		ArrayList<String> pieces = new ArrayList<>();
		String word;
		Candidate candidate;
		Listener listener;

		public interface Listener {
			void onCandidate(Candidate c);
		}

		private Solver(int w, int h) {
			this.width = w;
			this.height = h;
		}

		private void notifyListener(Candidate c) {
			if (listener != null)
				listener.onCandidate(c);
		}

		/**
		 * Recursive greedy step: each successful advance adds one piece. From the second piece on,
		 * the whole chosen list is handed to the board solver as text, and a null best() undoes
		 * the addition and ends the search. The undone piece has already left pending, so it is
		 * not offered again. Recursion also ends when advance finds no placeable pending piece.
		 */
		private void solve() {
			if (this.candidate.advance()) {
				if (this.candidate.getChosen().size() > 1) {
					BoardState bx = SolverFactory.of(this.width, this.height)
							.setText(this.candidate.lastWord())
							.start().best();
					if (bx == null) {
						this.candidate.removeLast();
						return;
					}
					// Keeps the latest board that fits the full chain, so getSource reflects the
					// last accepted state.
					this.candidate.setSource(bx);
					
					if(verbose) bx.print(true);
				}

				solve();
			}
		}

		public Solver reset() {
			this.candidate = new Candidate(pieces);
			solve();
			return this;
		}

		public Candidate getCandidate() {
			return this.candidate;
		}

		/**
		 * Pieces containing any non-letter are removed, walking backwards so removals don't shift
		 * indexes still to be visited. The remaining list seeds a fresh Candidate through reset,
		 * so getCandidate is ready on return.
		 */
		public Solver init(String word, Listener listener) {
			this.listener = listener;
			this.word = word;
			this.pieces = CsvFactory.fromString(word).getItems();
			for (int i = this.pieces.size() - 1; i >= 0; i--)
				if (TextHelper.getTextOps(this.pieces.get(i)).countNonLetters() > 0)
					this.pieces.remove(i);
			return reset();
		}
	}

	/** Repeatedly builds candidates from the remaining pieces using {@link Solver}. */
	public static class Generator {
		int count;
		int minSize;
		String seed;
		ArrayList<String> pieces = new ArrayList<>();
		int width, height;
		ArrayList<Candidate> results = new ArrayList<>();
		boolean verbose = false;

		private Generator(int w, int h) {
			this.width = w;
			this.height = h;
		}

		private void onCandidate(Candidate c) {
			count++;
			String text = CsvFactory.fromList(this.pieces).getText();
			Logger.debug(count,c.score(), c.lastWord(),pieces.size(),text);
			if(c.getSource()!=null)c.getSource().print(true);
		}

		/**
		 * Each pass builds a new Solver on the current pieces. A chain of at least minSize pieces
		 * is kept and its pieces are passed to removeAll. A shorter chain only gives up its first
		 * piece, which is the piece Candidate takes first. Recursion continues while more than
		 * twice minSize pieces remain, e.g. minSize 3 keeps going until 6 or fewer are left.
		 */
		private void expand() {
			Candidate c = Combinations
					.newSolver(width, height)
					.init(CsvFactory.fromList(this.pieces).getText(), null)
					.getCandidate();
			if (c.getChosen().size() >= minSize) {
				results.add(c);
				if(verbose) onCandidate(c);
				WordListFactory2.wordList(this.pieces).removeAll(c.getChosen());
			} else {
				ArrayList<String> onlyFirst = new ArrayList<>();
				onlyFirst.add(c.getChosen().get(0));
				WordListFactory2.wordList(this.pieces).removeAll(onlyFirst);
			}
			// expand until small, then stop
			if (this.pieces.size() > minSize * 2)
				expand();
		}

		public void logAll() {
			for (int i = 0; i < results.size(); i++) {
				onCandidate(results.get(i));
			}
		}

		/**
		 * Orders results in place by chain length, using ComparableFactory's int-pair comparison.
		 */
		public ArrayList<Candidate> sortedResults() {
			Collections.sort(results, (a, b) -> {
				return ComparableFactory.getIntPair(a.getChosen().size(), b.getChosen().size()).compare();
			});
			return results;
		}

		private void prepare(String text) {
			this.pieces = CsvFactory.fromString(text).getItems();
			for (int i = this.pieces.size() - 1; i >= 0; i--)
				if (TextHelper.getTextOps(this.pieces.get(i)).countNonLetters() > 0)
					this.pieces.remove(i);
		}

		private void step() {
			// Each extra round reshuffles the original seed rather than the leftover pieces, so
			// every round starts again from the full list in a new order.
			String text = CsvFactory.fromList(CsvFactory.fromString(this.seed).shuffledItems()).getText();
			prepare(text);
			expand();
		}

		/**
		 * count restarts here, but results is never cleared, so it keeps growing across rounds and
		 * across calls.
		 */
		public Generator generate(String seed, int minSize, int maxRounds) {
			this.seed = seed;
			this.minSize = minSize;
			count = 0;
			prepare(seed);
			expand();
			for (int i = 0; i < maxRounds; i++)
				step();
			return this;
		}
	}

	/** A chain of pieces chosen from a pending list. */
	public static class Candidate {
		BoardState source;
		ArrayList<String> pending = new ArrayList<>();
		ArrayList<String> chosen = new ArrayList<>();

		/**
		 * Copies the list, so advancing never alters the caller's pieces.
		 */
		public Candidate(ArrayList<String> pending) {
			for (int i = 0; i < pending.size(); i++)
				this.pending.add(pending.get(i));
		}

		/**
		 * True when the first argument overlaps any chosen piece other than target; the piece it
		 * hooks onto is exempt.
		 */
		private boolean conflicts(String pissible, String target) {
			for (int c = 0; c < this.chosen.size(); c++) {
				if (!StringUtil.isSame(this.chosen.get(c), target)) {
					int tally = TextHelper.getTextOps(this.chosen.get(c)).countShared(pissible);
					if (tally > 0)
						return true;
				}
			}
			return false;
		}

		/**
		 * Takes the first pending piece that canPlace accepts and moves it from pending to chosen;
		 * returns false when none qualifies or pending is empty.
		 */
		public boolean advance() {
			if (this.pending.size() > 0) {
				for (int i = 0; i < this.pending.size(); i++) {
					if (canPlace(this.pending.get(i))) {
						this.chosen.add(this.pending.get(i));
						this.pending.remove(i);
						return true;
					}
				}
			}
			return false;
		}

		public void removeLast() {
			this.chosen.remove(this.chosen.size() - 1);
		}

		/**
		 * Number of distinct letters across all chosen pieces.
		 */
		public int score() {
			return WordListFactory2.wordList(chosen).distinctLetters().size();
		}

		public BoardState getSource() {
			return source;
		}

		/**
		 * Despite the name, joins every chosen piece into CSV text, which is what the board solver
		 * receives.
		 */
		public String lastWord() {
			return CsvFactory.fromList(this.chosen).getText();
		}

		public ArrayList<String> getChosen() {
			return chosen;
		}

		/**
		 * An empty chain accepts anything. Otherwise b needs some chosen piece with a shared count
		 * of exactly 1 and no overlap with any other chosen piece. E.g. if countShared counts
		 * common letters, then with chosen AB and CD, BE hooks onto AB and misses CD, so it is
		 * accepted, while BC overlaps both and is rejected.
		 */
		public boolean canPlace(String b) {
			if (this.chosen.size() == 0)
				return true;

			for (int i = 0; i < this.chosen.size(); i++) {
				int lapCount = TextHelper.getTextOps(this.chosen.get(i)).countShared(b);
				if (lapCount == 1) {
					if (!conflicts(b, this.chosen.get(i)))
						return true;
				}
			}
			return false;
		}

		public void setSource(BoardState source) {
			this.source = source;
		}
	}
}
