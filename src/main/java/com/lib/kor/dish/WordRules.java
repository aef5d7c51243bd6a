/*
 * Builds chains of pieces, called sentences, in which each piece has a shared count of exactly one
 * with the piece before it and none with earlier pieces, then picks sets of such chains from a
 * list. Builder starts one Sentence per piece and widens them breadth-first. It drops branches
 * over a distinct-letter limit and, when a board size is set, branches the board solver cannot
 * place. Dead-end chains become finished results. Finder repeatedly runs a Builder on the first
 * keep pieces of its pool, records the first result after sorting by text length, and removes that
 * result's pieces from the pool before the next round.
 */
package com.lib.kor.dish;

import com.lib.with.cross.BoardFactory.BoardState;
import com.lib.with.cross.SolverFactory;
import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.TextHelper;
import com.lib.with.ctil.WordFactory;
import com.lib.with.ctil.WordListFactory2;
import com.lib.with.test.Logger;
import com.lib.with.util.ComparableFactory;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;

public class WordRules {
	private static WordRules instance;

	private WordRules() {
		
	}
	private Builder createBuilder(String root) {
		return new Builder(root);
	}
	private Finder createFinder(String root) {
		return new Finder(root);
	}
	
	/**
	 * Both factories share one lazily created outer instance; each call returns a new inner object
	 * with its own state.
	 */
	public static Builder builder(String root) {
		if(instance==null)
			instance = new WordRules();
		return instance.createBuilder(root);
	}
	
	public static Finder finder(String root) {
		if(instance==null)
			instance = new WordRules();
		return instance.createFinder(root);
	}
	public class Finder {
		int width;
		int keep;
		int height;
		int threshold;
		String text;
		
		boolean verbose=true;

		ArrayList<String> pool=new ArrayList<String>();
		ArrayList<Sentence> found=new ArrayList<Sentence>();

		private Finder(String text) {
			this.text = text;
			this.pool=CsvFactory.fromString(text).getItems();
			for(int z=this.pool.size()-1;z>=0;z--) {
				if (TextHelper.getTextOps(this.pool.get(z)).countNonLetters()> 0) {
					this.pool.remove(z);
				}
			}
		}
		
		/**
		 * Runs one round per recursion, and an empty result set ends the search. Mind the argument
		 * order: Finder's width is the distinct-letter limit, while height and threshold become
		 * the board width and height passed to configure.
		 */
		private void search() {
			String query = this.buildQuery();
			ArrayList<Sentence> candidates=builder(query)
					.configure(width, false, this.height,this.threshold)
					.getFinished();
			if(verbose) Logger.debug(candidates.size(),this.pool.size(),query);
			if (candidates != null && candidates.size() > 0) {
				// Ordered by text length with ComparableFactory's int-pair comparison; the first
				// entry becomes this round's choice.
				Collections.sort(candidates, (a, b) -> {
					return ComparableFactory.getIntPair(a.text().length(), b.text().length()).compare();
				});
				if(verbose) {
					BoardState bx=SolverFactory.of(this.height,this.threshold)
							.setText(candidates.get(0).text())
							.start().best();
					if(bx!=null) bx.print(true);
				}
				this.found.add(candidates.get(0));
				ArrayList<String> list = candidates.get(0).getUsed();
				
				// drop the pieces used by the chosen sentence from the pool
				for(int i=this.pool.size()-1;i>=0;i--) {
					for(int z=0;z<list.size();z++) {
						if(StringUtil.isSame(this.pool.get(i), list.get(z))) {
							this.pool.remove(i);
							break;
						}
					}
				}
				
				// The chosen sentence always holds at least its starting piece, which came from
				// the pool, so the pool shrinks every round.
				this.search();
			}
		}
		
		/**
		 * Takes pool entries with an index below keep, so keep 3 on a pool of 5 queries the first
		 * 3, and keep 0 or less gives an empty list.
		 */
		private String buildQuery() {
			CsvFactory.CsvList output=CsvFactory.emptyList();
			for(int i=0;i<this.pool.size();i++) {
				if(i<this.keep) {
					output.add(this.pool.get(i));
				}
			}
			return output.getText();
		}
		
