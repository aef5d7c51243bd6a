/*
 * Builds a word puzzle board. PuzzleBoard splits the word text and the number text, then makes one
 * Cell per letter holding the letter, its own number, the numbers of its whole word and a group
 * taken from the word's first two numbers. Numbers are used in order across words, so the number
 * text must hold at least as many values as all words have letters together. Callers then pick
 * random letters per word with markFixed and afterwards markPossible, which skips letters already
 * fixed; Cell only stores these flags.
 */
package com.lib.with.grid;

import com.lib.with.ctil.IntListFactory;
import com.lib.with.ctil.TextHelper;
import com.lib.with.ctil.WordFactory;
import com.lib.with.util.PercentFactory;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class BoardFactory {
	
	//Only BoardFactory() no public BoardFactory() cause singleton.
	private BoardFactory(){
		
	}
	
	private PuzzleBoard newPuzzleBoard(int height, int width, String terminalWords, String terminalNumbers){
		return new PuzzleBoard(height, width, terminalWords, terminalNumbers);
	}
	
	/**
	 * Static FactoryMethod
	 * Method that creates PuzzleBoard object.
	 */
	private static BoardFactory instance;
	/**
	 * Lazily creates the one factory instance, because PuzzleBoard is an inner class and needs an
	 * enclosing BoardFactory to be constructed.
	 */
	public static PuzzleBoard createPuzzleBoard(int height, int width, String terminalWords, String terminalNumbers){
		if(instance == null)  instance = new BoardFactory();
		return instance.newPuzzleBoard(height, width, terminalWords, terminalNumbers);
	}
	
	public class PuzzleBoard{
		
		//------------------------Construct------------------------
		@SuppressWarnings("unused")
		private PuzzleBoard(int height, int width, String terminalWords, String terminalNumbers){
			// When either text is empty no cells are made and words stays null, so markFixed and
			// markPossible need a board built from non-empty texts.
			if(StringUtils.isNotEmpty(terminalWords) && StringUtils.isNotEmpty(terminalNumbers)){
				words = WordFactory.wordsOf(terminalWords).getParts();
				ArrayList<Integer> digits = IntListFactory.parseIntList(terminalNumbers).toList();
				// offset counts the letters of all earlier words, so it points at the first number
				// of the current word; for words "CAT" and "DOG", DOG starts at offset 3 and its
				// letters take numbers 3, 4 and 5.
				for(int i=0, offset=0; i<words.size(); offset+=words.get(i).length(), i++){
					String word = words.get(i);
					ArrayList<Integer> digit = new ArrayList<>();
					//make list of digits of word
					for(int j=0; j<word.length(); j++){
						digit.add(digits.get(j+offset));
					}
					// All cells of one word share the same digit list object as their candidates,
					// and the group reads digit.get(1), so every word needs at least two letters.
					for(int j=0; j<word.length(); j++){
						cells.add(new Cell(word,
								j, //index
								TextHelper.getTextOps(word).letterAt(j),
								digits.get(j+offset),
								digit, //candidates
								DirectionResolverFactory.getResolver(height, width).getDirection(digit.get(0), digit.get(1)))//group
						);
					}
				}
			}
		}
		
		/**
		 * Picks random letter positions of word, never repeating one or taking one listed in
		 * except, and keeps drawing until percentOf over the count of unfixed letters reaches a
		 * target drawn between min and max. Positions are drawn over the whole word, so positions
		 * in except are simply rejected and drawn again.
		 */
		private ArrayList<Integer> pickDigits(String word, ArrayList<Integer> except, int min, int max){
			ArrayList<Integer> selected = new ArrayList<>();
			
			// With two or fewer unfixed letters nothing is picked; a four-letter word with two
			// fixed letters returns an empty list.
			if(word.length()-except.size()<=2) return selected;
			
			int targetPercent = randomCount(min, max);
			while(PercentFactory.create().percentOf(word.length()-except.size(), selected.size())<targetPercent){
				int i = RandomUtil.getGenerator().nextInt(word.length());
				
				boolean already = false;
				for(int j=0; j<selected.size(); j++){
					if(selected.get(j) ==i){
						already = true;
						break;
					}
				}
				for(int j=0; j<except.size(); j++){
					if(except.get(j) ==i){
						already = true;
						break;
					}
				}
				if(!already) selected.add(i);
			}
			return selected;
		}
		
		private int randomCount(int min, int max){
			return RandomUtil.getGenerator().nextIntBetween(min, max);
		}
		
		/**
		 * Same random drawing as pickDigits without an exclusion list, measured against the full
		 * word length.
		 */
		private ArrayList<Integer> pickFixedDigits(String word, int min, int max){
			ArrayList<Integer> selected = new ArrayList<>();
			// Two-letter words get no fixed letters.
			if(word.length()==2) return selected;
			
			int targetPercent = randomCount(min, max);
			while(PercentFactory.create().percentOf(word.length(), selected.size())<targetPercent){
				int i = RandomUtil.getGenerator().nextInt(word.length());
				
				boolean already = false;
				for(int j=0; j<selected.size(); j++){
					if(selected.get(j) ==i){
						already = true;
						break;
					}
				}
				if(!already) selected.add(i);
			}
			return selected;
		}
		
		ArrayList<Cell> cells = new ArrayList<>();
		ArrayList<String> words;
		
		/**
		 * For each word, collects the indexes of its fixed cells, picks positions among the rest
		 * with a target between 20 and 30 and marks the matching cells. Cells are matched by text,
		 * so when a word appears twice, each pass marks its positions in both occurrences. Calling
		 * markFixed first is what gives the exclusion list any entries.
		 */
		public PuzzleBoard markPossible(){
			for(int i=0; i<words.size(); i++){
				ArrayList<Integer> except = new ArrayList<>();
				for(int j=0; j<cells.size(); j++){
					if(StringUtil.isSame(cells.get(j).getText(), words.get(i))){
						if(cells.get(j).isFixed()){
							except.add(cells.get(j).getIndex());
						}
					}
				}
				ArrayList<Integer> subset = pickDigits(words.get(i), except, 20, 30);
				/**
				 * Cells that are already fixed are excluded,
				 * so no cell is both fixed and marked.
				 */
				for(int j=0; j<cells.size(); j++){
					if(StringUtil.isSame(cells.get(j).getText(), words.get(i))){
						for(int z=0; z<subset.size(); z++){
							if(cells.get(j).getIndex()==subset.get(z)){
								cells.get(j).setMarked(true);
							}
						}
					}
				}
			}
			return this;
		}
		
		/**
		 * For each word, picks positions with a target between 20 and 33 and sets those cells
		 * fixed; two-letter words get none. Cells are matched by word text, so repeated words
		 * receive the union of their picks.
		 */
		public PuzzleBoard markFixed(){
			for(int i=0; i<words.size(); i++){
				ArrayList<Integer> subset = pickFixedDigits(words.get(i), 20, 33);
				for(int j=0; j<cells.size(); j++){
					if(StringUtil.isSame(cells.get(j).getText(), words.get(i))){
						for(int z=0; z<subset.size(); z++){
							if(cells.get(j).getIndex()==subset.get(z)){
								cells.get(j).setFixed(true);
							}
						}
					}
				}
			}
			return this;
		}
		
		public ArrayList<Cell> getCells() {
			return cells;
		}
	}
	
	/**
	 * Don't need outer-class's method and attribute.
	 */
	public static class Cell{
		/**
		 * Stores values as given; candidates keeps the caller's list, which PuzzleBoard shares
		 * among all cells of one word.
		 */
		public Cell(String text, int index, String key, int answer, ArrayList<Integer> candidates, int group){
			this.text = text;
			this.index = index;
			this.key = key;
			this.answer = answer;
			this.candidates = candidates;
			this.group = group;
		}
		public int getAnswer() {
			return answer;
		}
		public int getIndex() {
			return index;
		}
		public String getKey() {
			return key;
		}
		public int getGroup() {
			return group;
		}
		public String getText() {
			return text;
		}
		
		public ArrayList<Integer> getCandidates() {
			return candidates;
		}
		
		public boolean isMarked() {
			return marked;
		}
		
		public boolean isFixed() {
			return fixed;
		}
		
		/**
		 * Groups 2 and 6 are the pair that MoveChecker and Grid handle together, apart from 4 and
		 * 8.
		 */
		public boolean isSpecialGroup(){
			if(group==2||group==6) return true;
			return false;
		}
		
		public void setMarked(boolean marked) {
			this.marked = marked;
		}
		
		public void setFixed(boolean fixed) {
			this.fixed = fixed;
		}
		
		/**
		 * marked and fixed start false until markPossible or markFixed set them.
		 */
		int group, answer, index;
		String key, text;
		boolean marked, fixed;
		ArrayList<Integer> candidates = new ArrayList<Integer>();
		
	}

}
