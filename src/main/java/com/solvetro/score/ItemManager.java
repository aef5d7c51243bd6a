/*
 * Keeps counts of game items in preferences under "item" plus the item id, and a count that was
 * never written reads as 1. Each getInstance call builds a new ItemStore whose item list is
 * rebuilt from the stored counts at that moment. An ItemInfo's quantity is therefore a snapshot
 * that does not follow later increments or decrements; a new store is needed to see them. ItemInfo
 * bundles id, quantity, name, price, gold cost and icon, and ResultPopupFactory reads them to
 * decide between using an item and charging gold.
 */
package com.solvetro.score;

import android.content.Context;

import com.lib.base.cont.PreferenceStore;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.Statistics;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class ItemManager {
	
	public static final double RATE_TEN_PERCENT = 0.1;
	public static final double RATE_FIVE_PERCENT = 0.05;
	
	//singleton
	private static ItemManager instance;
	private ItemManager(){}

	public static final int ITEM_ZERO = 0;
	public static final int ITEM_ONE = 1;
	public static final int ITEM_TWO = 2;
	public static final int ITEM_THREE = 3;
	public static final int ITEM_FOUR = 4;
	
	private ItemStore newStore(Context context){
		return new ItemStore(context);
	}
	
	public static ItemStore getInstance(Context context){
		if(instance == null){
			instance = new ItemManager();
		}
		return instance.newStore(context);		
	};	
	
	public class ItemStore extends PreferenceStore{
		
		private static final int DEFAULT_ITEM_LEVEL = 1;

		ArrayList<ItemInfo> items;

		private ItemStore(Context context) {
			super(context);
			items = new ArrayList<ItemManager.ItemInfo>();
			
			//list items
			items.clear();
			// Arguments are id, quantity, name, price, cost and icon; for example, Hint has price
			// 3 and costs 200 gold through showGoldUnlock. ITEM_ZERO has no entry, so findItem
			// returns null for it.
			items.add(new ItemInfo(ITEM_ONE, getItemCount(ITEM_ONE), "Hint", 3, 200, R.drawable.empty));
			items.add(new ItemInfo(ITEM_TWO, getItemCount(ITEM_TWO), "Stage", 1, 1000, R.drawable.empty));
			items.add(new ItemInfo(ITEM_THREE, getItemCount(ITEM_THREE), "Word", 1, 1, R.drawable.empty));
			items.add(new ItemInfo(ITEM_FOUR, getItemCount(ITEM_FOUR), "Mean", 1, 10, R.drawable.empty));
		}
		
		private void storeItemCount(int index, int value){
			this.putInt("item" + index, value);
		}
		
		//item amount operations
		public void decrementItem(int index) {
			// Clamped so that decrementing a count of 0 leaves it at 0.
			int result = getItemCount(index) - 1;
			if(result < 0){
				result = 0;
			}
			storeItemCount(index, result);
		}		
		
		public void incrementItem(int index) {
			storeItemCount(index, getItemCount(index) + 1);
		}				
		
		public void addItemCount(int index, int value){
			// Adds value with no lower bound, so a negative value can take the count below 0.
			storeItemCount(index, getItemCount(index) + value);
		}
		
		public int getItemCount(int index){
			return this.getInt("item" + index, DEFAULT_ITEM_LEVEL);
		}		

		//item list operation
		public ArrayList<ItemManager.ItemInfo> getItems() {
			return items;
		}
		
		public ItemManager.ItemInfo findItem(int id) {
			ItemManager.ItemInfo value = null;
			ArrayList<ItemManager.ItemInfo> list = getItems();
			for(int i=0;i<list.size();i++){
				if(list.get(i).getId() == id){
					value = list.get(i);
					break;
				}
			}
			return value;
		}
		
		public ItemInfo pickRandomItem(){
			// Picks uniformly among the four listed entries.
			return items.get(RandomUtil.getGenerator().nextInt(items.size()));
		}

		//item count setter
		public void setItemCount(int index, int value){
			this.putInt("item" + index, value);
		}

	}

	public static class ItemInfo {
		
		private int id;
		private int quantity;
		private String name;
		private int price;
		private int cost;
		
		private int icon;
		private ViewAnimationFactory.AnimatedViewBuilder attachment;
		
		public ItemInfo(int id, int quantity, String name, int price, int cost, int icon){
			this.id = id;
			this.quantity = quantity;
			this.name = name;
			this.price = price;			
			this.cost = cost;
			this.icon = icon;
		}		
		
		public String getDisplayIndex(){
			// Returns a random number from 1 to price inclusive, as text; Hint (price 3) yields
			// "1", "2" or "3".
			return "" + (RandomUtil.getGenerator().nextInt(price) + 1);
		}
		
		public int getCost() {
			return cost;
		}
		
		public int getPrice() {
			return price;
		}

		public String formatCost(){
			return Statistics.of(cost).format();
		}		
		
		public ViewAnimationFactory.AnimatedViewBuilder getAttachment() {
			return attachment;
		}

		public int getId() {
			return id;
		}

		public int getQuantity() {
			return quantity;
		}

		public String getName() {
			return name;
		}

		public String nameAndPrice() {
			return name + " : " + price;
		}
		
		public String nameAndQuantity() {
			return name + " : " + quantity;
		}
		
		public int getIcon() {
			return icon;
		}

		/**
		 * Returns this so the attachment can be set inline while the item is passed along.
		 */
		public ItemInfo withAttachment(ViewAnimationFactory.AnimatedViewBuilder view) {
			this.attachment = view;
			return this;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setIcon(int icon) {
			this.icon = icon;
		}
	}	
}
