/*
 * Converts between precomposed Hangul syllables and compatibility jamo letters using the standard
 * Unicode arithmetic. A syllable's offset from U+AC00 equals (initial × 21 + medial) × 28 + final,
 * where each letter's index is its position in INITIALS, MEDIALS or FINALS. Callers go through the
 * static syllable and syllableFromParts methods, which lazily create one shared Hangul because
 * Syllable is an inner class; the first wraps an existing string and the second composes one from
 * three letters. A Syllable reports its letters, applies the initial-sound rule to its own text,
 * lists or filters the letter tables, and trims non-Hangul edges. JamoParts is a plain holder for
 * three letters plus flags.
 */
package com.lib.with.ctil;

import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;

public class Hangul {
	/**
	 * Created on first use by syllable or syllableFromParts. It carries no state and only serves
	 * as the enclosing instance that every Syllable needs.
	 */
	private static Hangul instance;
	/**
	 * The Constant FIRST_SYLLABLE.
	 */
	public static final char FIRST_SYLLABLE = '\uAC00';
	/**
	 * The Constant LAST_SYLLABLE.
	 */
	public static final char LAST_SYLLABLE = '\uD7A3';
	/**
	 * The Constant INITIALS.
	 */
	public static final char[] INITIALS = { '\u3131', '\u3132', '\u3134', '\u3137', '\u3138', '\u3139',
			'\u3141', '\u3142', '\u3143',
			'\u3145', /* no letter 3144 */ '\u3146', '\u3147', '\u3148', '\u3149', '\u314A',
			'\u314B', '\u314C', '\u314D', '\u314E'
	};
	/**
	 * The Constant MEDIALS.
	 */
	public static final char[] MEDIALS = { '\u314F', '\u3150', '\u3151', '\u3152', '\u3153', '\u3154',
			'\u3155', '\u3156', '\u3157',
			'\u3158', '\u3159', '\u315A', '\u315B', '\u315C', '\u315D',
			'\u315E', '\u315F', '\u3160',
			'\u3161', '\u3162', '\u3163'
	};
	/**
	 * The Constant FINALS.
	 */
	public static final char[] FINALS
			= { '\u3131', '\u3132', '\u3133', '\u3134', '\u3135', '\u3136', '\u3137',
					'\u3139', '\u313A', '\u313B', '\u313C', '\u313D', '\u313E',
					'\u313F', '\u3140', '\u3141',
					'\u3142', /* no letter 3143 */ '\u3144', '\u3145', '\u3146', '\u3147', '\u3148',
					'\u314A', '\u314B', '\u314C', '\u314D', '\u314E'
	};

	/*
	 * 초성(19개) 중성(21개) 종성(28개)
	 */

	private Hangul() {
	}

	private Syllable createSyllable(String str) {
		return new Syllable(str);
	}

	private Syllable createSyllableFromParts(String initial, String medial, String finalJamo) {
		return new Syllable(initial, medial, finalJamo);
	}

	public static Syllable syllable(String str) {
		if (instance == null)
			instance = new Hangul();
		return instance.createSyllable(str);
	}

	public static Syllable syllableFromParts(String initial, String medial, String finalJamo) {
		if (instance == null)
			instance = new Hangul();
		return instance.createSyllableFromParts(initial, medial, finalJamo);
	}

	public class Syllable {
		/**
		 * Stays null when a Syllable is built from parts that don't resolve to table letters, and
		 * normalizeVowel rewrites it. Most queries read only its first character.
		 */
		private String text;

		/**
		 * Text that StringUtils.hasContent accepts is trimmed, so a surrounding space does not
		 * become the first character.
		 */
		private Syllable(String str) {
			text = str;
			if (StringUtils.hasContent(text)) {
				text = text.trim();
			}
		}

