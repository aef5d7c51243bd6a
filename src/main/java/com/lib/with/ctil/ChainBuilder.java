/*
 * Searches for ways to fill a board's candidate slots from a word list. A Board gets its
 * candidates from parseInput or setPath and its words from setWordList, addWords or setWordArray.
 * commit wraps the path in a WordChain, and propagate then extends chains by one word per round
 * until no chain accepts any word. Solved chains collect in finished, and getFinished drops those
 * whose encode text repeats.
 */
package com.lib.with.ctil;

import com.lib.with.util.ListWrapperFactory;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class ChainBuilder {

	private static ChainBuilder instance;

	private ChainBuilder() {

	}

	private Board newBoard(int maxH, int maxW) {
		return new Board(maxH, maxW);
	}

	/**
	 * The shared enclosing instance is created lazily because Board is an inner class and needs
	 * one; each call still returns a new Board.
	 */
	public static Board create(int maxH, int maxW) {

		if(instance==null) {
			instance = new ChainBuilder();
		}

		return instance.newBoard(maxH, maxW);

	}

	public static class WordChain {

		private ArrayList<CandidateFactory.Candidate> words = new ArrayList<>();

		public WordChain() {}

		/**
		 * Deep-copies each candidate, so filling slots on this chain does not change the caller's
		 * list, such as a Board path.
		 */
		public WordChain(ArrayList<CandidateFactory.Candidate> words) {
			for(int i=0;i<words.size();i++) {
				this.words.add(words.get(i).copy());
			}
		}

		public WordChain addWord(CandidateFactory.Candidate candidate) {
			this.words.add(candidate);
			return this;
		}

		public WordChain copy() {
			WordChain wordChain = new WordChain();
			ArrayList<CandidateFactory.Candidate> words = new ArrayList<>();
			for(int i = 0; i< this.words.size(); i++) {
				words.add(this.words.get(i).copy());
			}
			wordChain.setWords(words);
			return wordChain;
		}

		public ArrayList<CandidateFactory.Candidate>  getWords() { return words; }

		/**
		 * Builds joined slots, and also position, direction and length, for each candidate; each
		 * list is comma-separated with its trailing comma dropped, and the two are joined by a
		 * tab, e.g. two candidates give slots1,slots2 then a tab then vec1,vec2.
		 */
		public String encode() {

			String vectors = "";
			String signature = "";

			for(int i=0;i<words.size();i++) {
				vectors = vectors+words.get(i).getPosition()+words.get(i).getDirection()+words.get(i).getLength()+",";
				signature += words.get(i).joinSlots()+",";
			}

			vectors = TextHelper.getTextOps(vectors).dropLast(1);
			signature = TextHelper.getTextOps(signature).dropLast(1);

			return signature+"\t"+vectors;

		}

		public boolean isSolved() {
			for(int i = 0; i< words.size(); i++) {
				if(!words.get(i).allSlotsBlank()) {
					return false;
				}
			}
			return true;
		}

		/**
		 * Checks each candidate from start onward against every other one: where the two index
		 * lists hold the same value (compared with ==) and both slots there are non-empty, the
		 * slot strings must match. A passing candidate recurses with start+1, and a start past the
		 * last index returns true, so isValidOrder(0) checks the whole chain.
		 */
		public boolean isValidOrder(int start) {

			if(start>words.size()-1) {
				return true;
			}

			boolean vf = true;

			CandidateFactory.Candidate currentCandidate = words.get(start);

			for(int i=0;i<words.size() && vf;i++) {

				if(i==start) {
					continue;
				}

				CandidateFactory.Candidate nextCandidate = words.get(i);

				for(int j=0;j<nextCandidate.getSlots().size() && vf;j++) {
					for(int k = 0; k< currentCandidate.getSlots().size() && vf; k++) {

						if(nextCandidate.getIndices().get(j)==currentCandidate.getIndices().get(k)) {
							if(StringUtils.isNotEmpty(nextCandidate.getSlots().get(j))&&StringUtils.isNotEmpty(currentCandidate.getSlots().get(k))) {
								if(!StringUtil.isSame(nextCandidate.getSlots().get(j), currentCandidate.getSlots().get(k))) {
									vf = false;
								}
							}
						}

					}
				}

			}

			if(vf) {
				return isValidOrder(start+1);
			}

			return false;

		}

		public void setWords(ArrayList<CandidateFactory.Candidate> words) {
			this.words = words;
		}

		/**
		 * Only the first candidate whose slots are not all blank decides: the word is accepted if
		 * fillSlots succeeds there and the whole chain passes isValidOrder(0). A candidate up to
		 * that point whose joined slots equal the word rejects it, and so does a chain with no
		 * such candidate.
		 */
		public boolean acceptsWord(String newWord) {



			for(int i = 0; i< words.size(); i++) {

				CandidateFactory.Candidate candidate = words.get(i);

				if(StringUtil.isSame(candidate.joinSlots(), newWord)) {
					return false;
				}


				if(candidate.allSlotsBlank()) {
					continue;
				}

				// fillSlots changes this candidate, which is why propagate tries each word on a
				// fresh copy of the chain.
				boolean filled = candidate.fillSlots(newWord);

				if(filled) {

					if(isValidOrder(0)) {
						return true;
					}

				}

				return false;

			}

			return false;

		}

	}


	public class Board {

		private ArrayList<String>  wordList = new ArrayList<>();
		private ArrayList<CandidateFactory.Candidate> path = new ArrayList<>();
		private ArrayList<WordChain> chains = new ArrayList<>();
		private ArrayList<WordChain> finished = new ArrayList<>();
		private ArrayList<WordChain> dead = new ArrayList<>();

		private int maxH;
		private int maxW;

		private Board(int maxH, int maxW) {
			this.maxH = maxH;
			this.maxW = maxW;
		}



		/**
		 * Each round tries every word on its own copy of every chain; if any copy accepts, the
		 * unsolved accepted copies replace chains and the next round runs by recursion. Otherwise
		 * the current chains are added to dead and left in chains. An empty chains list does
		 * nothing.
		 */
		private void propagate() {

			ArrayList<WordChain> newChains = new ArrayList<>();

			boolean chainComplete = false;

			if(chains.size()>0) {

				for (int i = 0; i < chains.size(); i++) {
					for (int j = 0; j < wordList.size(); j++) {
						WordChain newWordChain = chains.get(i).copy();
						if (newWordChain.acceptsWord(wordList.get(j))) {
							if(newWordChain.isSolved()){
								finished.add(newWordChain);
							}else {
								newChains.add(newWordChain);
							}
							chainComplete = true;
						}
					}
				}

				if(chainComplete) {
					chains = newChains;
					propagate();
				}else {
					dead.addAll(chains);
				}

			}

		}

		public Board commit() {

			chains.add(new WordChain(path));

			propagate();

			return this;

		}

		public ArrayList<CandidateFactory.Candidate> getPath() { return path; }

		public ArrayList<WordChain> getChains() {
			return chains;
		}

		/**
		 * Removes in place each entry whose encode text matches another entry's, scanning from the
		 * end so the earliest copy survives; for three equal chains at 0, 1 and 2, entries 2 and
		 * then 1 are removed.
		 */
		public ArrayList<WordChain> getFinished() {

			for(int i = finished.size()-1;i>=0;i--) {
				for(int j = finished.size()-1;j>=0;j--) {
					if(i==j) {
						continue;
					}
					if(StringUtil.isSame(finished.get(i).encode(), finished.get(j).encode())) {
						finished.remove(i);
						break;
					}
				}
			}

			return finished;
		}

		public void setPath(ArrayList<CandidateFactory.Candidate> path) {

			this.path.clear();

			for(int i=0;i<path.size();i++) {
				this.path.add(path.get(i));
			}

		}

		/**
		 * Replaces the path with one candidate per CSV row, each taken from one shared search
		 * object after it parses that row.
		 */
		public Board parseInput(String input) {

			path = new ArrayList<>();

			ArrayList<String> rows = CsvFactory.fromString(input).toList();
			CandidateFactory.CandidateSearch candidateSearch = CandidateFactory.of(maxH, maxW);

			for(int i=0;i<rows.size();i++) {
				candidateSearch.parse(rows.get(i));
				path.add(candidateSearch.getCandidate());
			}

			return this;


		}

		public Board setWordList(String csv) {
			this.wordList = CsvFactory.fromString(csv).toList();
			return this;
		}

		public Board addWords(ArrayList<String> words) {
			for(int i=0;i<words.size();i++) {
				wordList.add(words.get(i));
			}
			return this;
		}

		public Board setWordArray(String... words) {
			this.wordList = ListWrapperFactory.getStringList(words).getList();
			return this;
		}


	}


}
