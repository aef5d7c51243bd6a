/*
 * Loads one word puzzle: a ClueGroup of dictionary meanings for a target word and a shuffled list
 * of Word choices. Puzzle.load looks up each clue entry in the app's dictionary database, falling
 * back to the word without its first or last character, and highlights the first clue. It then
 * builds the words and passes them to checkDuplicates, which reports a repeated word in a toast
 * and shuffles the list. getPuzzle returns a new Puzzle on each call.
 */
package com.solvetro.game;

import android.content.Context;

import com.base.cont.AppDatabase;
import com.base.data.DictionaryDb.MeanEntry;
import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.TextHelper;
import com.lib.with.util.ListUtils;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;
import com.lib.with.vtil.ToastHelper;

import java.util.ArrayList;

public class PuzzleFactory {
	
	private static PuzzleFactory instance;
	
	private PuzzleFactory() {
	}

	private Puzzle newPuzzle() {
		return new Puzzle();
	}

	public static Puzzle getPuzzle() {
		if (instance == null) {
			instance = new PuzzleFactory();
		}
		return instance.newPuzzle();
	}
	
	public class Word {
		
		String text;
		
		public Word(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
	
	public class Clue {
		
		String answer, label, text;
		boolean answered, highlighted;

		public Clue(String answer, String label, String text) {
			this.answer = answer;
			this.label = label;
			this.text = text;
		}
		
		public String getText() {
			return text;
		}

		public ArrayList<String> getTextList() {
			ArrayList<String> list = new ArrayList<String>();
			list.add(text);
			return list;
		}
		
		/**
		 * Replaces every occurrence of the answer in the text with as many "O" characters, so
		 * answer "cat" in "a cat sat" gives "a OOO sat".
		 */
		public String getMaskedText() {
			String s = "";
			for (int i = 0 ; i < answer.length() ; i++) {
				s = s + "O";
			}
			return text.replace(answer, s);
		}

		public String getLabel() {
			return label;
		}

		/**
		 * Backed by answered, while isWordOpen is backed by highlighted.
		 */
		public boolean isMeanOpen() {
			return answered;
		}

		public boolean isWordOpen() {
			return highlighted;
		}
		
		public void setText(String s) {
			this.text = s;
		}

		public void setAnswered(boolean answered) {
			this.answered = answered;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public void setHighlighted(boolean flag) {
			this.highlighted = flag;
		}
		
	}
	
	public class ClueGroup {
		
		ArrayList<Clue> clues;
		String word;

		public ClueGroup(String word) {
			clues = new ArrayList<Clue>();
			this.word = word;
		}

		/**
		 * The new clue's answer field gets the group word, and its label gets the entry passed
		 * here as answer.
		 */
		public ClueGroup addClue(String answer, String text) {
			clues.add(new Clue(word, answer, text));
			return this;
		}

		public ArrayList<Clue> getClues() {
			return clues;
		}

		public String getWord() {
			return word;
		}
	}
	
	public class Puzzle {
	
		ArrayList<Word> words;
		ClueGroup clueGroup;

		private Puzzle() {
		}
	
		/**
		 * Runs after words is built. After the shuffle, whenever word i equals the first character
		 * of s and word i + 1 equals its second, the list is shuffled again and the scan continues
		 * from the next index in the new order.
		 */
		private void checkDuplicates(Context c, String s) {
			String duplicate = findDuplicateWord();
			if (StringUtils.isNotEmpty(duplicate)) {
				ToastHelper.getSimpleToastWithText(c, duplicate + "  패널에 중복데이터").show();
			}
			words = ListUtils.getListHelper(words).shuffle();
			for (int i = 0 ; i < words.size() ; i++) {
				if (StringUtil.isEqual(words.get(i).getText(), TextHelper.getTextOps(s).getChar(0))) {
					if (i + 1 < words.size() && StringUtil.isEqual(words.get(i + 1).getText(), TextHelper.getTextOps(s).getChar(1))) {
						words = ListUtils.getListHelper(words).shuffle();
					}
				}
			}
		}

		/**
		 * Tries three lookups in order, the full s, then s without its first character, then s
		 * without its last, each paired with entry i; null means none of them matched.
		 */
		private MeanEntry findEntry(Context c, String s, ArrayList<String> l, int i) {
			MeanEntry e = null;
			e = AppDatabase.getDatabase(c).getDictionaryDb().findMeanEntry(s, l.get(i));
			if (e == null) e = AppDatabase.getDatabase(c).getDictionaryDb().findMeanEntry(TextHelper.getTextOps(s).dropFirst(1), l.get(i));
			if (e == null) e = AppDatabase.getDatabase(c).getDictionaryDb().findMeanEntry(TextHelper.getTextOps(s).dropLast(1), l.get(i));
			return e;
		}

		public Puzzle load(Context c, String s, String clueEntries, String wordEntries) {
			clueGroup = new ClueGroup(s);
			ArrayList<String> list = CsvFactory.fromString(clueEntries).toList();
			for (int i = 0 ; i < list.size() ; i++) {
				MeanEntry e = findEntry(c, s, list, i);
				if (e != null) {
					// Entries without a dictionary meaning get a fixed placeholder text, so every
					// entry still yields a clue.
					clueGroup.addClue(list.get(i), e.getMean());
				} else {
					clueGroup.addClue(list.get(i), "없음");
				}
			}
			// Needs at least one clue entry, since it reads the first clue.
			clueGroup.getClues().get(0).setHighlighted(true);
			words = new ArrayList<Word>();
			ArrayList<String> wordTexts = CsvFactory.fromString(wordEntries).toList();
			for (int i = 0 ; i < wordTexts.size() ; i++) {
				words.add(new Word(wordTexts.get(i)));
			}
			checkDuplicates(c, s);
			return this;
		}

		public ArrayList<Word> getWords() {
			return words;
		}

		public ClueGroup getClueGroup() {
			return clueGroup;
		}

		/**
		 * Compares every pair of positions and returns the first repeated text found, or null when
		 * all texts differ.
		 */
		public String findDuplicateWord() {
			for (int i = 0 ; i < words.size() ; i++) {
				for (int j = 0 ; j < words.size() ; j++) {
					if (j == i) continue;
					String s0 = words.get(i).getText();
					String s1 = words.get(j).getText();
					if (StringUtil.isEqual(s0, s1)) {
						return words.get(j).getText();
					}
				}
			}
			return null;
		}
	}
}
