package com.lib.with.ctil;

import java.util.ArrayList;

public class HangulTextFactory {
	private static HangulTextFactory instance;

	private HangulTextFactory() {
	}

	private HangulText createText(String text) {
		return new HangulText(text);
	}

	/**
	 * @return HangulText
	 */
	public static HangulText wrapText(String text) {
		if (instance == null)
			instance = new HangulTextFactory();
		return instance.createText(text);
	}

	public class HangulText {
		private String text;

		private HangulText(String text) {
			this.text = text;
		}

		private String join(ArrayList<String> parts) {
			String out = "";
			for (int i = 0; i < parts.size(); i++) {
				out = out + parts.get(i);
			}
			return out;
		}

		// first syllable
		public String getFirst() {
			return TextHelper.getTextOps(text).first();
		}

		// last syllable
		public String getLast() {
			return TextHelper.getTextOps(text).last();
		}

		public int getLength() {
			return text.length();
		}

		// initial consonants of every syllable
		public String getFirstForm() {
			return join(DecompositionFactory.decompose(text).getInitials());
		}

		// vowels of every syllable
		public String getSecondForm() {
			return join(DecompositionFactory.decompose(text).getMedials());
		}

		// final consonants of every syllable
		public String getThirdForm() {
			return join(DecompositionFactory.decompose(text).getFinals());
		}
	}
}
