/*
 * Resolves an item use in one of three ways: spend a held item, open a purchase dialog, or pay the
 * item's gold cost. Results go back through a single listener field, where 0 means success, so
 * callbacks from dialogs reach whatever listener was last set on that popup.
 */
package com.solvetro.score;

import android.content.Context;

import com.base.main.GoldShop;
import com.zalvitia.yes.GoldItemDialogs;
import com.brivodor.sound.SoundManager;

public class ResultPopupFactory {
	
	private ResultPopupFactory(){ }
	
	public static ResultPopup create(Context context){
		return new ResultPopup(context);
	}

	public static class ResultPopup{
		
		public interface ResultListener{
			public void onResult(int result);
		}
		
		Context context;
		ResultListener listener;
		
		private ResultPopup(Context context){
			this.context = context;
		}
		
		private void notifyListener(int result){
			if(listener != null){
				listener.onResult(result);
			}
		}

		/**consider item count*/
		public ResultPopup show(final int itemId, final ResultListener listener) {
			return showWithOptions(itemId, true, false, listener);
		}
		
		/**consider item count*/
		public ResultPopup showWithOptions(final int itemId, boolean sound, boolean free, final ResultListener listener) {
			this.listener = listener;
			final ItemManager.ItemInfo item = ItemManager.getInstance(context).findItem(itemId);

			//check item count
			if(item.getQuantity() <= 0 && free == false){
				
				if(sound) {
					SoundManager.getInstance(context).playAnswerOne();
				}

				GoldItemDialogs.createDialog(context).setListener(new GoldItemDialogs.GoldItemDialog.GoldItemListener() {
					@Override
					public void onResult(int result) {
						// 0 = used, 9 = cancelled
						int value = 9;
						// Dialog result 1 decrements and then reports 0, and the clamp in
						// ItemManager keeps an empty stock at 0; any other result reports 9.
						if(result == 1){
							ItemManager.getInstance(context).decrementItem(item.getId());
							value = 0;
						}
						notifyListener(value);
					}}).setProduct(item).show();
			}else{
				if(sound) {
					SoundManager.getInstance(context).playAnswerZero();
				}

				if(free == false){
					ItemManager.getInstance(context).decrementItem(item.getId());
				}
				// On this path the listener fires synchronously, before the method returns.
				notifyListener(0);
			}

			return this;
		}		
		
		public ResultPopup showGoldUnlock(final int itemId, final ResultListener listener) {
	    	this.listener = listener;
			final ItemManager.ItemInfo item = ItemManager.getInstance(context).findItem(itemId);
			
	    	// Gold is spent at once when the balance covers the cost, and no shop appears in that
	    	// case.
	    	boolean conditionOK = GoldManager.getInstance(context).spendMidGold(item.getCost());
	    	if(conditionOK){
	    		notifyListener(0);
	    	}else{
				//Notify and forward
				GoldShop.create(context).setListener(new GoldShop.GoldShopView.GoldListener() {
					@Override
					public void onResult(int result) {
						// 0 = bought, 1 = cancelled
						int value = 1;
						if(result == 1){
							// After a purchase (result 1) the spend is retried; if the balance is
							// still short, it is set to 0 and success is reported anyway.
							if(GoldManager.getInstance(context).spendMidGold(item.getCost()) == false){
								GoldManager.getInstance(context).setMidGold(0);
							}
							value = 0;
						}
						notifyListener(value);
					}}).bindPrices().show();
	    	}
			
			return this;
		}	    
	}
}
