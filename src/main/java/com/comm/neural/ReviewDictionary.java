/*
 * Sorts stored app reviews into twelve fixed topic groups. ReviewDictionaryImpl fills the
 * inherited word-group list with a key, the "Review" category, a label and comma keywords for each
 * topic, and the matching comes from the inherited findBestMatch. refreshWords optionally imports
 * reviews first, then writes each stored review's best group key as its intent and logs the
 * pending ones. The TYPE_ constants repeat the group keys for callers.
 */
package com.comm.neural;

import android.content.Context;

import com.base.cont.AppDatabase;
import com.base.data.ReviewTableFactory;
import com.comm.fire.ReviewImporter;
import com.lib.with.util.Logger2;

import java.util.ArrayList;

public class ReviewDictionary {

	private static ReviewDictionary instance;

	private ReviewDictionary() {
	}

	private ReviewDictionaryImpl newDictionary(Context context) {
		return new ReviewDictionaryImpl(context);
	}

	public static ReviewDictionaryImpl getInstance(Context context) {
		if (instance == null) {
			instance = new ReviewDictionary();
		}
		return instance.newDictionary(context);
	}

	public static final String TYPE_NOT_IN_DICT = "IN_WordDic_not";
	public static final String TYPE_NOUN = "IN_WordDic_noun";
	public static final String TYPE_CHAR_EASY = "IN_Char_easy";
	public static final String TYPE_END_DUEM = "IN_End_duem";
	public static final String TYPE_END_HAN = "IN_End_han";
	public static final String TYPE_ADVIEW = "IN_Adview";
	public static final String TYPE_GAME_WIN = "IN_Game_win";
	public static final String TYPE_NAME = "IN_WordDic_name";
	public static final String TYPE_GAME_FRIEND = "IN_Game_friend";
	public static final String TYPE_GAME_CHAR = "IN_Game_char";
	public static final String TYPE_KOREA = "IN_WordDic_Korea";
	public static final String TYPE_VOTE = "IN_Vote";

	public static class ReviewDictionaryImpl extends BadWordFilter {

		private ReviewDictionaryImpl(Context context) {
			super(context);
		}

		@Override
		public ArrayList<WordGroup> loadEntries() {

			// Appends to the inherited entries list and returns that same list. Each key here
			// equals one TYPE_ constant above, so a change must be made in both places.
			entries.add(new WordGroup("IN_WordDic_not", "Review", "사전에 없는 단어",
					"사전,단어,없나,등록,왜없어,안돼요,아니,없죠,못하나요,없어요"));
			entries.add(new WordGroup("IN_WordDic_noun", "Review", "명사만 가능", "명사"));
			entries.add(new WordGroup("IN_Char_easy", "Review", "난이도",
					"어려,쉬워,단어,못해,쉬우다"));
			entries.add(new WordGroup("IN_End_duem", "Review", "두음법치", "두음,법칙"));
			entries.add(new WordGroup("IN_End_han", "Review", "한방단어", "한방,단어"));
			entries.add(new WordGroup("IN_Adview", "Review", "광고 많이 발생", "광고"));
			entries.add(new WordGroup("IN_Game_win", "Review", "게임 승리", "이겨"));
			entries.add(new WordGroup("IN_WordDic_name", "Review", "사전에 사람 이름",
					"사람,이름"));
			entries.add(new WordGroup("IN_Game_friend", "Review", "게임 친구와 함께",
					"친구"));
			entries.add(new WordGroup("IN_Game_char", "Review", "게임 캐릭터", "캐릭터"));
			entries.add(new WordGroup("IN_WordDic_Korea", "Review", "표국대 사전",
					"표국대"));
			entries.add(new WordGroup("IN_Vote", "Review", "투표", "투표"));

			return entries;
		}

		public void refreshWords(boolean fetch) {
			// With fetch false, only reviews already stored are reclassified.
			if (fetch) {
				ReviewImporter.getTask(context).importReviews();
			}

			ArrayList<ReviewTableFactory.ReviewEntity> items = AppDatabase.getDatabase(
					context).reviewTable().listAll();
			for (int i = 0; i < items.size(); i++) {
				// Each review is matched through a new dictionary from getInstance rather than
				// through this object. A review with no match gets an empty intent, so any older
				// key is cleared.
				WordGroup item = getInstance(context).findBestMatch(
						items.get(i).getMsg());
				if (item != null) {
					AppDatabase.getDatabase(context).reviewTable().setIntentById(items.get(i).getId(), item.getKey());

				} else {
					AppDatabase.getDatabase(context).reviewTable().setIntentById(items.get(i).getId(), "");
				}

			}
		
			ArrayList<ReviewTableFactory.ReviewEntity> reivews = AppDatabase.getDatabase(
					context).reviewTable().listPending();
			// Pending reviews are only logged with their intent, message, state, name and version;
			// nothing is written back here.
			for (int i = 0; i < reivews.size(); i++) {
				Logger2.error(reivews.get(i).getIntent(), reivews.get(i).getMsg(), 
						reivews.get(i).getOpen0Close1(), reivews.get(i).getName(),
						reivews.get(i).getName(), reivews.get(i).getVersion());
			}
		}

		
	}
}
