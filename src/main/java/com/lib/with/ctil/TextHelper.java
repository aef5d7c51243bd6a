/*
 * Wraps a string in a TextOps object for character-level work: single-character access, trimming
 * either end, sorting, and checks or counts of characters shared within the text or with another
 * string. Characters are handled as one-character substrings and compared through StringUtil
 * helpers. TextOps is an inner class, so getTextOps lazily creates one shared TextHelper. Several
 * methods call getTextOps again to wrap the same or another string.
 */
package com.lib.with.ctil;

import com.lib.with.util.ComparableFactory;
import com.lib.with.util.StringOps;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TextHelper {

	private static TextHelper instance;

	private TextHelper() {}

	private TextOps createTextOps(String text) {
		return new TextOps(text);
	}

	public static TextOps getTextOps(String text) {
		if(instance==null) {
			instance = new TextHelper();
		}		
		return instance.createTextOps(text);
	}

	public class TextOps {
	
		private String text;

		private TextOps(String text) {
			this.text = text;
		}

		/**
		 * One O per character, e.g. abc gives OOO; a null text throws NullPointerException.
		 */
		public String mask() {
			String masked = "";
			for(int i=0; i<text.length(); i++) {
				masked +="O";
			}
			return masked;
		}

		/**
		 * Returns -1 without searching when either string lacks text per StringUtils.hasText.
		 */
		public int indexOf(String text2) {
			return StringUtils.hasText(text) && StringUtils.hasText(text2) ? text.indexOf(text2) : -1;
		}

		public String substringFrom(int i) {
			return StringUtils.hasText(text) ? text.substring(i, text.length()) : "";
		}

		/**
		 * Removes the last i characters, e.g. hello with 2 gives hel. An i larger than the length
		 * throws StringIndexOutOfBoundsException.
		 */
		public String dropRight(int i) {
			return StringUtils.hasText(text) ? text.substring(0, text.length()-i) : "";
		}

		/**
		 * Gives an empty string for an index at or past the end; a negative index still reaches
		 * substring and throws.
		 */
		public String charAt(int i) {
			return StringUtils.hasText(text) && text.length()>i ? text.substring(i, i+1) : "";
		}

		public String sortedText() {
			ArrayList<String> chars = 
					chars();
			return CsvFactory.fromList(chars).sortedText();
		}

		public String last() { //based on the un-sorted text
			return StringUtils.hasText(text) ? text.substring(text.length()-1, text.length()) : "";
		}

		public ArrayList<String> chars() { //un-sorted
			ArrayList<String> chars = new ArrayList<>();
			if(StringUtils.hasText(text)) {
				for(int i=0; i<text.length(); i++) {
					chars.add(charAt(i));
				}
			}
			return chars;
		}

		/**
		 * Sorts a fresh list from chars(), so the text keeps its order; the order comes from
		 * ComparableFactory's string-pair comparison.
		 */
		public ArrayList<String> sortedChars() {
			ArrayList<String> chars = chars();
			Collections.sort(chars, new Comparator<String>() {			
				@Override
				public int compare(String o1, String o2) {
					return ComparableFactory.getStringPair(o1, o2).compare();
				}
			});		
			return chars;
		}

		public String first() { //based on the un-sorted text
			return StringUtils.hasText(text) ? text.substring(0, 1) : "";
		}

		/**
		 * Tests every ordered pair of distinct positions, so a symmetric match between two
		 * positions counts twice, once as (i, j) and once as (j, i).
		 */
		public int countDuplicatePairs() {
			int count = 0;
			for(int i=0; i<text.length(); i++) {
				for(int j=0; j<text.length(); j++) {
					if(i!=j) {
						if(StringUtil.matches(TextHelper.getTextOps(text).charAt(i), TextHelper.getTextOps(text).charAt(j))) {
							count++;
						}
					}
				}
			}
			return count;			
		}

		/**
		 * Counts every pairing of a position in text with a position in text2 that
		 * StringUtil.matches, so repeats multiply; aa against a tests two pairings.
		 */
		public int countCommonChars(String text2) {
			int count = 0;
			for(int i=0; i<text.length(); i++) {
				for(int j=0; j<text2.length(); j++) {
					if(StringUtil.matches(TextHelper.getTextOps(text).charAt(i), TextHelper.getTextOps(text2).charAt(j))) {				
						count++;
					}
				}
			}
			return count;
		}

		public String getText() {
			return text;
		}

		/**
		 * Returns true as soon as, for two different positions, the first character's StringUtil
		 * wrapper contains the second; null text gives false.
		 */
		public boolean hasRepeatedChar() {
			if(text!=null) {
				for(int i=0; i<text.length(); i++) {
					for(int j=0; j<text.length(); j++) {
						if(i!=j) {
							if(StringUtil.of(text.substring(i, i+1)).contains(text.substring(j,j+1))) {
								return true;
							}
						}
					}
				}
			}
			return false;
		}

		public boolean hasEquivalentChar(String text2) {
			if(text!=null&&text2!=null) {
				for(int i=0; i<text.length(); i++) {
					for(int j=0; j<text2.length(); j++) {
						if(StringUtil.of(text.substring(i, i+1)).contains(text2.substring(j,j+1))) {
							return true;
						}
					}
				}
			}
			return false;
		}

		public boolean containsAnyChar(String str) {
			for(int i = 0; i<text.length(); i++) {
				StringOps.StringWrapper wrapper = StringOps.wrap(text);
				String charAt = wrapper.substringRange(i, i+1);
				if(str.contains(charAt)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Slides a two-character window over text and looks for each window in text2. Text shorter
		 * than two characters skips the loop and gives false.
		 */
		public boolean containsAnyPair(String text2) {
			for(int i = 0; i<text.length()-1; i++) {				
				String charPair = StringOps.wrap(text).substringRange(i, i+2);
				if(text2.contains(charPair)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * True only if every character of text occurs in str, e.g. ab within bca. False when
		 * either string lacks text.
		 */
		public boolean containsAllChars(String str) {
			if(StringUtils.hasText(str) && StringUtils.hasText(text)) {
				ArrayList<String> chars = 
						TextHelper.getTextOps(text).chars();
				for(int i=0; i<chars.size(); i++) {
					if(!str.contains(chars.get(i))) {
						return false;
					}
				}
			} else {
				return false;
			}
			return true;
		}

		public int length() {
			return text.length();
		}

		/**
		 * Aliases that forward unchanged: head(i) is substringFrom(i), tail(i) and print(i) are
		 * dropRight(i), and countNonLetters() returns countDuplicatePairs().
		 */
		public String letterAt(int i) { return charAt(i); }
		public String getChar(int i) { return charAt(i); }
		public String getCharacter(int i) { return charAt(i); }
		public String getLabel(int i) { return charAt(i); }
		public String firstChar() { return first(); }
		public String dropFirst(int i) { return substringFrom(i); }
		public String head(int i) { return substringFrom(i); }
		public String dropLast(int i) { return dropRight(i); }
		public String tail(int i) { return dropRight(i); }
		public String print(int i) { return dropRight(i); }
		public ArrayList<String> split() { return chars(); }
		public ArrayList<String> letters() { return chars(); }
		public ArrayList<String> getCharacters() { return chars(); }
		public int countShared(String text2) { return countCommonChars(text2); }
		public int overlap(String text2) { return countCommonChars(text2); }
		public int countNonLetters() { return countDuplicatePairs(); }
	}
}
