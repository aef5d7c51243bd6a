/*
 * Recognises two speech moods, laughter and sadness, in chat text. The subclass fills the
 * inherited word-group list with the keys IN_Smile and IN_Sad and their keywords, and getEntry and
 * hasKeyword both lean on the inherited findBestMatch.
 */
package com.comm.neural;

import android.content.Context;

import com.lib.with.util.StringUtil;

import java.util.ArrayList;

public class SpeechDictionary {
	private static SpeechDictionary instance;

	private SpeechDictionary() {
	}

	private SpeechDictionaryImpl newDictionary(Context context) {
		return new SpeechDictionaryImpl(context);
	}

	public static SpeechDictionaryImpl getInstance(Context context) {
		if (instance == null) {
			instance = new SpeechDictionary();
		}
		return instance.newDictionary(context);
	}

	public static final String SMILE_TYPE = "IN_Smile";
	public static final String SAD_TYPE = "IN_Sad";


	public static class SpeechDictionaryImpl extends BadWordFilter {

		private SpeechDictionaryImpl(Context context) {
			super(context);
		}

		@Override
		public ArrayList<WordGroup> loadEntries() {
			entries.add(new WordGroup("IN_Smile", "Speech", "인사",
					"ㅋㅋ,ㅋㅋㅋ,ㅋㅋㅋㅋ,ㅋㅋㅋㅋㅋ,ㅎㅎ,ㅎㅎㅎ,ㅎㅎㅎㅎ,ㅎㅎㅎㅎㅎ"));
			entries.add(new WordGroup("IN_Sad", "Speech", "우울",
					"ㅜㅜ,ㅠㅠ,슬퍼,슬픔,아쉬워,그만,에이,졌어"));
	
			return entries;
		}

		/**
		 * Matches through a new dictionary from getInstance rather than through this object.
		 */
		public WordGroup getEntry(String message) {
			return getInstance(context).findBestMatch(message);
		}
		/**
		 * False when findBestMatch returns null. Otherwise the best group's key and the trigger go
		 * to StringUtil.contains, so passing SMILE_TYPE as the trigger tests for the laughter
		 * group.
		 */
		public boolean hasKeyword(String text, String trigger) {
			WordGroup group = this.findBestMatch(text);
			return group != null && StringUtil.contains(group.getKey(), trigger);
		}
	}

	

}
