/*
 * Provides a debug menu of nine actions that change app state directly. They toggle the purchased
 * flag; cycle the stored score, gold and hint counts through fixed steps; sign out of Google
 * games; submit a rank; add a gold pack; launch SoundAct; and zero the scores. Labels are added in
 * setListener and shown only after bindItems, and the row position picks the action. After any row
 * tap the listener gets result 1 and the dialog stays open. Tapping the background or close
 * reports 0 and dismisses.
 */
package com.zalvitia.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.base.cont.AppConfig;
import com.comm.view.DialogView;
import com.solvetro.score.GoldManager;
import com.solvetro.score.GoogleGameManager;
import com.solvetro.score.GoogleGameManager.GoogleGameClient.GoogleGameListener;
import com.solvetro.score.ItemManager;
import com.solvetro.score.ScoreManager;
import com.solvetro.score.StageManager;
import com.brivodor.sound.SoundAct;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.ActivityLauncher;
import com.lib.with.vtil.ListAdapters.LayoutListAdapter.ItemBinder;
import com.lib.with.vtil.ListViewBinder;
import com.lib.with.vtil.ListViewBinder.ListViewBuilder;
import com.lib.with.vtil.ToastHelper;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder.ClickListener;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class TestMenuDialogFactory{

	private TestMenuDialogFactory() {
		super();
	}

	public static TestMenuDialog create(Context context) {
		return new TestMenuDialog(context);
	}
	
	public static class TestMenuDialog extends DialogView{
		
		TestMenuListener 				listener;
		ListViewBuilder 			adapter;
		ArrayList<String>		items;
		
		public interface TestMenuListener {
			public void onResult(int requestCode);
		}
		
		private TestMenuDialog(Context context){
			super(context, R.layout.dit_list_main_test, 0);
			// Starts empty and is filled by setListener, so calling bindItems before setListener
			// shows no rows.
			items = new ArrayList<String>();
			adapter = ListViewBinder
					.of(context, contentView, R.id.listView, R.layout.dit_list_main_test_adapt)
					;
			
			mainGroup.setClickListener(new ClickListener() {
				
				@Override
				public void onClick2() {
					notifyResult(0, true);
					dismiss();
				}
			});
			
			closeGroup.setClickListener(new ClickListener() {
				
				@Override
				public void onClick2() {
					notifyResult(0, true);
					dismiss();
				}
			});
			
			titleGroup.setTextViewText("테스트");
		}
		
		/**
		 * Position follows the label order in setListener: 0 purchased toggle, 1 score, 2 gold, 3
		 * hint, 4 Google sign-out, 5 rank submit, 6 gold pack, 7 SoundAct, 8 score reset. Any
		 * other position only reports the result.
		 */
		private void onItemSelected(int position){
			switch (position) {
			case 0:{
				// Each tap flips AppConfig.purchased and shows a toast for the new state.
				if(AppConfig.purchased){
					AppConfig.purchased = false;
					ToastHelper.getSimpleToastWithText(context, "광고 활성화").show();
				}else{
					AppConfig.purchased = true;
					ToastHelper.getSimpleToastWithText(context, "광고 제거").show();
				}
			} break;
			case 1:{
				int score = ScoreManager.getInstance(context).getScore(StageManager.SLOT_0);
				// Cycles the slot 0 score 0 → 1000 → 2000 → 10000 → 0. For example, 1500 becomes
				// 2000, 2500 becomes 10000, and 3000 or more becomes 0. A negative score fails
				// every test and is written back unchanged.
				if(score >= 3000){
					score = 0;
				}else if(score  < 2000){
					if(score >= 1000){
						score = 2000;
					}else if(score >= 0){
						score = 1000;
					}
				}else{
					score = 10000;
				}
				ScoreManager.getInstance(context).setScore(StageManager.SLOT_0, score);
			} break;
			case 2:{
				int gold = GoldManager.getInstance(context).getMidGold();
				// Same cycle as the score, 0 → 1000 → 2000 → 10000 → 0, with negative values left
				// as they are.
				if(gold >= 3000){
					gold = 0;
				}else if(gold  < 2000){
					if(gold >= 1000){
						gold = 2000;
					}else if(gold >= 0){
						gold = 1000;
					}
				}else{
					gold = 10000;
				}
				GoldManager.getInstance(context).setMidGold(gold);
			} break;
			case 3:{
				int value = ItemManager.getInstance(context).getItemCount(1);
				// Cycles the item 1 count 0 → 10 → 30 → 0; for example, 15 becomes 30, and
				// negatives stay unchanged. The toast reads the count back after writing it.
				if(value >= 30){
					value = 0;
				}else if(value >= 10){
					value = 30;
				}else if(value >= 0){
					value = 10;
				}
				ItemManager.getInstance(context).setItemCount(1, value);
				ToastHelper.getSimpleToastWithText(context, "Hint: " + ItemManager.getInstance(context).getItemCount(1)).show();
			} break;
			case 4:{
				connectGoogle();
			} break;
			
			case 5:{
				updateGoogleScore();
			} break;
			
			case 6:{
				addGoldPay();
			} break;
			
			case 7:{
				ActivityLauncher.getLauncher(context, new Intent(context, SoundAct.class)).start();
			} break;
			
			case 8:{
				// Sets the scores for slots 0 through 9 to zero.
				for (int i = 0; i < 10; i++) {
					ScoreManager.getInstance(context).setScore(i, 0);
				}
			} break;
			default:
				break;
			}
			notifyResult(1, false);
		}
		
		private void connectGoogle(){
			// Does nothing when not signed in. Otherwise it asks to sign out and rebinds the list
			// on any result.
			if(GoogleGameManager.getClient(context).checkSignInState()){
				GoogleGameManager.getClient(context).confirmLogout(new GoogleGameListener() {
					
					@Override
					public void onResult(int result) {
						bindItems();
					}
				});
			}
		}
		
		private void notifyResult(int mode, boolean dismiss) {
			SoundManager.getInstance(context).playClick();
			if (listener != null) {
				listener.onResult(mode);
			}
			
			if (dismiss) {
				dismiss();
			}
		}
		
		private void addGoldPay(){
			GoldManager.getInstance(context).addGoldPackMedium();
			ToastHelper.getSimpleToastWithText(context, "forGold_addPay1!").show();
			bindItems();
		}
		
		private void updateGoogleScore(){
			// Submits only while rankingDisabled is set. The flag is cleared just for the
			// submitRank call and set again right after, so its stored value ends unchanged.
			if(AppConfig.rankingDisabled){
				AppConfig.rankingDisabled = false;
				
				GoogleGameManager.getClient(context).submitRank(StageManager.SLOT_0, 10);
				
				AppConfig.rankingDisabled = true;	
				
				ToastHelper.getSimpleToastWithText(context, "Google Game Update score!").show();
			}
		}

		@Override
		public void onCancelled() {
			notifyResult(9, false);
		}

		/**
		 * Each call appends all nine labels again, so calling it twice doubles the rows.
		 */
		public TestMenuDialog setListener(TestMenuListener listener) {
			
			this.listener = listener;
			items.add("광고 활성화");
			items.add("Score");
			items.add("Gold");
			items.add("Hint");
			items.add("connectGoogleGame");
			items.add("updateScoreGoogleGame");
			items.add("goldPay1");
			items.add("Sound");
			items.add("Score Best all 0");
			
			return this;
		}
		
		/**
		 * Rows read their labels from the field by position, not from the items argument. Taps on
		 * the row container or its title both call onItemSelected.
		 */
		public TestMenuDialog bindItems(){
			adapter.setItems(items)
				.setBinder(new ItemBinder() {
				
				@Override
				public void bind(View v, ArrayList items, final int position) {
					ViewAnimationFactory.createBuilderType2(context, v, R.id.groMain).setClickListenerAlt(new ClickListener() {
						
						@Override
						public void onClick2() {
							onItemSelected(position);
						}
					});
					ViewAnimationFactory.createBuilderForLayout(context, v, R.id.groTitle)
						.setTextViewText(TestMenuDialog.this.items.get(position))
						.setClickListenerAlt(new ClickListener() {
							
							@Override
							public void onClick2() {
								onItemSelected(position);
							}
						});
				}
			});
			return this;
		}
		
	}

}
