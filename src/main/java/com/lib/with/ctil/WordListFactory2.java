package com.lib.with.ctil;

import java.util.ArrayList;

public class WordListFactory2
{
	private static WordListFactory2 instance;
	private WordListFactory2()
	{
		;
	}
	private WordList newWordList(ArrayList<String> in)
	{
		return new WordList(in);
	}
	public static WordList wordList(ArrayList<String> in)
	{
		if(instance == null)
			instance = new WordListFactory2();
		return instance.newWordList(in);
	}
	public class WordList
	{
		private ArrayList<String> words;
		private WordList(ArrayList<String> in)
		{
			if(in == null)
				words = new ArrayList<String>();
			else
				words = in;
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
		public WordList removeAll(ArrayList<String> in)
		{
			words.removeAll(in);
			return this;
		}
	}
}
