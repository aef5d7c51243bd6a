/*
 * Keeps the player's gold in preferences as two balances: a banked total under "gold_mid", which
 * reads as 600 when unset, and an in-game amount under "goldIng", which reads as 0. getInstance
 * returns a new GoldStore on every call around the one lazily made manager, so stores share state
 * only through the preferences. Each purchase, reward and spend is a read-add-write of the banked
 * total. settleIngGold adds the in-game amount to the banked total without clearing it, so calling
 * it twice adds that amount twice.
 */
package com.solvetro.score;

import android.content.Context;

import com.lib.base.cont.PreferenceStore;
import com.lib.with.util.Logger2;
import com.lib.with.util.PercentFactory;
import com.lib.with.util.Statistics;

public class GoldManager {
	// gold packs
	public static final int GOLD_PACK_SMALL = 300;
	public static final int GOLD_PACK_MEDIUM = 4000;
	public static final int GOLD_PACK_LARGE = 12000;
	public static final int GOLD_LIMIT = 999;
	public static final int PRICE_1990 = 1990;
	public static final int PRICE_2990 = 2990;
	public static final int OPTION_ONE = 1;
	public static final int OPTION_TWO = 2;
	public static final int OPTION_THREE = 3;
	public static final int REWARD_200 = 200;
	public static final int DEFAULT_MODE = 1;
	
	//balance
	public static final int SCORE_RANGE = 50;
	public static final int STREAK_LENGTH = 7;
	
	private static GoldManager instance;
	private GoldManager(){}
	
	public static GoldStore getInstance(Context context){
		if(instance == null){
			instance = new GoldManager();
		}
		return instance.newStore(context);		
	};

	private GoldStore newStore(Context context){
		return new GoldStore(context);
	}
	
	public class GoldStore  extends PreferenceStore{
		private GoldStore(Context context) {
			super(context);
		}

		private void storeMidGold(int value){
			putInt("gold_mid", value);
		}		
		
		public void settleIngGold(){
			storeMidGold(getMidGold() + getIngGold());
		}

		public int getMidGold() {
			return getInt("gold_mid", 600);
		}
		public int addMidGold(int v){
			storeMidGold(getMidGold() + v);
			return v;
		}		
		public int rewardForScore(int currentScore) {
			int gold = calcGoldForScore(currentScore);
			storeMidGold(getMidGold() + gold);
			return gold;
		}		
		public void setMidGold(int value){
			storeMidGold(value);
		}
		/**
		 * Spending is refused when the banked total is below amount, and the balance stays
		 * unchanged; an equal balance is allowed and drops to 0.
		 */
		public boolean spendMidGold(int amount){
			boolean hasEnough = false;
			
			if(hasMidGold(amount)){
				hasEnough = true;
				storeMidGold(getMidGold() - amount);
			}
			
			return hasEnough;
		}
		
		// ingame_gold_point
		public int getIngGold() {
			return getInt("goldIng", 0);
		}
		public String formatIngGold(){
			// Reads through a freshly obtained store, which sees the same preferences as this one.
			return Statistics.of(GoldManager.getInstance(context).getIngGold()).format();
		}
		public void addIngGold(int value){
			this.setIngGold(getIngGold() + value);
		}
		
		public String formatMidGold(){
			return Statistics.of(GoldManager.getInstance(context).getMidGold()).format();
		}
		public boolean hasMidGold(int value){
			boolean hasEnough = false;
			
			if(getMidGold() >= value){
				hasEnough = true;
			}
			
			return hasEnough;
		}
		
		// setter
		public void setIngGold(int value){
			putInt("goldIng", value);
		}
		
		// db op
		public void addGoldPackMedium(){
			storeMidGold(getMidGold() + GOLD_PACK_MEDIUM);
		}
		public void addGoldPackLarge(){
			storeMidGold(getMidGold() + GOLD_PACK_LARGE);
		}
		public void addGoldPackSmall(){
			storeMidGold(getMidGold() + GOLD_PACK_SMALL);
		}		
		// conversion
		public int calcGoldForScore(int currentScore) {
			int gold = 0;
			if(currentScore == 0){
				// no gold for a zero score
			}else{
				// The score is first scaled against SCORE_RANGE, and gold then grows as scaled /
				// log10(scaled) times 10/17.5; for example, a scaled value of 100 gives 100 / 2 =
				// 50, times 0.571, truncated to 28.
				double score = PercentFactory.create().percentOfInt(SCORE_RANGE, currentScore);
				double rate = Math.log10(score);
				if(rate > 0){
					gold = (int) ((score / rate) * (10.0/17.5));
				}else{
					gold = 1;
				}
			}
			return gold;
		}		
		public void logGoldTable(){
			// Logs the conversion for every score from 0 to 100 inclusive, which is 101 rows.
			for(int i=0;i<(100 + 1);i++){
				Logger2.error("score: " + i, "gold_mid: " + calcGoldForScore(i));
			}
		}
	}
}
