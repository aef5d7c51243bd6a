/*
 * Builds strings from a list of words and answers questions about it. The static combine lazily
 * creates one shared WordCombiner, the enclosing instance the inner WordGroup needs. It wraps the
 * caller's list itself, so later edits to that list show through. WordGroup concatenates ordered
 * selections of 2 to 6 distinct list positions and counts how often each entry's text appears in
 * the list, sorting by that count. It also runs substring checks through StringUtil.
 */
package com.lib.with.ctil;

import com.lib.with.util.ComparableFactory;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class WordCombiner
{

	private static WordCombiner instance;

	private WordGroup newGroup(ArrayList<String> list)
	{
		return new WordGroup(list);
	}

	public static WordGroup combine(ArrayList<String> list)
	{
		if (instance == null)
		{
			instance = new WordCombiner();
		}

		return instance.newGroup(list);
	}

	/**
	 * Pairs a word with a running tally. countMatch and increment raise the tally by one, and
	 * setCount overwrites it.
	 */
	public static class WordCount
	{
		String word;
		int count = 0;

		public WordCount(String text)
		{
			word = text;
		}

		public void countMatch(String other)
		{
			if (StringUtil.isEqual(word, other))
			{
				count++;
			}
		}

		public int getCount()
		{
			return count;
		}

		public String getWord()
		{
			return word;
		}

		public boolean matchesWord(String other)
		{
			return StringUtil.isEqual(word, other);
		}

		public void increment()
		{
			count++;
		}

		public void setCount(int value)
		{
			count = value;
		}
	}

	public class WordGroup
	{
		private ArrayList<String> words;

		public WordGroup(ArrayList<String> list)
		{
			words = list;
		}

		/**
		 * Produces every ordered pair of different positions, so n words give n*(n-1) strings: [a,
		 * b, c] gives ab, ac, ba, bc, ca and cb. Positions, not values, must differ, so a repeated
		 * word yields repeated strings.
		 */
		private void addPairs(ArrayList<String> out)
		{
			for (int i = 0; i < words.size(); i++)
			{
				for (int j = 0; j < words.size(); j++)
				{
					if (i == j)
					{
						continue;
					}
					out.add(words.get(i) + words.get(j));
				}
			}
		}

		/**
		 * Produces ordered triples of distinct positions, n*(n-1)*(n-2) strings. The loops still
		 * visit all n^3 index combinations and skip those with a repeat.
		 */
		private void addTriples(ArrayList<String> out)
		{
			for (int i = 0; i < words.size(); i++)
			{
				for (int j = 0; j < words.size(); j++)
				{
					for (int k = 0; k < words.size(); k++)
					{
						if (i == j || j == k || i == k)
						{
							continue;
						}
						out.add(words.get(i) + words.get(j) + words.get(k));
					}
				}
			}
		}

		/**
		 * The condition tests all six index pairs, which leaves n!/(n-4)! strings.
		 */
		private void addQuads(ArrayList<String> out)
		{
			for (int i = 0; i < words.size(); i++)
			{
				for (int j = 0; j < words.size(); j++)
				{
					for (int k = 0; k < words.size(); k++)
					{
						for (int l = 0; l < words.size(); l++)
						{
							if (i == j || j == k || i == k || i == l || j == l || k == l)
							{
								continue;
							}
							out.add(words.get(i) + words.get(j) + words.get(k) + words.get(l));
						}
					}
				}
			}
		}

		/**
		 * Uses ten pair tests for five positions, so 5 words give 120 strings.
		 */
		private void addQuintuples(ArrayList<String> out)
		{
			for (int i = 0; i < words.size(); i++)
			{
				for (int j = 0; j < words.size(); j++)
				{
					for (int k = 0; k < words.size(); k++)
					{
						for (int l = 0; l < words.size(); l++)
						{
							for (int m = 0; m < words.size(); m++)
							{
								if (i == j || j == k || i == k || i == l || j == l || k == l || i == m || j == m || k == m || l == m)
								{
									continue;
								}
								out.add(words.get(i) + words.get(j) + words.get(k) + words.get(l) + words.get(m));
							}
						}
					}
				}
			}
		}

		/**
		 * Uses fifteen pair tests. The loops run n^6 times, a million for 10 words, to produce
		 * 151200 strings.
		 */
		private void addSextuples(ArrayList<String> out)
		{
			for (int i = 0; i < words.size(); i++)
			{
				for (int j = 0; j < words.size(); j++)
				{
					for (int k = 0; k < words.size(); k++)
					{
						for (int l = 0; l < words.size(); l++)
						{
							for (int m = 0; m < words.size(); m++)
							{
								for (int n = 0; n < words.size(); n++)
								{
									if (i == j || j == k || i == k || i == l || j == l || k == l || i == m || j == m || k == m || l == m || i == n || j == n || k == n || l == n || m == n)
									{
										continue;
									}
									out.add(words.get(i) + words.get(j) + words.get(k) + words.get(l) + words.get(m) + words.get(n));
								}
							}
						}
					}
				}
			}
		}

		/**
		 * Creates one WordCount per position, so duplicate words produce duplicate entries. Each
		 * count is how many positions hold an equal word. With skipSelf the entry's own position
		 * is skipped, so a word that occurs once counts 0 rather than 1. Example: [b, a, b]
		 * without skipSelf gives counts b=2, a=1, b=2. The list is sorted by word and then by
		 * count. Collections.sort is stable, so entries the count comparator treats as equal keep
		 * their order from the word sort.
		 */
		public ArrayList<WordCount> sortedCounts(boolean ascending, boolean skipSelf)
		{
			ArrayList<WordCount> counts = new ArrayList<WordCount>();
			for (int i = 0; i < words.size(); i++)
			{
				counts.add(new WordCount(words.get(i)));
			}
			for (int i = 0; i < counts.size(); i++)
			{
				for (int j = 0; j < words.size(); j++)
				{
					if (skipSelf && i == j)
					{
						continue;
					}
					counts.get(i).countMatch(words.get(j));
				}
			}
			Collections.sort(counts, new Comparator<WordCount>()
			{
				public int compare(WordCount first, WordCount second)
				{
					return ComparableFactory.getStringPair(first.getWord(), second.getWord()).ascending();
				}
			});
			Collections.sort(counts, ascending ?
					new Comparator<WordCount>()
					{
						public int compare(WordCount first, WordCount second)
						{
							return ComparableFactory.getIntPair(first.getCount(), second.getCount()).ascending();
						}
					}
					: new Comparator<WordCount>()
					{
						public int compare(WordCount first, WordCount second)
						{
							return ComparableFactory.getIntPair(first.getCount(), second.getCount()).descending();
						}
					});
			return counts;
		}

		/**
		 * Adds one entry per character position, in list order and then text order, read through
		 * TextHelper's letterAt. The size of the result equals the sum of the word lengths.
		 */
		public ArrayList<String> getChars()
		{
			ArrayList<String> chars = new ArrayList<String>();
			for (int i = 0; i < words.size(); i++)
			{
				for (int j = 0; j < words.get(i).length(); j++)
				{
					chars.add(TextHelper.getTextOps(words.get(i)).letterAt(j));
				}
			}
			return chars;
		}

		/**
		 * Returns just the words in sortedCounts' order, duplicates included.
		 */
		public ArrayList<String> getSortedWords(boolean ascending, boolean skipSelf)
		{
			ArrayList<WordCount> counts = sortedCounts(ascending, skipSelf);
			ArrayList<String> sorted = new ArrayList<String>();
			for (int i = 0; i < counts.size(); i++)
			{
				sorted.add(counts.get(i).getWord());
			}
			return sorted;
		}

		public String concatenate()
		{
			// Joins the words in list order with no separator; an empty list gives an empty
			// string.
			String allWords = "";
			for (int i = 0; i < words.size(); i++)
			{
				allWords += words.get(i);
			}
			return allWords;
		}

		/**
		 * Adds pairs, then triples and so on up to six, each size only when the list has at least
		 * that many words. Lists longer than six still stop at six-word strings. Example: 3 words
		 * give 6 pairs plus 6 triples, 12 strings. With fewer than 2 words the result is empty.
		 */
		public ArrayList<String> generateAll()
		{
			ArrayList<String> combos = new ArrayList<String>();
			if (words.size() >= 2)
			{
				addPairs(combos);
			}
			if (words.size() >= 3)
			{
				addTriples(combos);
			}
			if (words.size() >= 4)
			{
				addQuads(combos);
			}
			if (words.size() >= 5)
			{
				addQuintuples(combos);
			}
			if (words.size() >= 6)
			{
				addSextuples(combos);
			}
			return combos;
		}

		/**
		 * Searches the joined text, so a match may span a word boundary: [ab, cd] contains bc.
		 */
		public boolean containsText(String text)
		{
			if (concatenate().contains(text))
			{
				return true;
			}
			return false;
		}

		/**
		 * Visits every ordered pair of different positions, so StringUtil.contains is tried with
		 * each word in both roles. It returns true at the first hit, and false when there are
		 * fewer than two words.
		 */
		public boolean hasRepeatedWord()
		{
			for (int i = 0; i < words.size(); i++)
			{
				for (int j = 0; j < words.size(); j++)
				{
					if (i == j)
					{
						continue;
					}
					if (StringUtil.contains(words.get(j), words.get(i)))
					{
						return true;
					}
				}
			}
			return false;
		}

		/**
		 * Returns true at the first position where StringUtil.contains(word, text) holds; an empty
		 * list gives false.
		 */
		public boolean matchesAnyWord(String text)
		{
			for (int i = 0; i < words.size(); i++)
			{
				if (StringUtil.contains(words.get(i), text))
				{
					return true;
				}
			}
			return false;
		}

		/**
		 * Runs the same test in the same order as matchesAnyWord, with the list word passed first
		 * and text second; an empty list gives false.
		 */
		public boolean containsAnyWord(String text)
		{
			for (int i = 0; i < words.size(); i++)
			{
				if (StringUtil.contains(words.get(i), text))
				{
					return true;
				}
			}
			return false;
		}
	}

}
