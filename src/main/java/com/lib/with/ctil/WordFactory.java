/*
 * Splits a comma-separated string into words and reorders or groups them. wordsOf lazily creates
 * one shared factory because WordList is an inner class, and each WordList keeps both the raw
 * string and the parsed parts list. Sorting, grouping, normalize, zigzagSort and addWord all work
 * on or replace parts. similarity and listJamos reparse the raw word string instead, so they do
 * not see those changes. Grouping packs words into lines under a length limit through the
 * recursive fillLine.
 */
package com.lib.with.ctil;

import com.lib.with.util.ComparableFactory;
import com.lib.with.util.ListUtils;
import com.lib.with.util.PercentFactory;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;

public class WordFactory {
	private static WordFactory instance;

	private WordFactory() {
	}

	private WordList createWords(String parts) {
		return new WordList(parts);
	}

	/**
	 * @return WordList
	 */
	public static WordList wordsOf(String parts) {
		if (instance == null)
			instance = new WordFactory();
		return instance.createWords(parts);
	}

	public class WordList {
		ArrayList<String> parts;
		/**
		 * The raw input string; nothing in this class updates it after construction.
		 */
		String word;

		private WordList(String str) {
			this.word = str;
			this.parts = CsvFactory.fromString(str).toList();
		}

		/**
		 * @param limit
		 *            int
		 * @param from
		 *            - word list
		 * @param to
		 * @return word list
		 */
		private ArrayList<String> fillLine(final int limit, final ArrayList<String> from, final ArrayList<String> to) {
			// Moves a word from `from` into `to` when the letter count WordListFactory2 reports
			// for `to`, plus the word's length, plus to.size() - 1 gaps, stays below limit. It
			// recurses after each move. Both lists are mutated, and `to` is returned.
			for (int i = 0; i < from.size(); i++) {
				int space_length = 0;
				if (to.size() > 0)
					space_length = space_length + to.size() - 1;
				if (WordListFactory2.wordList(to).letters().size() + from.get(i).length() + space_length < limit) {
					to.add(from.get(i));
					from.remove(i);
					fillLine(limit, from, to);
				}
			}
			return to;
		}

		/**
		 * Low, Asc and Index give the same length comparison, and High and Desc give the same one
		 * as each other.
		 */
		private static int compareDistanceLow(String str1, String str2) {
			return ComparableFactory.getIntPair(str1.length(), str2.length()).ascending();
		}

		private static int compareDistanceHigh(String str1, String str2) {
			return ComparableFactory.getIntPair(str1.length(), str2.length()).descending();
		}

		private static int compareDistanceDesc(String str1, String str2) {
			return ComparableFactory.getIntPair(str1.length(), str2.length()).descending();
		}

		private static int compareDistanceAsc(String str1, String str2) {
			return ComparableFactory.getIntPair(str1.length(), str2.length()).ascending();
		}

		private static int compareDistanceIndex(String str1, String str2) {
			return ComparableFactory.getIntPair(str1.length(), str2.length()).ascending();
		}

		/**
		 * @param target
		 * @return int
		 */
		public int similarity(String target) {
			// Counts every equal source–target pair through StringUtil.isSame, so a word repeated
			// in target counts each time. The count and the source size then go to PercentFactory.
			ArrayList<String> source_parts = CsvFactory.fromString(this.word).toList();
			ArrayList<String> target_parts = CsvFactory.fromString(target).toList();
			int similarity_count = 0;
			for (int i = 0; i < source_parts.size(); i++) {
				for (int i1 = 0; i1 < target_parts.size(); i1++) {
					if (StringUtil.isSame(source_parts.get(i), target_parts.get(i1))) {
						similarity_count++;
					}
				}
			}
			return PercentFactory.create().percentOfInt(source_parts.size(), similarity_count);
		}

		public int size2() {
			return parts.size();
		}