		private Syllable(String initial, String medial, String finalJamo) {
			// Only the first character of each argument is used.
			final char initialChar = (StringUtils.hasContent(initial) == true ? initial.charAt(0) : '\0');
			final char vowelChar;
			final char finalChar;
			int initialIndex;
			int medialIndex;
			int finalIndex;

			// A medial with no initial yields just the medial letter. A missing medial yields the
			// initial as given, possibly empty. Neither case composes a syllable.
			if (StringUtils.hasContent(initial) == false && StringUtils.hasContent(medial) == true) {
				this.text = medial;
				return;
			}

			if (StringUtils.hasContent(medial) == false) {
				this.text = initial;
				return;
			} else
				vowelChar = medial.charAt(0);

			if (StringUtils.hasContent(finalJamo) == true) {
				finalChar = finalJamo.charAt(0);
				// -1 marks a final that was given but not yet found. An absent final is index 0 in
				// the formula, which is why FINALS positions are shifted by one below.
				finalIndex = -1;
			} else {
				finalChar = '\0';
				finalIndex = 0;
			}

			initialIndex = -1;
			for (int i = 0; i < INITIALS.length; i++) {
				if (INITIALS[i] == initialChar) {
					initialIndex = i;
					break;
				}
			}

			medialIndex = -1;
			for (int i = 0; i < MEDIALS.length; i++) {
				if (MEDIALS[i] == vowelChar) {
					medialIndex = i;
					break;
				}
			}

			if (finalChar != '\0') {
				finalIndex = -1;
				for (int i = 0; i < FINALS.length; i++) {
					if (FINALS[i] == finalChar) {
						// FINALS holds 27 letters at positions 0 to 26, so a match maps to 1 to
						// 27; ㄱ at position 0 gives index 1.
						finalIndex = i + 1;
						break;
					}
				}
			}

			// Any letter missing from its table leaves its index at -1 and skips composition, so
			// text stays null. Example: ㄱ, ㅏ, ㄱ give indices 0, 0, 1 and U+AC00 + 1 = U+AC01 (각).
			// Example: ㄴ, ㅏ and no final give 2 × 588 = 1176, which is U+B098 (나).
			if (initialIndex >= 0 && medialIndex >= 0 && finalIndex >= 0) {
				final int unicode = (FIRST_SYLLABLE)
						+
						(initialIndex * 21 * 28)
						+
						(medialIndex * 28)
						+
						finalIndex
				;
				this.text = "" + (char) unicode;
			}
		}

		private boolean hasHangul(String str) {
			// The three classes cover the compatibility consonants, the compatibility vowels and
			// the precomposed syllables, so true means at least one such character appears
			// anywhere in the string.
			return StringUtils.hasContent(str)
					&& (str.matches(".*[ㄱ-ㅎㅏ-ㅣ가-힣]+.*"));
		}

		private boolean isHangulChar(char c) {
			// Covers only the precomposed syllables from FIRST_SYLLABLE to LAST_SYLLABLE;
			// standalone jamo fall outside this range.
			return ('\uAC00' <= c && '\uD7A3' >= c);
		}

		public boolean containsVowel() {
			for (int i = 0; i < MEDIALS.length; i++) {
				if (StringUtil.occursIn(String.valueOf(MEDIALS[i]), text)) {
					return true;
				}
			}
			return false;
		}

		public boolean isVowel() {
			for (int i = 0; i < MEDIALS.length; i++) {
				// Checks only the first character, and text.charAt(0) throws if text is null or
				// empty.
				if (MEDIALS[i] == text.charAt(0)) {
					return true;
				}
			}
			return false;
		}

		public boolean hasInitialAndMedial() {
			// A standalone letter such as ㄱ has an initial but no medial, so only a precomposed
			// syllable passes.
			return initial() != '\0' && medial() != '\0';
		}

		public boolean isSyllable() {
			return hasInitialAndMedial();
		}

		public boolean isAllHangul(final String str) {
			boolean flag = true;
			// Tests str and ignores this syllable's own text. Once any character fails, flag stays
			// false. An empty str returns true. Only precomposed syllables pass, so "가나" gives
			// true while "가ㄱ" and "가 " give false.
			for (int i = 0; i < str.length(); i++) {
				if (flag && Hangul.syllable(str.substring(i, i + 1)).hasInitialAndMedial()) {
					flag = true;
				} else {
					flag = false;
				}
			}
			return flag;
		}

