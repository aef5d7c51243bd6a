/*
 * Produces random Hangul strings and random picks from a fixed word table through a lazily created
 * singleton that hands out RandomSyllables. Each random syllable pairs one of nine consonants with
 * one of five vowels and has no final; Hangul composes it and RandomUtil draws the parts. The
 * string methods join such syllables and draw again when the result contains a listed string.
 * allSyllables lists every combination, this time with each of nine finals or none.
 */
package com.lib.with.ctil;

import com.lib.with.util.RandomUtil;
import com.lib.with.util.Logger2;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class SyllableGenerator
{
	public static final char[] consonants ={'ㄱ', 'ㄴ', 'ㄷ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅅ', 'ㅇ', 'ㅈ'};
	public static final char[] vowels = {'ㅏ','ㅓ','ㅗ','ㅜ','ㅣ'};
	public static final char[] finals ={'ㄱ', 'ㄴ', 'ㄷ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅅ', 'ㅇ', 'ㅈ'};
	public static final String words[] = {"용","봉","영","통","의","분","만","교","명","권","심","각","골","박","법","학","절","담","준","환","좌","녹","창","면","증","형","숙","행","합","극","추","궁","급","운","납","벽","별","벌","승","총","축","낙","향","야","갑","편","긴","침","접","견","항","능","십","업","윤","족","응","측","월","균","억","활","척","둔","익","곰","최","맹","융","덕","봄","품","효","객","괴","맥","율","습","답","쇄"};
	/**
	 * Created on first use; RandomSyllables is an inner class and needs this enclosing instance.
	 */
	private static SyllableGenerator instance;
	private SyllableGenerator()
	{
		;
	}
	private RandomSyllables newGenerator()
	{
		return new RandomSyllables();
	}
	public static RandomSyllables getGenerator()
	{
		if(instance == null)
			instance = new SyllableGenerator();
		return instance.newGenerator();
	}
	public class RandomSyllables
	{
    	private RandomSyllables()
		{
			;
		}
		private String randomConsonant()
		{
			return String.valueOf(consonants[RandomUtil.getGenerator().nextInt(consonants.length)]);
		}
		private String randomVowel()
		{
			return String.valueOf(vowels[RandomUtil.getGenerator().nextInt(vowels.length)]);
		}
		private String randomSyllable()
		{
			return Hangul.syllableFromParts(randomConsonant(), randomVowel(), "").getText();
		}
		/**
		 * n counts syllables; zero or less gives an empty string.
		 */
		public String randomString(int n)
		{
			String out = "";
			for(int i = 0; i<n; i++)
				out += randomSyllable();
			return out;
		}
		/**
		 * Draws the whole string again until no non-empty entry of the list occurs in it; an empty
		 * list, or one with only empty entries, accepts the first draw. The number of draws has no
		 * bound, so if every string of this length contains some entry, the loop never ends.
		 */
		public String randomNotContaining(int length, ArrayList<String> in)
		{
			String out = "";
			out = randomString(length);
			boolean match = true;
			while(match)
			{
				if(in.size() == 0)
					match = false;
				for(int i = 0; i<in.size(); i++)
				{
					if(StringUtils.isNotEmpty(in.get(i)) && out.contains(in.get(i)))
					{
						match = true;
						break;
					}
					// match is reset for each entry checked, so it stays true only after the
					// break.
					match = false;
				}
				if(match)
					out = randomString(length);
			}
			return out;
		}
		public String generate(int length, ArrayList<String> in)
		{
			return randomNotContaining(length, in);
		}
		/**
		 * Two passes over the list; in each pass the string is replaced by a new random one, of
		 * random length, whenever it contains the current entry.
		 */
		public String randomAvoiding(ArrayList<String> in)
		{
			String out = "";
			out = randomString(RandomUtil.getGenerator().nextIntBetween(2,7));
			for(int i = 0; i<in.size(); i++)
			{
				if(out.contains(in.get(i)))
					out = randomString(RandomUtil.getGenerator().nextIntBetween(2,7));
			}
			for(int i = 0; i<in.size(); i++)
			{
				if(out.contains(in.get(i)))
					out = randomString(RandomUtil.getGenerator().nextIntBetween(2,7));
			}
			return out;
		}
		public String randomWord()
		{
			int n = RandomUtil.getGenerator().nextInt(words.length);
			return words[n];
		}
		/**
		 * 9 consonants × 5 vowels × 10 final choices (nine finals plus none, the k ==
		 * finals.length case) give 450 syllables, each also logged through Logger2.error.
		 */
		public ArrayList<String> allSyllables()
		{
			ArrayList<String> out = new ArrayList<String>();
			for(int i = 0; i<consonants.length; i++)
			{
				for(int j = 0; j<vowels.length; j++)
				{
					for(int k = 0; k<finals.length+1; k++)
					{
						String finalStr;
						if(k == finals.length)
							finalStr = "";
						else
							finalStr = String.valueOf(finals[k]);
						String composed = Hangul.syllableFromParts(String.valueOf(consonants[i]), String.valueOf(vowels[j]), finalStr).getText();
						out.add(composed);
						Logger2.error(composed);
					}
				}
			}
			return out;
		}
		/**
		 * Empty input counts as a match; empty list entries are skipped.
		 */
		public boolean matchesAny(String in, ArrayList<String> list)
		{
			if(StringUtils.isEmpty(in))
				return true;
			for(int i = 0; i< list.size(); i++)
			{
				if(StringUtils.isNotEmpty(list.get(i)) && in.contains(list.get(i)))
					return true;
			}
			return false;
		}
	}
}
