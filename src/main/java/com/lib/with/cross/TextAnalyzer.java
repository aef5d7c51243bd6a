/*
 * Counts how often each piece of each parsed token occurs across all tokens. analyze() parses the
 * text through CsvFactory into tokens and turns each token into a WordGroup holding one WordCount
 * per piece from chars(). Every count is then set to the number of equal pieces over all groups.
 * sortedGroups() orders the groups in place by key length, keeping maxCount order among equal
 * lengths.
 */
package com.lib.with.cross;

import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.TextHelper;
import com.lib.with.util.ComparableFactory;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TextAnalyzer {

	private static TextAnalyzer instance;

	public static class WordCount {
		String word;
		int count;

		public WordCount(String word) {
			this.word = word;
		}

		public WordCount(String word, int count) {
			this.word = word;
			this.count = count;
		}

		public int getCount() {
			return count;
		}

		public String getWord() {
			return word;
		}

		public void setCount(int count) {
			this.count = count;
		}

	}

	public static class WordGroup {
		String key;
		ArrayList<WordCount> counts = new ArrayList<>();

		public WordGroup(String key) {
			this.key = key;
			// Counts start at 0 until TextAnalysis sets them.
			ArrayList<String> words = TextHelper.getTextOps(key).chars();
			for (int i = 0; i < words.size(); i++) {
				counts.add(new WordCount(words.get(i)));
			}
		}

		public String describe() {
			CsvFactory.CsvList list = CsvFactory.emptyList();
			for (int i = 0; i < counts.size(); i++) {
				list.add(counts.get(i).getWord() + counts.get(i).getCount());
			}
			return key + ": " + list.getText();
		}

		/**
		 * Returns 0 for a group with no pieces.
		 */
		public int maxCount() {
			int mx = 0;
			for (int i = 0; i < counts.size(); i++) {
				if (mx < counts.get(i).getCount()) {
					mx = counts.get(i).getCount();
				}
			}
			return mx;
		}

		public ArrayList<WordCount> getCounts() {
			return counts;
		}

		public String getKey() {
			return key;
		}
	}

	public class TextAnalysis {
		ArrayList<String> tokens;
		ArrayList<WordGroup> groups = new ArrayList<>();
		ArrayList<WordCount> allCounts = new ArrayList<>();

		public ArrayList<WordGroup> getGroups() {
			return groups;
		}

		public TextAnalysis(String text) {
			tokens = CsvFactory.fromString(text).getItems();
			// A null item list leaves groups and allCounts empty.
			if (tokens == null) {
				return;
			}
			for (int i = 0; i < tokens.size(); i++) {
				groups.add(new WordGroup(tokens.get(i)));
			}
			// build all count list
			for (int i = 0; i < groups.size(); i++) {
				// allCounts holds the same WordCount objects as the groups, so setCount below
				// updates both views.
				allCounts.addAll(groups.get(i).getCounts());
			}
			// count occurrences of each word in the all list
			for (int i = 0; i < groups.size(); i++) {
				ArrayList<WordCount> wc = groups.get(i).getCounts();
				// for each word in wc, count how often it appears in the all list
				for (int j = 0; j < wc.size(); j++) {
					// The count includes the entry itself, so it is at least 1: pieces [x,y] and
					// [y,z] give x1, y2, y2, z1. The scan is quadratic in the total number of
					// pieces.
					int count = 0;
					for (int k = 0; k < allCounts.size(); k++) {
						if (StringUtil.isEqual(wc.get(j).getWord(), allCounts.get(k).getWord())) {
							count++;
						}
					}
					wc.get(j).setCount(count);
				}
			}

		}

		public ArrayList<WordGroup> sortedGroups() {
			// Both sorts are stable: the second pass sets the order by key length and keeps
			// maxCount order among equal lengths, and the same groups list is reordered and
			// returned.
			Collections.sort(groups, new Comparator<WordGroup>() {
				@Override
				public int compare(WordGroup o1, WordGroup o2) {
					return ComparableFactory.getIntPair(o1.maxCount(), o2.maxCount()).compare();
				}
			});
			Collections.sort(groups, new Comparator<WordGroup>() {
				@Override
				public int compare(WordGroup o1, WordGroup o2) {
					return ComparableFactory.getIntPair(o1.getKey().length(), o2.getKey().length()).compare();
				}
			});
			return groups;
		}
	}

	private TextAnalysis newAnalysis(String text) {
		return new TextAnalysis(text);
	}

	/**
	 * The outer instance is created lazily because TextAnalysis is an inner class and needs one to
	 * be built.
	 */
	public static TextAnalysis analyze(String text) {
		if (instance == null) {
			instance = new TextAnalyzer();
		}
		return instance.newAnalysis(text);
	}

}
