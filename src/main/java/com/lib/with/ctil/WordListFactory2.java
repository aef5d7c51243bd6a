package com.lib.with.ctil;

import java.util.ArrayList;

public class WordListFactory2
{
	private WordListFactory2()
	{
		;
	}
	public static WordListFactory.WordList wordList(ArrayList<String> in)
	{
		return WordListFactory.of(in);
	}
}