		public char initial() {
			if (StringUtils.hasContent(text) == false) {
				return '\0';
			}
			// A standalone initial letter is returned as is. A syllable's initial index is its
			// offset divided by 588 (21 × 28), so 나 at offset 1176 gives index 2, which is ㄴ.
			for (int i = 0; i < INITIALS.length; i++)
				if (this.text.charAt(0) == INITIALS[i]) {
					return this.text.charAt(0);
				}
			if (StringUtils.hasContent(text) == true) {
				if (isHangulChar(text.charAt(0)))
					return INITIALS[((int) text.charAt(0) - (int) FIRST_SYLLABLE) / (21 * 28)];
			}
			return '\0';
		}

		public char finalJamo() {
			if (StringUtils.hasContent(text) == true) {
				if (isHangulChar(text.charAt(0))) {
					// Only syllables carry a final, and the offset modulo 28 is the final index,
					// with 0 meaning none. A standalone ㄱ therefore returns '\0' here even though
					// it is in FINALS. For 각 at offset 1 the index is 1, giving FINALS[0], which
					// is ㄱ.
					final int final_index = ((int) text.charAt(0) - (int) FIRST_SYLLABLE) % 28;
					if (final_index > 0) {
						return FINALS[final_index - 1];
					}
				}
			}
			return '\0';
		}

		public char medial() {
			if (StringUtils.hasContent(text) == false) {
				return '\0';
			}
			for (int i = 0; i < MEDIALS.length; i++)
				if (this.text.charAt(0) == MEDIALS[i]) {
					return this.text.charAt(0);
				}
			if (StringUtils.hasContent(text) == true) {
				if (isHangulChar(text.charAt(0))) {
					// Taking the offset modulo 588 removes the initial, and dividing by 28 removes
					// the final. 각 at offset 1 gives 1 / 28 = 0, which is ㅏ.
					final int medial_index = (((int) text.charAt(0) - (int) FIRST_SYLLABLE) % (21 * 28)) / 28;
					return MEDIALS[medial_index];
				}
			}
			return '\0';
		}

		public String initialString() {
			char c = initial();
			if (c == '\0')
				return "";
			else
				return String.valueOf(c);
		}

		public ArrayList<String> initials() {
			// Each call builds a new list from the table, so a caller may change it without
			// touching INITIALS.
			final ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < INITIALS.length; i++)
				list.add(String.valueOf(INITIALS[i]));
			return list;
		}

		public String leadingText() {
			char c = initial();
			// When containsInitial finds an initial letter in text, the whole text is returned
			// rather than one letter; otherwise the result matches initialString.
			if (StringUtils.hasContent(text) && containsInitial()) {
				return text;
			} else if (c == '\0')
				return "";
			else
				return String.valueOf(c);
		}

		// initial-sound rule: shifts the initial ㄹ to ㅇ or ㄴ, and ㄴ to ㅇ, depending on the vowel
		public String normalizeVowel() {
			char c = initial();
			if (c == '\u3139'/* l */) {
				char c1 = medial();
				if (
						/* ㅑ */'\u3151' == c1 ||
								/* ㅕ */'\u3155' == c1 ||
								/* ㅖ */'\u3156' == c1 ||
								/* ㅛ */'\u315B' == c1 ||
								/* ㅠ */'\u3160' == c1 ||
								/* ㅣ */'\u3163' == c1
				) {
					// Adding 3528 (6 × 588) moves the initial index from 5 (ㄹ) to 11 (ㅇ) and keeps
					// the medial and final, so 리 becomes 이. String.replace swaps every occurrence
					// of that first character, and the text field itself is updated.
					char _c = (char) (text.charAt(0) + 3528);
					text = text.replace(text.charAt(0), _c);
				} else if (
						/* ㅏ */'\u314F' == c1 ||
								/* ㅐ */'\u3150' == c1 ||
								/* ㅗ */'\u3157' == c1 ||
								/* ㅚ */'\u315A' == c1 ||
								/* ㅜ */'\u315C' == c1 ||
								/* ㅡ */'\u3161' == c1
				) {
					// Subtracting 1764 (3 × 588) moves the initial index from 5 (ㄹ) to 2 (ㄴ), so 라
					// becomes 나.
					char _c = (char) (text.charAt(0) - 1764);
					text = text.replace(text.charAt(0), _c);
				}
			} else if (c == '\u3134'/* n */) {
				char c1 = medial();
				if (
						/* ㅕ */'\u3155' == c1 ||
								/* ㅛ */'\u315B' == c1 ||
								/* ㅠ */'\u3160' == c1 ||
								/* ㅣ */'\u3163' == c1
				) {
					// Adding 5292 (9 × 588) moves the initial index from 2 (ㄴ) to 11 (ㅇ), so 녀
					// becomes 여.
					char _c = (char) (text.charAt(0) + 5292);
					text = text.replace(text.charAt(0), _c);
				}
			}
			// Every rewrite leaves an initial and vowel that match no branch, so a repeated call
			// returns the same text.
			return text;
		}

