/*
 * Collects nouns from the word groups BadWordFilter provides. This subclass returns null from
 * loadEntries, and getNouns flattens the comma-separated words of every group from the inherited
 * loadBadWordEntries into one list.
 */
package com.comm.neural;

import android.content.Context;

import com.lib.with.ctil.ValueFactory;

import java.util.ArrayList;

public class NounDictionary {

	private static NounDictionary instance;

	private NounDictionary() {
	}

	private NounDictionaryImpl newDictionary(Context context) {
		return new NounDictionaryImpl(context);
	}

	public static NounDictionaryImpl getInstance(Context context) {
		if (instance == null) {
			instance = new NounDictionary();
		}
		return instance.newDictionary(context);
	}

	public static class NounDictionaryImpl extends BadWordFilter {

		private NounDictionaryImpl(Context context) {
			super(context);
		}

		@Override
		public ArrayList<WordGroup> loadEntries() {
			return null;
		}

		/**
		 * Words keep the order of their groups, duplicates are kept, and groups whose words parse
		 * to null are skipped.
		 */
		public ArrayList<String> getNouns() {
			ArrayList<String> arr = new ArrayList<String>();

			ArrayList<WordGroup> entries = this.loadBadWordEntries();
			for (int i = 0; i < entries.size(); i++) {
				ArrayList<String> originList = ValueFactory.parseStrings(entries
						.get(i).getWords()).toList();
				if (originList != null) {
					arr.addAll(originList);
				}
			}

			return arr;
		}
	}
}
