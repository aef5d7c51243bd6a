/*
 * Wraps a list of words in a WordList, made through a lazily created singleton, and derives new
 * lists from it: the words themselves, all ordered pairs and triples of them joined together, and
 * their letters, plus one text joined through CsvFactory. add and removeAll change the wrapped
 * list in place and return the WordList for chaining.
 */
package com.lib.with.ctil;

import com.lib.with.util.Logger2;

import java.util.ArrayList;

public class WordListFactory
{
	private static WordListFactory instance;
	private WordListFactory()
	{
		;
	}
	private WordList newWordList(ArrayList<String> in)
	{
		return new WordList(in);
	}
	public static WordList of(ArrayList<String> in)
	{
		if(instance == null)
			instance = new WordListFactory();
		return instance.newWordList(in);
	}
	public class WordList
	{
		/**
		 * Holds the caller's list itself when one is given, so changes made through add or
		 * removeAll show in that list, and the other way round; null starts an empty list.
		 */
		private ArrayList<String> words;
		private WordList(ArrayList<String> in)
		{
			if(in == null)
				words = new ArrayList<String>();
			else
				words = in;
		}
		public WordList add(String in)
		{
			words.add(in);
			return this;
		}
		/**
		 * Returns the wrapped list itself, after logging each word with the two lengths.
		 */
		public ArrayList<String> getWords(int minLength, int maxLength)
		{
			for(int i = 0; i< words.size(); i++)
				Logger2.error("\t"+minLength+"\t"+maxLength+"\t"+words.get(i)+"\t");
			Logger2.info("getWord1List", words.size());
			return words;
		}
		/**
		 * Every ordered pair, a word with itself included: words a and b give aa, ab, ba and bb,
		 * so n words give n*n entries, each also logged.
		 */
		public ArrayList<String> getPairs(int minLength, int maxLength)
		{
			
			ArrayList<String> in = new ArrayList<String>();
			int length = 0;
			for(int i = 0; i< words.size(); i++)
			{
				for(int j = 0; j<words.size(); j++)
				{
					in.add(words.get(i) + words.get(j));
					length++;
					Logger2.error("\t"+minLength+"\t"+maxLength+"\t"+words.get(i) + words.get(j) + "\t");
				}
			}
			
			Logger2.info("getWord2List", length);
			return in;
		}
		/**
		 * Same pattern with three words, giving n*n*n entries; 3 words give 27.
		 */
		public ArrayList<String> getTriples(int minLength, int maxLength)
		{
			ArrayList<String> in = new ArrayList<String>();
			int length = 0;
			for(int i = 0; i< words.size(); i++)
			{
				for(int j = 0; j<words.size(); j++)
				{
					for(int k = 0; k<words.size(); k++)
					{
			
					in.add(words.get(i) + words.get(j) + words.get(k));
					length++;
					Logger2.error("\t"+minLength+"\t"+maxLength+"\t"+words.get(i) + words.get(j) + words.get(k) + "\t");
					}
				}
			}
			
			Logger2.info("word3List", length);
			return in;
		}
		public ArrayList<String> getItems()
		{
			return words;
		}
		// every letter of every word, repeats included
		public ArrayList<String> letters()
		{
			ArrayList<String> out = new ArrayList<String>();
			for(int i = 0; i < words.size(); i++)
				out.addAll(TextHelper.getTextOps(words.get(i)).chars());
			return out;
		}
		/**
		 * Keeps the first occurrence of each letter, in reading order; the contains check makes
		 * this quadratic in the number of letters.
		 */
		public ArrayList<String> distinctLetters()
		{
			ArrayList<String> out = new ArrayList<String>();
			ArrayList<String> all = letters();
			for(int i = 0; i < all.size(); i++)
				if(!out.contains(all.get(i)))
					out.add(all.get(i));
			return out;
		}
		public String join()
		{
			return CsvFactory.fromList(words).getText();
		}
		/**
		 * ArrayList.removeAll drops every element equal to one in the given list, so duplicates go
		 * too.
		 */
		public WordList removeAll(ArrayList<String> in)
		{
			words.removeAll(in);
			return this;
		}
	}
}
