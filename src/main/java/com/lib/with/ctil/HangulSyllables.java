/*
 * Holds fixed tables of Korean jamo and two helpers made through a lazily created singleton.
 * JamoPool checks that every syllable of a text uses only consonants and vowels from a subset of
 * those tables. WordMatcher is set up from a word list, with a head syllable and a tail syllable
 * taken from neighbouring entries around the last non-empty one. accept then builds the head and
 * tail one jamo at a time, and finish takes the last jamo back. The Hangul class splits and
 * composes the syllables for both.
 */
package com.lib.with.ctil;

import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class HangulSyllables
{
	/**
	 * Created on first use; JamoPool and WordMatcher are inner classes and need this enclosing
	 * instance.
	 */
	private static HangulSyllables instance;
	public static final String[] blankFive = {"", "", "", "", ""};
	public static final String[] initialsSetB =   {"ㅂ", "ㅈ", "ㄷ", "ㄱ", "ㅅ"};
	public static final String[] vowelsSetC = {"ㅛ", "ㅕ", "ㅑ", "ㅐ", "ㅔ"};
	public static final String[] blankSetD = {"", "", "", "", ""};
	public static final String[] initialsSetE = {"ㅁ", "ㄴ", "ㅇ", "ㄹ", "ㅎ"};
	public static final String[] vowelsSetF = {"ㅗ", "ㅓ", "ㅏ", "ㅣ"};
	public static final String[] blankSetG = {"", "", "", ""};
	public static final String[] finalsSetH = {"ㅋ", "ㅌ", "ㅊ", "ㅍ"};
	public static final String[] vowelsSetI = {"ㅠ", "ㅜ", "ㅡ"};
	public static final String[] blankSetJ = {"", "", ""};
	public static final String[] initialsSetK = {"ㅃ", "ㅉ", "ㄸ", "ㄲ", "ㅆ"};
	public static final String[] blankSetL = {"", "", "", ""};
	public static final String[] blankSetM = {"", "", ""};
	public static final String[] mixedSetN = {"", "", "", "ㅒ", "ㅖ"};
	public static final String[] mixedSetO = {"", "", "ㅘ", "ㅙ", "ㅚ"};
	public static final String[] finalsSetP = {"ㅝ", "ㅞ", "ㅟ", "ㅢ"};
	public static final String[] doubledSetQ = {"ㄲ", "ㄸ", "ㅃ", "ㅆ", "ㅉ"};
	public static final String[] finalsSetR = {"ㄺ", "ㄻ", "ㄼ", "ㅀ"};
	public static final String[] mixedSetS = {"ㅄ", "ㄳ", "ㄵ"};
	public static final String[] mixedSetT = {"ㅘ", "ㅙ", "ㅚ", "ㅐ", "ㅔ"};
	public static final String[] vowelsSetU = {"ㅗ", "ㅓ", "ㅏ", "ㅣ"};
	public static final String[] finalsSetV = {"ㅝ", "ㅞ", "ㅟ"};
	public static final String[] vowelsSetW = {"ㅢ", "ㅜ", "ㅡ"};
	public static final String[] finalsSetX = {"ㄺ", "ㄻ", "ㄼ", "ㅀ"};
	public static final String[] mixedSetY = {"ㅄ", "ㄳ", "ㄵ"};

	private HangulSyllables()
	{
		;
	}
	private WordMatcher newMatcher(ArrayList<String> in, boolean forward)
	{
		return new WordMatcher(in, forward);
	}
	private JamoPool newPool(String in)
	{
		return new JamoPool(in);
	}

	public static JamoPool poolOf(String in)
	{
		if(instance == null)
			instance = new HangulSyllables();
		return  instance.newPool(in);
	}
	public static WordMatcher matcherForward(ArrayList<String> in)
	{
		if(instance == null)
			instance = new HangulSyllables();
		// Passes false as the backward flag, so the forward branch of the list constructor runs.
		return instance.newMatcher(in, false);
	}
	public static WordMatcher matcherBackward(ArrayList<String> in)
	{
		if(instance == null)
			instance = new HangulSyllables();
		return instance.newMatcher(in, true);
	}

	/**
	 * Consonants come from sets B, E and H (fifteen in all) and vowels from sets C, F and I
	 * (twelve); both lists are built again for each pool.
	 */
	public class JamoPool
	{
		ArrayList<String> initials = new ArrayList<String>();
		ArrayList<String> finals = new ArrayList<String>();
		String text;

		public JamoPool(String in)
		{
			text = in;
			for(int i = 0; i< initialsSetB.length; i++)
			{
				initials.add(initialsSetB[i]);
			}
			for(int i = 0; i< initialsSetE.length; i++)
			{
				initials.add(initialsSetE[i]);
			}
			for(int i = 0; i< finalsSetH.length; i++)
			{
				initials.add(finalsSetH[i]);
			}
			for(int i = 0; i< vowelsSetC.length; i++)
			{
				finals.add(vowelsSetC[i]);
			}
			for(int i = 0; i< vowelsSetF.length; i++)
			{
				finals.add(vowelsSetF[i]);
			}
			for(int i = 0; i< vowelsSetI.length; i++)
			{
				finals.add(vowelsSetI[i]);
			}
		}
		/**
		 * Returns false at the first syllable whose initial is missing or not in the consonant
		 * list, whose final is present but not in that same consonant list, or whose medial is
		 * missing or not in the vowel list; an empty text returns true.
		 */
		public boolean isComplete()
		{
		    	for(int i = 0; i<text.length(); i++)
		    	{
		        	Hangul.JamoParts parts = Hangul.syllable(TextHelper.getTextOps(text).charAt(i)).toParts();
		
		        	//         first consonant
		        	if(!StringUtils.isNotEmpty(parts.initial()) || !StringUtil.listContains(initials, parts.initial()))
		                	return false;
		        	//         final consonant
		        	if(StringUtils.isNotEmpty(parts.finalJamo()))
		            	if(!StringUtil.listContains(initials, parts.finalJamo()))
		                	return false;
		        	//         vowel
		        	if(!StringUtils.isNotEmpty(parts.medial()) || !StringUtil.listContains(finals, parts.medial()))
		                	return false;
		    	}
		    	return true;
		}
    }
	public class WordMatcher
	{
    	String head = "";
		String tail = "";

		String headInitial;
		String headMedial;
		String headFinal;

		String tailInitial;
		String tailMedial;
		String tailFinal;
		//  index of the last non-empty entry in the provided ArrayList
		int matchIndex = -1;
		//  index of the entry that follows matchIndex
		int nextIndex = -1;
		//  set to true when the last word in the word list has been reached
		boolean finished;

		private WordMatcher(String in, boolean last)
		{
			finished = last;
			if(in.length() >= 1)
			{
				Hangul.Syllable str = Hangul.syllable(TextHelper.getTextOps(in).firstChar());
				head = str.getText();
				headInitial = str.initialString();
				headMedial = str.medialString();
				headFinal = str.finalString();
			}
			if(in.length() >= 2)
			{
				Hangul.Syllable str = Hangul.syllable(TextHelper.getTextOps(in).last());
				tail = str.getText();
				tailInitial = str.initialString();
				tailMedial = str.medialString();
				tailFinal = str.finalString();
			}
		}
		/**
		 * Example with four entries where only entries 0 and 1 are non-empty: matchIndex ends at
		 * 1. Backward then takes the head from entry 0 and the tail from entry 1, with nextIndex
		 * 1; forward takes the head from entry 1 and sets nextIndex to 2. With no non-empty entry
		 * the head stays empty, and forward also sets matchIndex to 0.
		 */
		private WordMatcher(ArrayList<String> in, boolean backward)
		{
			//
			//	which strings have been tried?
			//	find the index of the last one tried
			//	matchIndex = -1 means nothing has been tried yet
			//
			
			for(int i = 0; i<in.size(); i++)
			{
				if(StringUtils.isNotEmpty(in.get(i)))
					matchIndex = i;
			}
			if(backward)
			{
				if(matchIndex == 0)
				{
					// out of strings to match
					setHead(in.get(matchIndex));
					return;
				}
				// Only -1 reaches here, when no entry is non-empty, so head and tail stay empty.
				if(matchIndex <= 0)
					return;
				nextIndex = matchIndex;
				matchIndex -= 1;
				setHead(in.get(matchIndex));
				this.setTail(in.get(nextIndex));
			}
			else
			{
				if(matchIndex < 0)
				{
					matchIndex = 0;
					return;
				}
				if(matchIndex == in.size()-1)
				{
					// out of strings to match
					setHead(in.get(matchIndex));
					finished = true;
					return;
				}
				//
				//	initialize the (head, tail) to the next two strings to try
				//
				setHead(in.get(matchIndex));
				nextIndex = matchIndex + 1;
				this.setTail(in.get(nextIndex));
			}
		}
		/**
		 * Only the first character of the entry is used, split into its text and its three jamo
		 * strings; setTail does the same for the tail.
		 */
		private void setHead(String in)
		{
			Hangul.Syllable str = Hangul.syllable(TextHelper.getTextOps(in).firstChar());
			head = str.getText();
			headInitial = str.initialString();
			headMedial = str.medialString();
			headFinal = str.finalString();
		}
		private void setTail(String in)
		{
			Hangul.Syllable str = Hangul.syllable(TextHelper.getTextOps(in).firstChar());
			tail = str.getText();
			tailInitial = str.initialString();
			tailMedial = str.medialString();
			tailFinal = str.finalString();
		}

		/**
		 * A small state machine over the head, then the tail. With an empty head, only a consonant
		 * is taken, as a bare initial; a vowel then becomes the head's medial and a further
		 * consonant its final. Once the head is a full syllable and finished is false, one more
		 * jamo starts the tail, and after that every call returns false. Example: ㄱ, ㅏ, ㄴ build 간;
		 * a following ㅏ moves ㄴ across, leaving head 가 and tail 나.
		 */
		public boolean accept(String in)
		{
			// True when Hangul reports an initial or a final in the input; any other input is
			// handled as a vowel.
			boolean isConsonant = Hangul.syllable(in).containsInitial() || Hangul.syllable(in).containsFinal();
			//	nothing is matched yet: only a consonant can start the head
			if(!StringUtils.isNotEmpty(head))
			{
				if(isConsonant)
				{
					head = in;
					headInitial = in;
					headMedial = "";
					headFinal = "";
					return true;
				}
			}
			//	head holds something, tail is still empty
			else if(StringUtils.isNotEmpty(head) && !StringUtils.isNotEmpty(tail))
			{
				Hangul.Syllable str;
				if(StringUtils.isNotEmpty(headInitial) && !StringUtils.isNotEmpty(headMedial) && !StringUtils.isNotEmpty(headFinal))
				{
					//	head has only an initial: a vowel becomes its medial
					if(isConsonant)
						return false;
					str = Hangul.syllableFromParts(headInitial, in, null);
					headMedial = in;
				}
				else
				{
					// Entered unless the head has an initial and a medial but no final; inside,
					// only a full syllable on an unfinished matcher can go on, by starting the
					// tail.
					if(!StringUtils.isNotEmpty(headInitial) || !StringUtils.isNotEmpty(headMedial) || StringUtils.isNotEmpty(headFinal))
					{
						//	head is a full syllable: start the tail
						if(StringUtils.isNotEmpty(headInitial) && StringUtils.isNotEmpty(headMedial) && StringUtils.isNotEmpty(headFinal)
								&& !this.finished)
						{
							if(isConsonant)
							{
								tailInitial = in;
								tail = Hangul.syllableFromParts(in, null, null).getText();
							}
							else
							{
								//	the head's final moves over as the tail's initial
								tailInitial = headFinal;
								tail = Hangul.syllableFromParts(tailInitial, in, null).getText();
								tailMedial = in;
								headFinal = "";
								head = Hangul.syllableFromParts(headInitial, headMedial, "").getText();
							}
							return true;
						}
						return false;
					}
					//	head has initial and medial: a consonant becomes its final
					if(!isConsonant)
						return false;
					str = Hangul.syllableFromParts(headInitial, headMedial, in);
					headFinal = in;
				}
				head = str.getText();
				return true;
			}
			return false;
	    }
	    /**
	     * Undoes the latest accept step. With no tail, a bare initial clears the head, and a head
	     * with a medial or a final drops the last of them from its text. With a tail, a bare tail
	     * initial clears the tail; a tail with a medial and no final either shrinks to its initial
	     * while the head still has a final, or else hands its initial back to the head as a final,
	     * so head 가 and tail 나 become head 간 and an empty tail. A full tail drops its final.
	     * Returns false when the head is empty or the parts fit none of these shapes.
	     */
	    public boolean finish()
	    {
	    	//  take back the last jamo of the syllable being built
	        if(StringUtils.isNotEmpty(head) && !StringUtils.isNotEmpty(tail))
	        {
	        	if(StringUtils.isNotEmpty(headInitial) && !StringUtils.isNotEmpty(headMedial) && !StringUtils.isNotEmpty(headFinal))
	        	{
	        		head = "";
	        		return true;
	        	}
	        	else if(StringUtils.isNotEmpty(headInitial) && StringUtils.isNotEmpty(headMedial) && !StringUtils.isNotEmpty(headFinal))
	        	{
	        		head = Hangul.syllableFromParts(headInitial, null, null).getText();
	        		return true;
	        	}
	        	else if(StringUtils.isNotEmpty(headInitial) && StringUtils.isNotEmpty(headMedial) && StringUtils.isNotEmpty(headFinal))
	        	{
	        		head = Hangul.syllableFromParts(headInitial, headMedial, null).getText();
	        		return true;
	        	}
	        }
	        else if(StringUtils.isNotEmpty(head) && StringUtils.isNotEmpty(tail))
	        {
	        	if(StringUtils.isNotEmpty(tailInitial) && !StringUtils.isNotEmpty(tailMedial) && !StringUtils.isNotEmpty(tailFinal))
	        	{
	        		tail = "";
	        		return true;
	        	}
	        	else if(StringUtils.isNotEmpty(tailInitial) && StringUtils.isNotEmpty(tailMedial) && !StringUtils.isNotEmpty(tailFinal))
	        	{
        			if(StringUtils.isNotEmpty(headFinal))
        				tail = Hangul.syllableFromParts(tailInitial, null, null).getText();
        			else
        			{
        				//	the tail's initial goes back to the head as its final
        				headFinal = tailInitial;
        				head = Hangul.syllableFromParts(headInitial, headMedial, headFinal).getText();
        				tailInitial = "";
        				tail = "";
        			}
	        		return true;
	        	}
	        	else if(StringUtils.isNotEmpty(tailInitial) && StringUtils.isNotEmpty(tailMedial) && StringUtils.isNotEmpty(tailFinal))
	        	{
        			tail = Hangul.syllableFromParts(tailInitial, tailMedial, null).getText();
	        		return true;
	        	}
	        }
	    	return false;
	    }
		/**
		 * Stays -1 only for a backward matcher whose list has no non-empty entry; the forward
		 * branch sets it to 0 in that case.
		 */
		public int getMatchIndex()
		{
			return matchIndex;
		}
		/**
		 * Stays -1 when no tail entry was chosen: backward with matchIndex 0 or no entries, or
		 * forward with no entries or at the last entry.
		 */
		public int getNextIndex()
		{
			return nextIndex;
		}
		//
		//	*getter* METHODS
		//
		public String getHead(){
			return head;
		}
		public String getTail(){
			return tail;
		}
	}
}
