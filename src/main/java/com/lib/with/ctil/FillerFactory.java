/*
 * Produces puzzle variants of a word. concatenate joins, in order, the pieces that the
 * decomposition of a term returns, and the fill methods hide letters by writing PLACEHOLDER over
 * randomly picked positions.
 */
package com.lib.with.ctil;

import com.lib.with.util.RandomUtil;
import com.lib.with.util.StringOps;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;

public class FillerFactory {

	private FillerFactory() {

	}

	private static FillerFactory instance = null;
	public static final String PLACEHOLDER = "?";

	private Filler create() {
		return new Filler();
	}

	public static Filler getFiller() {
		if (instance == null) {
			instance = new FillerFactory();
		}

		return instance.create();
	}

	public class Filler {

		private Filler() {

		}
		
		public String concatenate(String term) {
			
			ArrayList<String> array = DecompositionFactory.decompose(term).getJamos();
			String conca ="";
			
			for(int i=0;i<array.size();i++) {
				conca+=array.get(i);
			}
			
			return conca;
		}

		// replaces one random, not yet hidden letter with the placeholder
		public String fillRandomLetter(String term) {
			// Retries until the picked position does not already hold the placeholder, so term
			// needs at least one visible letter or the loop never ends.
			int index;

			do {
				index = RandomUtil.getGenerator().nextInt(term.length());
			} while (StringUtil.isSame(TextHelper.getTextOps(term).letterAt(index), PLACEHOLDER));

			return StringOps.wrap(term).replaceCharAt(index, PLACEHOLDER);
		}

		/**
		 * Hides one letter, or two for terms of length 4 to 6. The second pick runs on the already
		 * modified string, so it lands on a different position.
		 */
		public String fillLetters(String term) {
			String mod = fillRandomLetter(term);

			if (term.length() == 4 || term.length() == 5 || term.length() == 6) {
				mod = fillRandomLetter(mod);
			}

			return mod;
		}

	}

}
