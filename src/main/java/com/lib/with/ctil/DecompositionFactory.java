/*
 * Splits a string into per-character Hangul jamo lists and can rebuild a syllable prefix from
 * them. decompose lazily creates one shared factory, because Decomposition is an inner class and
 * needs an enclosing instance. The constructor asks Hangul.syllable for each character's initial,
 * medial and final, and fills three parallel lists plus one flat jamo list. It then counts the
 * non-empty parts. jamoPrefix walks the flat list in steps of three and recomposes syllables
 * through Hangul.syllableFromParts.
 */
package com.lib.with.ctil;

import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class DecompositionFactory {
	private static DecompositionFactory instance;

	private DecompositionFactory() {
	}

	private Decomposition createDecomposition(String str) {
		return new Decomposition(str);
	}

	/**
	 * @return Decomposition
	 */
	public static Decomposition decompose(String str) {
		if (instance == null)
			instance = new DecompositionFactory();
		return instance.createDecomposition(str);
	}

	public class Decomposition {
		private ArrayList<String> initials = new ArrayList<String>();

		private ArrayList<String> medials = new ArrayList<String>();

		private ArrayList<String> finals = new ArrayList<String>();

		/**
		 * Holds exactly three entries per input character, in initial, medial, final order, with
		 * "" for a missing part. Entry i therefore belongs to character i / 3 and its role is i %
		 * 3, and jamoPrefix depends on this layout.
		 */
		private ArrayList<String> jamos = new ArrayList<String>();

		private int charCount;

		/**
		 * Counts the entries across initials, medials and finals that StringUtils.hasContent
		 * accepts. For "가" that is 2 (ㄱ, ㅏ); for "각" it is 3.
		 */
		private int validJamoCount;

		private Decomposition(String str) {
			for (int i = 0; i < str.length(); i++) {
				this.charCount++;
				String ks = String.valueOf(str.charAt(i));
				String ki = Hangul.syllable(ks).initialString();
				String km = Hangul.syllable(ks).medialText();
				String kf = Hangul.syllable(ks).finalText();
				this.initials.add(ki);
				this.medials.add(km);
				this.finals.add(kf);
				this.jamos.add(Hangul.syllable(ks).initialString());
				this.jamos.add(Hangul.syllable(ks).medialText());
				this.jamos.add(Hangul.syllable(ks).finalText());
			}
			for (int i = 0; i < this.initials.size(); i++) {
				if (StringUtils.hasContent(this.initials.get(i))) {
					this.validJamoCount++;
				}
			}
			for (int i = 0; i < this.medials.size(); i++) {
				if (StringUtils.hasContent(this.medials.get(i))) {
					this.validJamoCount++;
				}
			}
			for (int i = 0; i < this.finals.size(); i++) {
				if (StringUtils.hasContent(this.finals.get(i))) {
					this.validJamoCount++;
				}
			}
		}

		public ArrayList<String> getInitials() {
			// This and the other getters return the live lists, so a caller that changes one
			// alters this decomposition.
			return this.initials;
		}

		public ArrayList<String> getJamos() {
			return this.jamos;
		}

		/**
		 * Concatenates only the initials, so "한국" gives "ㅎㄱ".
		 */
		public String join() {
			String text = "";
			for (int i = 0; i < this.initials.size(); i++) {
				text = text + this.initials.get(i);
			}
			return text;
		}

		/**
		 * @return the validJamoCount
		 */
		public int getValidJamoCount() {
			return this.validJamoCount;
		}

		/**
		 * @return the charCount
		 */
		public int getCharCount() {
			return this.charCount;
		}

		public ArrayList<String> getFinals() {
			return this.finals;
		}

		/**
		 * @param to_index
		 *            int
		 * @return String
		 */
		public String jamoPrefix(int to_index) {
			// Rebuilds the text covered by the first to_index jamo entries. Each completed triple
			// is recomposed whole, and a trailing partial triple is composed from its initial
			// alone or from its initial plus medial. For "각나" with to_index 5, entries 0–2 give 각
			// and entries 3–4 give 나. lastIndex stays 0 when to_index is 0 or 1, so the first
			// initial is still appended. An index past the list throws IndexOutOfBoundsException.
			String syllable = "";
			int lastIndex = 0;
			int i = 0;
			while (i < to_index) {
				if (i % 3 == 2) {
					syllable = syllable + Hangul.syllableFromParts(jamos.get(i - 2), jamos.get(i - 1), jamos.get(i)).getText();
				}
				lastIndex = i;
				i++;
			}
			if (lastIndex % 3 == 0) {
				syllable = syllable + Hangul.syllableFromParts(jamos.get(lastIndex), "", "").getText();
			} else if (lastIndex % 3 == 1) {
				syllable = syllable + Hangul.syllableFromParts(jamos.get(lastIndex - 1), jamos.get(lastIndex), "").getText();
			}
			return syllable;
		}

		/**
		 * @return the medials
		 */
		public ArrayList<String> getMedials() {
			return this.medials;
		}
	}
}