		/**
		 * These parameters stay in effect for every recursive round, and results accumulate in
		 * found.
		 */
		public Finder run(int width, int keep, int height, int threshold) {
			this.width=width;
			this.keep=keep;
			this.height=height;
			this.threshold=threshold;
			this.search();
			return this;
		}
		public void printAll() {
			// Fixed list, score limit 25, not strict. width and height stay 0 here, so expand runs
			// no board check.
			Builder builder=WordRules.builder("\uac04\uc7a5\uac8c\uc7a5,\uac08\ube44,\uac08\ube44\ucc1c,\uac08\ube44\ud0d5,\uac08\uce58\uad6c\uc774,\uac08\uce58\uc870\ub9bc,\uac10\uc790\uc804,\uac10\uc790\ud0d5,\uacc4\ub780\ucc1c,\uacc4\ub780\ud0d5,\uace0\uad6c\ub9c8\ub9db\ud0d5,\uace0\uae30\ub9cc\ub450,\uace0\ucd94\uc7a5\ubd88\uace0\uae30,\uace4\ub4dc\ub808\ubc25,\uace8\ubc45\uc774\ubb34\uce68,\uacf0\ud0d5,\uacf1\ucc3d\ubcf6\uc74c,\uacf1\ucc3d\uc804\uace8,\uacfc\uba54\uae30,\uad6c\uc808\ud310,\uad6d\ubc25,\uad74\ubc25,\uae40\uce58\ubcf6\uc74c\ubc25,\uae40\uce58\ucc0c\uac1c,\uaf2c\ub9ac\uacf0\ud0d5,\uaf43\uac8c\ucc1c,\uaf43\uac8c\ud0d5,\ub099\uc9c0\ubcf6\uc74c\ub099\uc9c0\ud638\ub871\uad6c\uc774,\ub0b4\uc7a5\ud0d5,\ub179\ub450\uc804,\ub2e4\uc2ac\uae30\ud574\uc7a5\uad6d,\ub2e8\ud325\uc8fd,\ub2ed\uac08\ube44,\ub2ed\uac15\uc815,\ub2ed\uac1c\uc7a5,\ub2ed\uacf0\ud0d5,\ub2ed\uaf2c\uce58,\ub2ed\uc8fd,\ub300\uad6c\ud0d5,\ub354\ub355\uad6c\uc774,\ub3c4\uac00\ub2c8\ud0d5,\ub3c4\ud1a0\ub9ac\ubb35,\ub3cc\uc1a5\ube44\ube54\ubc25,\ub3d4\ubc30\uae30,\ub3d9\uc9c0\ud325\uc8fd,\ub3d9\ud0dc\ucc0c\uac1c,\ub3fc\uc9c0\uac08\ube44,\ub3fc\uc9c0\uad6d\ubc25,\ub3fc\uc9c0\ubd88\uace0\uae30,\ub41c\uc7a5\uad6d,\ub41c\uc7a5\ucc0c\uac1c,\ub450\ubd80\ubc25,\ub450\ubd80\uc804,\ub450\ubd80\ucc0c\uac1c,\ub5a1\uac08\ube44,\ub5a1\uac15\uc815,\ub5a1\uad6d,");
			ArrayList<Sentence> sentences=builder.build(25, false).finishSorted();
			Logger.debug(sentences.size());
			for(int i=0;i<sentences.size();i++) {
				Logger.debug(sentences.get(i).score(),sentences.get(i).text());
			}
		}

		public ArrayList<Sentence> getFound() {
			return found;
		}
		
		
		
	}
	public class Builder {
		int gap=1, width, height, maxLen;
		boolean strict;
		ArrayList<String> pieces=new ArrayList<String>();
		ArrayList<Sentence> candidates=new ArrayList<Sentence>();
		ArrayList<Sentence> finished=new ArrayList<Sentence>();
		
		String input;
		
		private Builder(String input) {
			this.input = input;
			this.pieces=CsvFactory.fromString(input).getItems();
			for(int z=this.pieces.size()-1;z>=0;z--) {
				if (TextHelper.getTextOps(this.pieces.get(z)).countNonLetters()> 0) {
					this.pieces.remove(z);
				}
			}
		}
		
		/**
		 * Works breadth-first, one level at a time: candidates holds the current level and list
		 * collects the next.
		 */
		private void expand() {		
			if(this.candidates.size()==0) {
				return;
			}
			
			ArrayList<Sentence> list=new ArrayList<Sentence>();
			for(int i=0;i<this.candidates.size();i++) {
				ArrayList<Sentence> branches = this.candidates.get(i).branch();
				
				// A sentence with no valid continuation is finished. It is recorded if it is the
				// first one, or if similarity against the last finished text is at most gap (1 by
				// default). In strict mode the whole expansion stops as soon as one is recorded.
				if(branches.size()==0) {
					if(this.finished.size()==0||WordFactory.wordsOf(this.finished.get(this.finished.size()-1).text())
							.similarity(this.candidates.get(i).text())<=gap) {
						this.finished.add(this.candidates.get(i).copy());		
					}
					if(this.strict &&this.finished.size()==1) {
						return;
					}
				}else {
					for(int z=0;z<branches.size();z++) {
						// within the score limit and, when a board size is set, placeable on the board
						if(branches.get(z).score()<=this.maxLen &&
								!(this.width>0&&this.height>0&&
										SolverFactory.of(this.width,this.height).setText(branches.get(z).text())
										.start().best()==null)){
							list.add(branches.get(z));
						}					
					}
				}
				
			}
			// When no branch survives, recursion ends and candidates keeps the last level.
			if(list.size()>0) {
				this.candidates=list;
				expand();
			}
		}
		/**
		 * Sets the board size for the placement check in expand. A direct call to build leaves
		 * width and height at 0, which skips that check.
		 */
		public Builder configure(int max,boolean strict,int width,int height) {
			this.width=width;
			this.height=height;
			return build(max,strict);
		}
		/**
		 * Each piece starts its own Sentence that holds the full piece list as remaining words, so
		 * n pieces give n first-level candidates. Calling build again adds to candidates and
		 * finished rather than replacing them.
		 */
		public Builder build(int max,boolean strict) {
			this.maxLen=max;
			this.strict=strict;
			// start one with each item
			for(int i=0;i<pieces.size();i++) {
				Sentence s=new Sentence(this.pieces);
				s.tryAppend(this.pieces.get(i));
				this.candidates.add(s);
			}
			
			expand();
			
			return this;
		}
		
