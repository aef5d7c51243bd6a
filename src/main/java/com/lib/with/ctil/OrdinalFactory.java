/*
 * Turns an integer into an English ordinal by choosing a suffix from its last digit, with 11 to 19
 * forced to th. of wraps each value in a new Ordinal tied to one lazily created factory.
 */
package com.lib.with.ctil;

import com.lib.with.util.Logger2;
import com.lib.with.util.Statistics;

public class OrdinalFactory {

	private static OrdinalFactory instance = null;

	private Ordinal create(int v) {
		return new Ordinal(v);
	}

	

	public static Ordinal of(int v) {
		if (instance == null) {
			instance = new OrdinalFactory();
		}

		return instance.create(v);
	}

	public class Ordinal {

		private int value;

		public Ordinal(int v) {

			value = v;
		}

		public void printOrdinals() {
			for (int i = 0; i < 100; i++) {
				Logger2.error(OrdinalFactory.of(i).toOrdinal());
			}
		}

		/**
		 * For value 0, returns term unchanged. Otherwise formats the number through Statistics and
		 * adds the suffix, with a space when spaced is true, e.g. 12 gives 12th and 23 gives 23rd.
		 */
		public String formatOrdinal(boolean spaced, String term) {
			String end = "th";
			if (value % 10 == 1)
				end = "st";
			else if (value % 10 == 2)
				end = "nd";
			else if (value % 10 == 3)
				end = "rd";

			if (value == 0) {
				return term;
			}

			if (value >= 11 && value <= 19) {
				end = "th";
			}

			return spaced ? (Statistics.of(value).format() +" "+ end) : (Statistics.of(value).format() + end);
		}
		
	
		
		/**
		 * Uses the same suffix rule, but 0 gives an empty string and the number is printed
		 * unformatted.
		 */
		public String toOrdinal() {
			String end = "th";
			if (value % 10 == 1)
				end = "st";
			else if (value % 10 == 2)
				end = "nd";
			else if (value % 10 == 3)
				end = "rd";

			if (value == 0) {
				return "";
			}

			if (value >= 11 && value <= 19) {
				end = "th";
			}

			return "" + value + end;
		}

	}
}
