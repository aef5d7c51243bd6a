/*
 * Builds text from a list of strings by grouping runs classed as initial, vowel and final into
 * syllables through Hangul.syllableFromParts, and offers lookups that fold two consonants into one
 * code point. The static create and ofList methods share one factory made on first use, which the
 * inner composer class needs. compose reads the list given to ofList and classifies each entry
 * with isVowel, isInitialConsonant and isFinalConsonant. These compare the first char against the
 * Hangul tables. The consonant-pair methods work only on their arguments and need no list.
 */
package com.lib.with.ctil;

import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class JamoCompositionFactory {
	private static JamoCompositionFactory instance = null; 
	private JamoCompositionFactory(){}

	private JamoComposer newEmpty() {
		return new JamoComposer();
	}
	
	private JamoComposer fromList(ArrayList<String> list) {
		return new JamoComposer(list);
	}

	public static JamoComposer create() {
		if(instance ==null ) {instance = new JamoCompositionFactory();}
		return instance.newEmpty();
	}
	
	public static JamoComposer ofList(ArrayList<String> list) {
		if(instance ==null ) {instance = new JamoCompositionFactory();}
		return instance.fromList(list);
	}

	public class JamoComposer{
		/**
		 * Set only by the list constructor; create leaves it null, so compose is usable only on
		 * composers from ofList.
		 */
		private ArrayList<String> jamos;
		private JamoComposer(){
		}
		private JamoComposer(ArrayList<String> list){
			this.jamos =list;
		}
		/**
		 * Maps a pair of identical consonants from a fixed set of five to one doubled code point;
		 * any other pair gives null.
		 */
		public String doubleConsonant(String c1,String c2) {
			if(StringUtils.isNotEmpty(c1) && StringUtils.isNotEmpty(c2)) {
				if(c1.equals("\u3131") && c2.equals("\u3131")) {
					return "\u3132";
				}
				else if(c1.equals("\u3137") && c2.equals("\u3137")) {
					return "\u3138";
				}
				else if(c1.equals("\u3142") && c2.equals("\u3142")) {
					return "\u3143";
				}
				else if(c1.equals("\u3145") && c2.equals("\u3145")) {
					return "\u3146";
				}
				else if(c1.equals("\u3148") && c2.equals("\u3148")) {
					return "\u3149";
				}			
			}
			return null;
		}
		/**
		 * Matches thirteen ordered pairs, two of them shared with doubleConsonant; order counts,
		 * as only the listed first-then-second order matches, and an unmatched pair gives null.
		 */
		public String combineConsonants(String consonant1,String consonant2) {
			if(StringUtils.isNotEmpty(consonant1) && StringUtils.isNotEmpty(consonant2)) {
				if(consonant1.equals("\u3131") && consonant2.equals("\u3131")) {
					return "\u3132";
				}
				else if(consonant1.equals("\u3131") && consonant2.equals("\u3145")) {
					return "\u3133";
				}
				else if(consonant1.equals("\u3134") && consonant2.equals("\u3148")) {
					return "\u3135";
				}
				else if(consonant1.equals("\u3134") && consonant2.equals("\u314e")) {
					return "\u3136";
				}
				else if(consonant1.equals("\u3139") && consonant2.equals("\u3131")) {
					return "\u313a";
				}
				else if(consonant1.equals("\u3139") && consonant2.equals("\u3141")) {
					return "\u313b";
				}
				else if(consonant1.equals("\u3139") && consonant2.equals("\u3142")) {
					return "\u313c";
				}
				else if(consonant1.equals("\u3139") && consonant2.equals("\u3145")) {
					return "\u313d";
				}
				else if(consonant1.equals("\u3139") && consonant2.equals("\u314c")) {
					return "\u313e";
				}
				else if(consonant1.equals("\u3139") && consonant2.equals("\u314d")) {
					return "\u313f";
				}
				else if(consonant1.equals("\u3139") && consonant2.equals("\u314e")) {
					return "\u3140";
				}
				else if(consonant1.equals("\u3142") && consonant2.equals("\u3145")) {
					return "\u3144";
				}
				else if(consonant1.equals("\u3145") && consonant2.equals("\u3145")) {
					return "\u3146";
				}
			}
			
			return null;
		}
		// walks the jamos backwards, composing initial + vowel (+ final) runs into syllables
		public String compose() {
			// Walking from the end lets a consonant right before a vowel be taken as that vowel's
			// initial first, so it is not used as the previous syllable's final, e.g. entries
			// classed I,V,C,V with C an initial give (I,V)(C,V).
			int i= jamos.size()-1;
			String text="";
			while(i>=0) {
				if(this.isVowel(jamos.get(i))) { // vowel case
					if(i-1>=0 && this.isInitialConsonant(jamos.get(i-1))) { // preceded by initial consonant
						text = Hangul.syllableFromParts(jamos.get(i-1),jamos.get(i),"").getText() + text;
						// Two entries consumed; continue skips the single-step decrement below.
						i = i-2;
						continue;
					}else 
						text = jamos.get(i) + text;
				}else if(this.isFinalConsonant(jamos.get(i))){ // final consonant case
					// A final forms a syllable only with both a vowel and an initial before it,
					// e.g. I,V,F consumes three entries; otherwise it stays standalone.
					if(i-1>=0 && this.isVowel(jamos.get(i-1))) { // preceded by a vowel
						if(i-2>=0 && this.isInitialConsonant(jamos.get(i-2))) { // preceded by initial consonant
							text = Hangul.syllableFromParts(jamos.get(i-2),jamos.get(i-1),jamos.get(i)).getText() + text;
							i = i-3;
							continue;
						}else // keep the jamo as is
							text = jamos.get(i)+text;	
					}else { // keep the jamo as is
						text = jamos.get(i)+text;
					}
				}else {
					// Entries matching neither vowel nor final, such as an initial with no vowel
					// after it, pass through unchanged.
					text = jamos.get(i)  + text;
				}
				// Single-entry step shared by every branch that composed nothing.
				i--;
			}
			return text;
		}
		
		/**
		 * Only the first char is tested, so a longer string counts as a vowel if it starts with
		 * one.
		 */
		public boolean isVowel(String t) {
			if(!StringUtils.isNotEmpty(t)) {
				return false;
			}
			char c = t.charAt(0);
			for(int i=0;i<Hangul.MEDIALS.length;i++) {
				if(Hangul.MEDIALS[i]==c) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Like isVowel, it judges only the first char, against the initials table.
		 */
		public boolean isInitialConsonant(String t) {
			if(!StringUtils.isNotEmpty(t)) {
				return false;
			}
			char c = t.charAt(0);
			for(int i=0;i<Hangul.INITIALS.length;i++) {
				if(Hangul.INITIALS[i]==c) {
					return true;
				}
			}
			return false;
		}
		/**
		 * Unlike the other tests, an empty string counts as a final consonant, while null does
		 * not.
		 */
		public boolean isFinalConsonant(String t) {
			if(t==null) {
				return false;
			}
			if(t.equals("")) {
				return true;
			}
			char c = t.charAt(0);
			for(int i=0;i<Hangul.FINALS.length;i++) {
				if(Hangul.FINALS[i]==c) {
					return true;
				}
			}
			return false;
		}
		/**
		 * True exactly when combineConsonants finds a pair, so it follows the same order rules.
		 */
		public boolean canCombine(String c1, String c2) {
			boolean canCombine = false;
			if(StringUtils.isNotEmpty(c1) && StringUtils.isNotEmpty(c2)) {
				String combined = combineConsonants(c1, c2);
				if(StringUtils.isNotEmpty(combined))
					canCombine = true;
			}
			return canCombine;	
		}
		
		/**
		 * Gives true for the same five pairs for which doubleConsonant returns a code point.
		 */
		public boolean isDoubleConsonant(String c1,String c2) {
			if(StringUtils.isNotEmpty(c1) && StringUtils.isNotEmpty(c2)) {
				if(c1.equals("\u3131") && c2.equals("\u3131")) {
					return true;
				}
				else if(c1.equals("\u3137") && c2.equals("\u3137")) {
					return true;
				}
				else if(c1.equals("\u3142") && c2.equals("\u3142")) {
					return true;
				}
				else if(c1.equals("\u3145") && c2.equals("\u3145")) {
					return true;
				}
				else if(c1.equals("\u3148") && c2.equals("\u3148")) {
					return true;
				}
			}
			return false;
		}
	}
}
