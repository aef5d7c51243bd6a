package com.comm.neural;

import android.content.Context;

import com.lib.with.ctil.ValueFactory;

import java.util.ArrayList;

public abstract class BadWordFilter {

	protected Context context;
	protected ArrayList<WordGroup> entries = new ArrayList<WordGroup>();

	public BadWordFilter(Context context) {
		this.context = context;
	}

	public abstract ArrayList<WordGroup> loadEntries();

	public ArrayList<WordGroup> loadBadWordEntries() {
		ArrayList<WordGroup> list = new ArrayList<WordGroup>();
		list.add(new WordGroup("BAD_Swear", "Bad", "욕설",
				"씨발,시발,씨팔,개새끼,병신,지랄,좆,존나,썅,염병"));
		return list;
	}

	// the group with the most of its words found in the text, or null when none is found
	public WordGroup findBestMatch(String text) {
		if (entries.isEmpty()) {
			loadEntries();
		}

		WordGroup best = null;
		int bestCount = 0;
		for (int i = 0; text != null && i < entries.size(); i++) {
			ArrayList<String> words = ValueFactory.parseStrings(entries.get(i).getWords()).toList();
			int count = 0;
			for (int j = 0; j < words.size(); j++) {
				if (words.get(j).length() > 0 && text.contains(words.get(j))) {
					count++;
				}
			}
			if (count > bestCount) {
				best = entries.get(i);
				bestCount = count;
			}
		}
		return best;
	}
}
