/*
 * Hosts the main screen. onCreate sets the layout and background, builds MainFragment, places its
 * body page in frameBody and starts the purchase check. onInit loads sounds every time but skips
 * the rest while AppConfig.initDone is true; otherwise it opens the database, loads config and
 * parameters, and signs in to Google games. Sign-in results, activity results and a REQUEST_SCORE
 * result all end in mainFragment.refresh. The private routines rebuild or check the word-meaning
 * table from the dictionary and game tables and log what they find.
 */
package com.base.main;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.base.cont.AppConfig;
import com.base.cont.AppDatabase;
import com.base.data.DictionaryDb.MeanEntry;
import com.base.data.GameDaoFactory.GameEntity;
import com.base.data.WordDicFactory.WordDicEntry;
import com.brivodor.sound.SoundManager;
import com.comm.adview.InAppPurchaseManager;
import com.comm.fire.ParamStoreFactory;
import com.solvetro.game.PuzzleFactory;
import com.solvetro.game.PuzzleFactory.Puzzle;
import com.solvetro.score.GoogleGameManager;
import com.solvetro.score.GoogleGameManager.GoogleGameClient.GoogleGameListener;
import com.lib.frag.parent.StatefulFragment;
import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.TextHelper;
import com.lib.with.util.Logger2;
import com.lib.with.util.StringUtils;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class MainAct extends StatefulFragment
{
	/**
	 * Request code the menu passes when it launches the game and stage screens; onResult matches
	 * it to refresh the main fragment.
	 */
	public static final int REQUEST_SCORE = 1;

	/*****************************************************************************************/
	private MainFragment mainFragment;

	/*****************************************************************************************/
	@Override
	protected void onActivityResult(int requestCode, int resultIntent, Intent resultData)
	{
		super.onActivityResult(requestCode, resultIntent, resultData);
		// mainFragment is set in onCreate, so this callback relies on onCreate having run. Result
		// code 2 also syncs leaderboards, and every result refreshes the screen.
		GoogleGameManager.getClient(appContext).handleActivityResult(requestCode, resultData, new GoogleGameListener()
		{
			@Override
			public void onResult(int resultCode)
			{
				if (resultCode == 2)
				{
					GoogleGameManager.getClient(appContext).syncLeaderboards();
				};
				mainFragment.refresh();
			};
		});
	};

	/*****************************************************************************************/
	@Override
	public void onInit()
	{
		// Sounds load before the initDone check, so they reload on every onInit; the flag is not
		// set anywhere in this method.
		SoundManager.getInstance(this).loadSounds();
		if (AppConfig.initDone == true)
			return;

		// The database opens before config and parameters load, and sign-in starts last; its
		// callback does the same as the one in onActivityResult.
		AppDatabase.getDatabase(appContext).open();
		AppConfig.getInstance(appContext).load(appContext, false);

		ParamStoreFactory.newParamStore(appContext).load(null);
		GoogleGameManager.getClient(appContext).signIn(new GoogleGameListener()
		{
			@Override
			public void onResult(int resultCode)
			{
				if (resultCode == 2)
				{
					GoogleGameManager.getClient(appContext).syncLeaderboards();
				};
				mainFragment.refresh();
			};
		});
	};

	/*****************************************************************************************/
	@Override
	public void onLoad()
	{
		mainFragment.refresh();
	};

	/*****************************************************************************************/
	@Override
	public void onResult(int resultCode)
	{
		// Only REQUEST_SCORE refreshes; other codes are ignored.
		if (resultCode == REQUEST_SCORE) {
			mainFragment.refresh();
		};
	};

	/*****************************************************************************************/
	@Override
	public Context resolveContext()
	{
		return this;
	};

	/*****************************************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView (R.layout.a_act_body_adview);
		
		this.navigator.setBackgroundResource2(appContext, R.id.layAct, R.drawable.main_back);
		
		mainFragment = new MainFragment(appContext);
		// The body page is created here, before onLoad or any callback calls mainFragment.refresh.
		navigator.replace(R.id.frameBody, mainFragment.createBodyPage(navigator));

		InAppPurchaseManager.getInstance(appContext).purchaseWithFlag (navigator, false);
		
	};

	/*****************************************************************************************/	
	private void buildMeanRecords ()
	{
		// Every new MeanEntry is collected in memory first; the table is cleared and refilled only
		// after the whole scan.
		ArrayList<WordDicEntry> dicList = AppDatabase.getDatabase(appContext).wordDicDao().listAll();
		ArrayList<ContentValues> contentSet = new ArrayList<ContentValues>();

		int meanCnt = 0;
		for (int k1 = 0; k1 < dicList.size(); k1++)
		{
			// Only entries with many above 1000 are used: 1000 is skipped and 1001 is kept.
			if (!(dicList.get(k1).getMany() > 1000)) {
				continue;
			};
			ArrayList<WordDicEntry> meanList = AppDatabase.getDatabase(appContext).wordDicDao().listSimilar (dicList.get(k1).getWord(), 100);

			// A base word needs more than 10 similar entries: a list of 10 is skipped and 11 is
			// used. meanCnt counts accepted base words for the log.
			if (meanList.size() <= 10) {
				continue;
			};
			
			meanCnt++;
			for (int k2 = 0; k2 < meanList.size(); k2++)
			{
				String word = meanList.get(k2).getWord();
				String meanText = null;
				// Takes the first of mean1, mean2 and mean3 that contains the base word; if none
				// does, meanText stays null and the entry is still stored with a null mean.
				if (meanList.get(k2).getMean1().contains(dicList.get(k1).getWord()) == true) {
					meanText = meanList.get(k2).getMean1();
				} else if (meanList.get(k2).getMean2().contains(dicList.get(k1).getWord()) == true) {
					meanText = meanList.get(k2).getMean2();
				} else if (meanList.get(k2).getMean3().contains(dicList.get(k1).getWord()) == true) {
					meanText = meanList.get(k2).getMean3();
				};
				Logger2.warn(meanCnt, dicList.get(k1).getWord(), word, meanText);				
				
				MeanEntry meanEty = new MeanEntry(true);
				// sol and solMany describe the base word; word, mean and wordMany describe the
				// similar entry.
				meanEty.setSol  (dicList.get(k1).getWord());
				meanEty.setSolMany (dicList.get(k1).getMany());				
				meanEty.setWord (word);
				meanEty.setMean(meanText);
				meanEty.setWordMany (meanList.get(k2).getMany());
				contentSet.add(meanEty.getValues());
			};
		};

		// Clearing after the scan keeps the old rows in place until the replacement set is
		// complete.
		AppDatabase.getDatabase(appContext).meanDao().clearAll();
		AppDatabase.getDatabase(appContext).meanDao().insertAll(contentSet);
		Logger2.error("GameMean size: " + AppDatabase.getDatabase(appContext).meanDao().count());
	};

	/*****************************************************************************************/
	private void logAllWords ()
	{
		// Logs every meaning row, followed by the row count.
		ArrayList<MeanEntry> gameList = AppDatabase.getDatabase(appContext).meanDao().listAll();
		for (int k1 = 0; k1 < gameList.size(); k1++)
		{
			Logger2.error(gameList.get(k1));
		};
		Logger2.error(gameList.size());
	};

	/*****************************************************************************************/
	private void checkStageWords ()
	{
		ArrayList<GameEntity> gameList = AppDatabase.getDatabase(appContext).gameDao().listAll();
		for (int k1 = 0; k1 < gameList.size(); k1++)
		{
			// wordCom is a CSV list of the stage's words; each one is looked up against the stage
			// answer sol.
			ArrayList<String> wordList = CsvFactory.fromString(gameList.get(k1).getWordCom()).toList ();
			for (int k2 = 0; k2 < wordList.size(); k2++)
			{
				MeanEntry meanEty = findWordEntry (appContext, gameList.get(k1).getSol(), wordList, k2);
				if (meanEty != null) {
					// A found pair is marked with 1 by its id; a missing pair is only logged with
					// the stage, answer and word.
					AppDatabase.getDatabase(appContext).meanDao().markUsed(meanEty.getId(), 1);
				}	else	{
					Logger2.error("Stage: ", gameList.get(k1).getStage(), gameList.get(k1).getSol() + " : " + wordList.get(k2) + " 없음");
				};
			};
		};
	};

	/*****************************************************************************************/
	private MeanEntry findWordEntry (Context appContext, String mainWord, ArrayList<String> wordList, int k2)
	{
		// Three tries in turn: the whole main word, then head(1) of it, then tail(1). The first
		// non-null MeanEntry wins, and null means all three missed.
		MeanEntry meanEty = AppDatabase.getDatabase(appContext).meanDao().findMean(mainWord, wordList.get(k2));
		if (meanEty == null) {
			meanEty = AppDatabase.getDatabase(appContext).meanDao().findMean(TextHelper.getTextOps(mainWord).head(1), wordList.get(k2));
		};
		if (meanEty == null) {
			meanEty = AppDatabase.getDatabase(appContext).meanDao().findMean(TextHelper.getTextOps(mainWord).tail(1), wordList.get(k2));
		};
		return meanEty;
	};

	/*****************************************************************************************/
	private void lookupGameInfo ()
	{
		ArrayList<GameEntity> gameList = AppDatabase.getDatabase(appContext).gameDao().listAll();
		for (int k1 = 0; k1 < gameList.size(); k1++)
		{
			// Each stage is rebuilt as a Puzzle from sol, wordCom and panelCom; a stage whose
			// puzzle reports a duplicate word is logged with that word.
			Puzzle puzzle = PuzzleFactory.getPuzzle().load (appContext, gameList.get(k1).getSol()
				, gameList.get(k1).getWordCom(), gameList.get(k1).getPanelCom());
			
			if (StringUtils.isNotEmpty(puzzle.findDuplicateWord()))
			{
				Logger2.error(gameList.get(k1).getStage(), puzzle.findDuplicateWord());
			};
		};		
	};
};