		public String convert() {
			// Same result and same change to text as normalizeVowel.
			return normalizeVowel();
		}

		public String finalString() {
			char c = finalJamo();
			if (c == '\0')
				return "";
			else
				return String.valueOf(c);
		}

		public JamoParts toParts() {
			// Builds a detached holder from initialString, medialString and finalString, with all
			// three flags left false.
			return new JamoParts(initialString(), medialString(), finalString());
		}

		public String finalText() {
			// Gives the same result as finalString.
			char c = finalJamo();
			if (c == '\0')
				return "";
			else
				return String.valueOf(c);
		}

		public ArrayList<String> finals() {
			final ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < FINALS.length; i++) {
				list.add(String.valueOf(FINALS[i]));
			}
			return list;
		}

		public String medialString() {
			char c = medial();
			if (c == '\0')
				return "";
			else
				return String.valueOf(c);
		}

		public String medialText() {
			// Gives the same result as medialString.
			char c = medial();
			if (c == '\0')
				return "";
			else
				return String.valueOf(c);
		}

		public ArrayList<String> vowels() {
			final ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < MEDIALS.length; i++) {
				list.add(String.valueOf(MEDIALS[i]));
			}
			return list;
		}

		public ArrayList<String> initialsExcluding(final ArrayList<String> excludedInitials) {
			final ArrayList<String> list = new ArrayList<String>();
			// Keeps table order and drops a letter when any excluded string equals it exactly. An
			// entry that is not a single table letter never matches, so excluding "ㄱ" and "x"
			// leaves 18 of the 19 initials.
			for (int i = 0; i < INITIALS.length; i++) {
				boolean excluded = false;
				for (int i1 = 0; i1 < excludedInitials.size(); i1++) {
					if (String.valueOf(INITIALS[i]).equals(excludedInitials.get(i1))) {
						excluded = true;
					}
				}
				if (!excluded)
					list.add(String.valueOf(INITIALS[i]));
			}
			return list;
		}

		public ArrayList<String> initialsExcluding(final String... excludedInitials) {
			final ArrayList<String> list = new ArrayList<String>();
			// Copies the arguments into a list and delegates to the list form; the finals and
			// vowels overloads work the same way.
			Collections.addAll(list, excludedInitials);
			return initialsExcluding(list);
		}

		public ArrayList<String> finalsExcluding(final ArrayList<String> excludedFinals) {
			final ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < FINALS.length; i++) {
				boolean excluded = false;
				for (int i1 = 0; i1 < excludedFinals.size(); i1++) {
					if (String.valueOf(FINALS[i]).equals(excludedFinals.get(i1))) {
						excluded = true;
					}
				}
				if (!excluded)
					list.add(String.valueOf(FINALS[i]));
			}
			return list;
		}

		public ArrayList<String> finalsExcluding(final String... excludedFinals) {
			final ArrayList<String> list = new ArrayList<String>();
			Collections.addAll(list, excludedFinals);
			return finalsExcluding(list);
		}

		public ArrayList<String> vowelsExcluding(final ArrayList<String> excludedVowels) {
			final ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < MEDIALS.length; i++) {
				boolean excluded = false;
				for (int i1 = 0; i1 < excludedVowels.size(); i1++) {
					if (String.valueOf(MEDIALS[i]).equals(excludedVowels.get(i1))) {
						excluded = true;
					}
				}
				if (!excluded)
					list.add(String.valueOf(MEDIALS[i]));
			}
			return list;
		}

		public ArrayList<String> vowelsExcluding(final String... excludedVowels) {
			final ArrayList<String> list = new ArrayList<String>();
			Collections.addAll(list, excludedVowels);
			return vowelsExcluding(list);
		}

		public String trimNonHangul() {
			// Returns null when text holds no Hangul at all. Otherwise it drops leading characters
			// that hasHangul rejects, trimming whitespace at each step, and then drops trailing
			// ones the same way, so "  (가나)!" becomes "가나". Because text holds at least one Hangul
			// character, the first loop always stops on one.
			if (isHangul()) {
				String str = new String(text);
				String str1 = "";
				while ((str1 = str.trim()).length() > 0) {
					if (!hasHangul(str1.substring(0, 1))) {
						str = str1.substring(1);
					} else {
						break;
					}
				}
				if (str1.length() > 0) {
					while ((str1.length() > 0) && !hasHangul(str1.substring(str1.length() - 1, str1.length()))) {
						str1 = str1.substring(0, str1.length() - 1).trim();
					}
				}
				return str1;
			} else {
				return null;
			}
		}

		public String getText() {
			// Returns null for a Syllable built from parts that did not resolve.
			return text;
		}

		/**
		 * @return boolean
		 */
		public boolean containsInitial() {

			for (int i = 0; i < INITIALS.length; i++) {
				// Tests each of the 19 initial letters against the whole text through
				// StringUtil.occursIn and stops at the first hit.
				if (StringUtil.occursIn(String.valueOf(INITIALS[i]), text)) {
					return true;
				}
			}
			return false;
		}

		public boolean containsFinal() {

			for (int i = 0; i < FINALS.length; i++) {
				if (StringUtil.occursIn(String.valueOf(FINALS[i]), text)) {
					return true;
				}
			}
			return false;
		}

		public boolean isHangul() {
			// True when text has any Hangul character, not only when every character is Hangul.
			if (!hasHangul(text)) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Holds three letter strings plus the marked, tense and complete flags. The flags start false
	 * and change only through their setters, and the holder keeps no link back to a Syllable.
	 */
	public static class JamoParts {
		String initial;
		String medial;
		String finalJamo;
		boolean marked;
		boolean tense;
		boolean complete;

		public JamoParts(String initial, String medial, String finalJamo) {
			this.initial = initial;
			this.medial = medial;
			this.finalJamo = finalJamo;
		}

		/**
		 * @return String
		 */
		public String initial() {
			return initial;
		}

		/**
		 * @return String
		 */
		public String finalJamo() {
			return finalJamo;
		}

		/**
		 * @return String
		 */
		public String medial() {
			return medial;
		}

		/**
		 * @return boolean
		 */
		public boolean isMarked() {
			return marked;
		}

		/**
		 * @return boolean
		 */
		public boolean matchesInitial(final String find) {
			// The comparison is delegated entirely to StringUtil.isSame, and the other matches
			// methods do the same.
			if (StringUtil.isSame(initial, find)) {
				return true;
			}
			return false;
		}

		/**
		 * @return boolean
		 */
		public boolean isComplete() {
			return complete;
		}

		/**
		 * @return boolean
		 */
		public boolean matchesFinal(final String find) {
			if (StringUtil.isSame(finalJamo, find)) {
				return true;
			}
			return false;
		}

		/**
		 * @return boolean
		 */
		public boolean isTense() {
			return tense;
		}

		/**
		 * @return boolean
		 */
		public boolean matchesMedial(final String find) {
			if (StringUtil.isSame(medial, find)) {
				return true;
			}
			return false;
		}

		/**
		 * @param marked the marked to set
		 */
		public void setMarked(boolean marked) {
			this.marked = marked;
		}

		/**
		 * @param complete the complete to set
		 */
		public void setComplete(boolean complete) {
			this.complete = complete;
		}

		/**
		 * @param tense the tense to set
		 */
		public void setTense(boolean tense) {
			this.tense = tense;
		}
	}
}
