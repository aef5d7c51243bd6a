/*
 * Keeps three kinds of state in preferences: which game slot is active ("game", default 1), each
 * slot's stage level (slot plus "gameStage", default 1) and each slot's win count ("winScore" plus
 * slot, default 0). Each getInstance call builds a new StageStore whose StageInfo list holds the
 * four board sizes for slots 1 to 4. Levels are read at construction, so a held StageInfo does not
 * see later advances. ScoreManager uses getCurrentGame to pick its current slot.
 */
package com.solvetro.score;

import android.content.Context;

import com.lib.base.cont.PreferenceStore;
import com.lib.with.util.Statistics;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class StageManager {
	
	public static final int SLOT_0 = 0;
	public static final int SLOT_1 = 1;
	public static final int SLOT_2 = 2;
	public static final int SLOT_3 = 3;
	public static final int SLOT_4 = 4;
	public static final int SLOT_5 = 5;
	public static final int SLOT_6 = 6;
	public static final int SLOT_7 = 7;
	public static final int SLOT_8 = 8;
	
	//balance
	public static final int DEFAULT_SLOT = SLOT_1;
	
	//singleton
	private static StageManager instance;
	private StageManager(){}
	
	private StageStore createStore(Context context){
		return new StageStore(context);
	}
	
	public static StageStore getInstance(Context context){
		if(instance == null){
			instance = new StageManager();
		}
		return instance.createStore(context);
	}
	
	public static class StageInfo{
		
		int stageId;
		int stageLevel;
		String label;
		int icon;
		int size;

		Context context;
		
		public StageInfo(Context context, int stageId, int stageLevel, String label, int icon, int size){
			this.context = context;
			this.stageId = stageId;
			this.stageLevel = stageLevel;
			this.label = label;
			this.icon = icon;
			this.size = size;
		}
		
		public int getStageId() {
			return stageId;
		}

		public int getIcon(){
			return icon;
		}

		public int getSize(){
			return size;
		}		

		public int getStageLevel(){
			return stageLevel;
		}

		/**
		 * Returns the same value as getStageLevel.
		 */
		public int getStage(){
			return stageLevel;
		}
		
		public String getLabel() {
			return label;
		}
	}

	public class StageStore extends PreferenceStore{
		
		private ArrayList<StageInfo> stages = new ArrayList<StageInfo>();

		private StageStore(Context context) {
			super(context);

			if(stages.size() == 0){
				// Arguments are context, slot id, stored level, label, icon and size, where size
				// matches the first number of the label, such as 5 for "5x5".
				stages.add(new StageInfo(context, SLOT_1, stageLevelOf(SLOT_1), "5x5", R.drawable.empty, 5));
				stages.add(new StageInfo(context, SLOT_2, stageLevelOf(SLOT_2), "6x5", R.drawable.empty, 6));
				stages.add(new StageInfo(context, SLOT_3, stageLevelOf(SLOT_3), "7x5", R.drawable.empty, 7));
				stages.add(new StageInfo(context, SLOT_4, stageLevelOf(SLOT_4), "8x5", R.drawable.empty, 8));
			}
		}

		private int stageLevelOf(int slot){
			return this.getInt(slot + "gameStage", 1);
		}
		
		
		// stage actions
		public int advanceStage(){
			// Raises the current slot's level by one and returns the stored result; for example,
			// level 3 becomes 4.
			setStageLevel(getCurrentGame(), stageLevelOf(getCurrentGame()) + 1);
			return stageLevelOf(getCurrentGame());
		}

		// score (property of stage)
		public int getWinScore(int slot){
			// Win scores use the slot as a suffix and levels use it as a prefix, so keys such as
			// "winScore2" and "2gameStage" never collide.
			return this.getInt("winScore" + slot, 0);
		}

		public String formatWinScore(int slot){
			return Statistics.of(getWinScore(slot)).format();
		}		

		// basic db operation
		public void setCurrentGame(int slot) {
			this.putInt("game", slot);
		}
		public void setStageLevel(int slot, int level){
			this.putInt(slot + "gameStage", level);
		}
		public void resetStage(){
			this.setStageLevel(getCurrentGame(), 1);
		}
		public void setWinScore(int slot, int score){
			this.putInt("winScore" + slot, score);
		}
		public void incrementWinScore(int slot){
			this.putInt("winScore" + slot, getWinScore(slot) + 1);
		}
		
		// stage change
		public void chooseGame(int slot) {
			// Switching games restarts that slot at level 1.
			StageManager.getInstance(context).setCurrentGame(slot);
			StageManager.getInstance(context).setStageLevel(slot, 1);
		}
		
		public int getCurrentGame(){
			return this.getInt("game", 1);
		}

		public ArrayList<StageManager.StageInfo> getStages() {
			return stages;
		}
		
		public StageManager.StageInfo findStage(int stageId) {
			StageManager.StageInfo value = null;
			ArrayList<StageManager.StageInfo> list = getStages();
			for(int i=0;i<list.size();i++){
				// Returns null when nothing matches; slots 0 and 5 to 8 have no entry, so
				// getCurrentStage gives null while one of them is the current game.
				if(list.get(i).getStageId() == stageId){
					value = list.get(i);
					break;
				}
			}
			return value;
		}
		
		public StageManager.StageInfo getCurrentStage(){
			return findStage(getCurrentGame());
		}
	}
}