		public ArrayList<Sentence> getFinished() {
			return this.finished;
		}
		/**
		 * Sorts by length and then by text, so the text order governs the filtering pass. A
		 * backward pass drops entry i+1 whenever similarity against entry i exceeds gap, and a
		 * final sort by length sets the returned order.
		 */
		public ArrayList<Sentence> finishSorted() {
			Collections.sort(this.finished, (a, b) -> {
				return ComparableFactory.getIntPair(a.text().length(), b.text().length()).compare();
			});
			Collections.sort(this.finished, (a, b) -> {
				return ComparableFactory.getStringPair(a.text(), b.text()).compare();
			});
			
			// drop neighbours that differ too much from the previous sentence
			for(int i=this.finished.size()-2;i>=0;i--) {
				if(WordFactory.wordsOf(this.finished.get(i).text())
						.similarity(this.finished.get(i+1).text())>this.gap) {
					this.finished.remove(i+1);			
				}
			}
			Collections.sort(this.finished, (a, b) -> {
				return ComparableFactory.getIntPair(a.text().length(), b.text().length()).compare();
			});
			return this.finished;
		}
	}
	

	
	/**
	 * words is the pool of pieces not yet used, and used is the chain so far, in order.
	 */
	public static class Sentence {
		
		ArrayList<String> used=new ArrayList<String>();
		ArrayList<String> words=new ArrayList<String>();
		public Sentence(ArrayList<String> words) {
			
			for(int i=0;i<words.size();i++) {
				this.words.add(words.get(i));
			}
		}
		
		/**
		 * When a is a valid next piece, it goes to the end of used and its first equal entry
		 * leaves words; an invalid a changes nothing.
		 */
		public boolean tryAppend(String a) {
			if (this.isValidNext(a)) {
				this.used.add(a);
				for (int i = 0; i < this.words.size(); i++) {
					if (StringUtil.isSame(this.words.get(i), a)) {
						this.words.remove(i);
						break; // only do it once
					}
				}
				return true;
			}
			
			return true;
		}
		
		/**
		 * The constructor copies the remaining words and a fresh list holds used, so branches
		 * never share lists with their parent.
		 */
		public Sentence copy() {
			Sentence n=new Sentence(this.words);
			ArrayList<String> list=new ArrayList<String>();
			for(int i=0;i<used.size();i++) {
				list.add(used.get(i));
			}
			n.setUsed(list);
			return n;
		}
		
		/**
		 * Counts distinct letters across the used pieces; Builder compares this with maxLen.
		 */
		public int score() {
			return WordListFactory2.wordList(this.used).distinctLetters().size();
		}
		
		/**
		 * Makes one copy per remaining word that isValidNext accepts, each extended by that word,
		 * so the original sentence stays unchanged.
		 */
		public ArrayList<Sentence> branch(){
			ArrayList<Sentence> list=new ArrayList<Sentence>();
			for(int i=0;i<this.words.size();i++) {
				if(this.isValidNext(this.words.get(i))) {
					Sentence s = this.copy();
					if(s.tryAppend(this.words.get(i))) {
						list.add(s);
					}
				}
			}
			return list;
		}
		
		public String text() {
			return CsvFactory.fromList(used).getText();
		}
		
		public ArrayList<String> getWords() {
			return words;
		}
		public ArrayList<String> getUsed() {
			return used;
		}

		// to be valid next must follow the previous index and not be redundant
		public boolean isValidNext(String a) {
			if(this.used.size()==0) return true;
			if(TextHelper.getTextOps(this.used.get(this.used.size()-1)).countShared(a)==1) {
							
				for(int i=0;i<this.used.size()-1;i++) {
					if(TextHelper.getTextOps(this.used.get(i)).countShared(a)>0) return false;
				}
				return true;
			}
			return false;
		}
		public void setWords(ArrayList<String> words) {
			this.words = words;
		}

		public void setUsed(ArrayList<String> used) {
			this.used = used;
		}
		
		
	}
}
