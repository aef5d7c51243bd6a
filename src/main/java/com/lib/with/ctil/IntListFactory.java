/*
 * Keeps a list of integers together with its comma-separated text. parseIntList turns a CSV string
 * into values and keeps the original string as the text. wrapIntList adopts an existing list and
 * renders its text. Both go through one lazily created factory because IntList is an inner class.
 * toCsv later re-renders the text from another list without touching values.
 */
package com.lib.with.ctil;

import com.lib.with.util.ListUtil;
import com.lib.with.util.ListWrapperFactory;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class IntListFactory {
	private static IntListFactory instance;

	private IntListFactory() {
	}

	private IntList createIntList(String values) {
		return new IntList(values);
	}

	private IntList createIntListFrom(ArrayList<Integer> intAr) {
		return new IntList(intAr);
	}

	/**
	 * @return IntList
	 */
	public static IntList parseIntList(String values) {
		if (instance == null)
			instance = new IntListFactory();
		return instance.createIntList(values);
	}

	/**
	 * @param source
	 *            - int-list to wrap
	 * @return IntList
	 */
	public static IntList wrapIntList(ArrayList<Integer> source) {
		if (instance == null)
			instance = new IntListFactory();
		return instance.createIntListFrom(source);
	}

	public class IntList {
		private String text;

		private ArrayList<Integer> values;

		/**
		 * <p>
		 * default constructor
		 * </p>
		 */
		private IntList() {
			text = "";
			values = new ArrayList<Integer>();
		}

		/**
		 * @param values
		 *            - comma separated value scores
		 */
		private IntList(String values) {
			text = values;
			this.values = new ArrayList<Integer>();
			if (!StringUtils.hasContent(values))
				return;
			else {
				// Each piece from the split goes straight to Integer.parseInt, so a piece that is
				// not a plain integer throws NumberFormatException. The original string, not a
				// rebuilt one, stays as text.
				ArrayList<String> scores = ListUtil.wrap(values).split(",");
				for (int i = 0; i < scores.size(); i++) {
					this.values.add(Integer.parseInt(scores.get(i)));
				}
			}
		}

		/**
		 * @param source
		 *            - int-list to wrap
		 */
		private IntList(ArrayList<Integer> source) {
			this.text = "";
			// The source list itself is kept, not a copy, so later changes to it show up in
			// getValues. A null source leaves values null and text "".
			this.values = source;
			appendValues(source);
		}

		private void appendValues(ArrayList<Integer> source) {
			if (source != null)
				for (int i = 0; i < source.size(); i++) {
					// Commas go only between items, so [1, 2, 3] renders as "1,2,3", and an empty
					// list leaves text unchanged.
					if (i == source.size() - 1) {
						this.text = this.text + source.get(i);
					} else {
						this.text = this.text + source.get(i) + ",";
					}
				}
		}

		public String toCsv(ArrayList<Integer> _scores) {
			// Overwrites text from the argument while values keeps the old numbers, so getText and
			// getValues can disagree afterwards.
			text = "";
			appendValues(_scores);
			return text;
		}

		public String toCsv(int... _scores) {
			text = "";
			appendValues(ListWrapperFactory.getIntList(_scores).toList());
			return text;
		}

		/**
		 * removes the trailing comma from the comma separated value text
		 * 
		 * @return comma separated value score text
		 */
		public String trimTrailingComma() {
			if (StringUtils.hasContent(text)) {
				// Only parsed text can end in a comma; for example "1,2," returns "1,2". The text
				// field itself is left unchanged.
				if (text.substring(text.length() - 1, text.length()).equals(",")) {
					return text.substring(0, text.length() - 1);
				}
			}
			return text;
		}

		public String getText() {
			return this.text;
		}

		public ArrayList<Integer> getValues() {
			return this.values;
		}

		public ArrayList<Integer> toList() {
			return this.values;
		}

		public String toText() {
			return this.text;
		}

		public Integer first() {
			// Throws IndexOutOfBoundsException when values is empty.
			return this.values.get(0);
		}
	}
}