		/**
		 * @return ArrayList
		 */
		public ArrayList<String> listJamos() {
			ArrayList<String> jamos = new ArrayList<String>();
			// Reads the raw word string, not parts. An empty piece adds nothing, and every other
			// piece adds one letterAt result per character index.
			ArrayList<String> words = CsvFactory.fromString(word).toList();
			for (int i1 = 0; i1 < words.size(); i1++) {
				if (StringUtils.hasContent(words.get(i1))) {
					for (int i2 = 0; i2 < words.get(i1).length(); i2++) {
						jamos.add(TextHelper.getTextOps(words.get(i1)).letterAt(i2));
					}
				}
			}
			return jamos;
		}

		/**
		 * @param strWord
		 *            String
		 * @return String
		 */
		public String addWord(String strWord) {
			// Appends to parts only. The word field is unchanged, so similarity and listJamos
			// still use the original string.
			parts.add(strWord);
			return WordListFactory2.wordList(parts).join();
		}

		/**
		 * @return ArrayList
		 */
		public ArrayList<String> getParts() {
			return parts;
		}

		/**
		 * @param limit
		 *            int
		 * @return list
		 */
		public ArrayList<ArrayList<String>> groupWordsAscending(final int limit) {
			final ArrayList<ArrayList<String>> lines = new ArrayList<ArrayList<String>>();
			// Sorts parts in place, so callers see the new order; from is a separate copy that
			// fillLine consumes.
			Collections.sort(this.parts, (a, b) -> {
				return compareDistanceLow(a, b);
			});
			ArrayList<String> from = new ArrayList<String>();
			ArrayList<String> to = new ArrayList<String>();
			for (int i = 0; i < this.parts.size(); i++) {
				from.add(this.parts.get(i));
			}
			while (from.size() != 0) {
				lines.add(fillLine(limit, from, to));
				// If nothing fit, such as a single word too long for limit, the first remaining
				// word goes into the line already added to lines. Each pass therefore removes at
				// least one word, and the loop ends.
				if (to.size() == 0)
					to.add(from.remove(0));
				to = new ArrayList<String>();
			}
			return lines;
		}

		public ArrayList<ArrayList<String>> groupWordsDescending(int limit) {
			ArrayList<ArrayList<String>> lines = new ArrayList<ArrayList<String>>();
			// Groups words the same way as groupWordsAscending, but sorts parts with the
			// descending comparison first.
			Collections.sort(this.parts, (a, b) -> {
				return compareDistanceHigh(a, b);
			});
			ArrayList<String> from = new ArrayList<String>();
			ArrayList<String> to = new ArrayList<String>();
			for (int i = 0; i < this.parts.size(); i++) {
				from.add(this.parts.get(i));
			}
			while (from.size() != 0) {
				lines.add(fillLine(limit, from, to));
				if (to.size() == 0)
					to.add(from.remove(0));
				to = new ArrayList<String>();
			}
			return lines;
		}

		public ArrayList<String> normalize() {
			// Replaces parts with the list returned by the distinct helper rather than editing it
			// in place.
			this.parts = ListUtils.getStringListHelper(this.parts).distinct();
			return this.parts;
		}

		/**
		 * @param isDesc
		 *            boolean
		 * @return list
		 */
		public ArrayList<String> sortByOrder(boolean isDesc) {
			if (isDesc) {
				Collections.sort(this.parts, (a, b) -> {
					return compareDistanceDesc(a, b);
				});
			} else {
				Collections.sort(this.parts, (a, b) -> {
					return compareDistanceAsc(a, b);
				});
			}
			return this.parts;
		}

		/**
		 * @return list
		 */
		public ArrayList<String> zigzagSort() {
			// After the sort it takes the front and then the back in turn, so sorted a, b, c, d, e
			// comes out as a, e, b, d, c. This empties parts, so later calls on this WordList see
			// no parts.
			Collections.sort(this.parts, (a, b) -> {
				return compareDistanceIndex(a, b);
			});
			ArrayList<String> list = new ArrayList<String>();
			while (this.parts.size() > 0) {
				list.add(this.parts.get(0));
				this.parts.remove(0);
				if (this.parts.size() > 0) {
					list.add(this.parts.get(this.parts.size() - 1));
					this.parts.remove(this.parts.size() - 1);
				}
			}
			return list;
		}
	}

}
