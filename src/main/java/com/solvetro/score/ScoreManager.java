/*
 * Stores per-slot scores in preferences under keys built from the slot number and a suffix, such
 * as "2score" and "2bestScore" for slot 2, all reading as 0 when unset. The "current" methods
 * resolve the slot through StageManager's current game, so they follow whichever game was last
 * chosen. Best scores go to Play Games through GoogleGameManager.submitRank when they are
 * committed or raised. recordResult is the inbound path from syncLeaderboards.
 */
package com.solvetro.score;

import android.content.Context;

import com.lib.base.cont.PreferenceStore;
import com.lib.with.util.Statistics;

public class ScoreManager {
	
	//singleton
	private static ScoreManager instance;
	private ScoreManager(){}
	
	private ScoreStore newStore(Context context){
		return new ScoreStore(context);
	}
	
	public static ScoreStore getInstance(Context context){
		if(instance == null){
			instance = new ScoreManager();
		}
		return instance.newStore(context);
	}

	public class ScoreStore extends PreferenceStore {

		private ScoreStore(Context context) {
			super(context);
		}

		// actions
		private void commitScore(int slot){
			int score = getScore(slot);
			// The slot's score is added to its best score rather than compared with it, so this
			// keeps a running total; for example, a best of 500 plus a score of 120 stores and
			// submits 620.
			setBestScore(slot, getBestScore(slot) + score);
			//update gamescore
			GoogleGameManager.getClient(context).submitRank(slot, getBestScore(slot));
		}

		// calculators
		public String formatCurrentBestScore(){
			return Statistics.of(getCurrentBestScore()).format();
		}
		public int getCurrentBestScore() {
			return getBestScore(StageManager.getInstance(context).getCurrentGame());
		}	
		public int getGoogleRank(int slot) {
			return this.getInt(slot + "googleRank", 0);
		}
		public int getGoogleTopScore(int slot) {
			return this.getInt(slot + "googleTopScore", 0);
		}	
		public String formatGoogleRank(int slot) {
			return Statistics.of(getGoogleRank(slot)).format();
		}
		public String formatGoogleTopScore(int slot) {
			return Statistics.of(getGoogleTopScore(slot)).format();
		}		

		// getters
		public int getScore(int slot){
			return this.getInt(slot + "score", 0);
		}
		public String formatScore(int slot){
			return Statistics.of(getScore(slot)).format();
		}
		
		public int getCurrentScore(){
			return getScore(StageManager.getInstance(context).getCurrentGame());
		}
		public String formatCurrentScore(){
			return Statistics.of(getCurrentScore()).format();
		}
		
		/**
		 * Only a strictly higher score replaces the best and returns true, while rank and top
		 * score are overwritten either way; for example, a best of 150 with a score of 150 keeps
		 * 150 and returns false.
		 */
		public boolean recordResult(int slot, int score, int rank, int topScore){
			boolean updated = false;
			if(getBestScore(slot) < score){
				setBestScore(slot, score);
				setGoogleRank(slot, rank);
				setGoogleTopScore(slot, topScore);
				updated = true;
			}else{
				setGoogleRank(slot, rank);
				setGoogleTopScore(slot, topScore);
			}
			return updated;
		}
		

		// setters
		public void setBestScore(int slot, int score) {
			this.putInt(slot + "bestScore", score);
		}
		public void setCurrentBestScore(int score){
			setBestScore(StageManager.getInstance(context).getCurrentGame(), score);
		}
		public void setGoogleRank(int slot, int score) {
			this.putInt(slot + "googleRank", score);
		}
		public void setGoogleTopScore(int slot, int score) {
			this.putInt(slot + "googleTopScore", score);			
		}
		public void setScore(int slot, int score){
			this.putInt(slot + "score", score);
		}
		public void addCurrentScore(int value){
			// Goes through a fresh store, which reads and writes the same preference keys.
			ScoreManager.getInstance(context).setCurrentScore(getCurrentScore() + value);
		}

		public int setCurrentScore(int value){
			this.setScore(StageManager.getInstance(context).getCurrentGame(), value);
			// Returns the value read back from preferences.
			return getCurrentScore();
		}
		
		public void multiplyCurrentScore(int times){
			this.setScore(StageManager.getInstance(context).getCurrentGame(), getCurrentScore() * times);
		}

		public void updateBestScore(int slot, int score){
			// Unlike commitScore, this keeps the maximum and submits only when the best changes.
			if(getBestScore(slot) < score){
				setBestScore(slot, score);
				//update gamescore
				GoogleGameManager.getClient(context).submitRank(slot, getBestScore(slot));				
			}
		}
		public void commitStageResult() {
			StageManager.StageInfo stageInfo = StageManager.getInstance(context).getCurrentStage();
			// The current stage's score is copied into SLOT_0, which then accumulates across
			// stages through commitScore.
			ScoreManager.getInstance(context).setScore(StageManager.SLOT_0, getScore(stageInfo.getStageId()));
			ScoreManager.getInstance(context).commitScore(StageManager.SLOT_0);
		}

		public void commitCurrentStage() {
			commitScore(StageManager.getInstance(context).getCurrentStage().getStageId());
		}

		public int getBestScore(int slot) {
			return this.getInt(slot + "bestScore", 0);
		}
		public String formatBestScore(int slot) {
			return Statistics.of(getBestScore(slot)).format();
		}
	}
}
