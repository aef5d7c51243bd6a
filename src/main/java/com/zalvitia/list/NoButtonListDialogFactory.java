/*
 * Shows a list dialog with no confirm button. Tapping a row marks that entry as the only selected
 * one, reports it to the listener and closes the dialog. Callers create it, call setListener, then
 * setContent, which keeps the entry list and installs a binder that builds each row from it.
 * Closing reports 0 and dismisses; cancelling reports 9 without dismissing.
 */
package com.zalvitia.list;

import android.content.Context;
import android.view.View;

import com.comm.init.TypefaceManager;
import com.comm.view.DialogView;
import com.solvetro.score.StageManager;
import com.solvetro.score.StageManager.StageStore;
import com.zalvitia.list.ListBuilders.ListEntry;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.StringUtils;
import com.lib.with.vtil.ListAdapters.LayoutListAdapter.ItemBinder;
import com.lib.with.vtil.ListViewBinder;
import com.lib.with.vtil.ListViewBinder.ListViewBuilder;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder.ClickListener;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class NoButtonListDialogFactory{

	private NoButtonListDialogFactory() {
		super();
	}

	public static NoButtonListDialog create(Context context) {
		return new NoButtonListDialog(context);
	}
	
	public static class NoButtonListDialog extends DialogView{
		
		NoButtonListener 				listener;
		ListViewBuilder 			adapter;
		ArrayList<ListEntry>		entries;
		
		StageStore stageStore;
		
		public interface NoButtonListener {
			public void onResult(int requestCode);
			
			public void onEntrySelected(ListEntry entry);
		}
		
		private NoButtonListDialog(Context context){
			super(context, R.layout.dit_list_nobtn, 0);
			adapter = ListViewBinder
					.of(context, contentView, R.id.listView, R.layout.dit_list_nobtn_adapt)
					;
			
			mainGroup.setClickListener(new ClickListener() {
				
				@Override
				public void onClick2() {
					//block event
				}
			});
			
			closeGroup.setClickListener(new ClickListener() {
				
				@Override
				public void onClick2() {
					notifyResult(0, true);
				}
			});
			
			TypefaceManager.getHolder(context)
				.addView(titleGroup)
				.addView(yesGroup);
		}
		
		/**
		 * Needs setContent to have stored entries first, and position must be a valid index.
		 * Clearing every flag before setting one keeps at most one entry selected.
		 */
		private void selectItem(int position){
			for (int i = 0; i < entries.size(); i++) {
				entries.get(i).setSelected(false);
			}
			entries.get(position).setSelected(true);
			
			notifyEntrySelected(position, true);
		}
		
		/**
		 * Click sound first, then the listener's result code, then dismissal if asked for.
		 */
		private void notifyResult(int mode, boolean dismiss) {
			SoundManager.getInstance(context).playClick();
			if (listener != null) {
				listener.onResult(mode);
			}
			
			if (dismiss) {
				dismiss();
			}
		}
		
		/**
		 * Passes the ListEntry object itself, so the listener sees it with its selected flag
		 * already set.
		 */
		private void notifyEntrySelected(int position, boolean dismiss){
			if(listener != null){
				listener.onEntrySelected(entries.get(position));
			}
			if(dismiss){
				dismiss();
			}
		}

		@Override
		public void onCancelled() {
			notifyResult(9, false);
		}

		/**
		 * Also fetches the StageStore for this context. If the listener stays null, callbacks are
		 * skipped but taps still dismiss.
		 */
		public NoButtonListDialog setListener(NoButtonListener listener) {
			this.listener = listener;
			stageStore = StageManager.getInstance(context);
			return this;
		}
		
		/**
		 * An empty title leaves the current title text in place.
		 */
		public NoButtonListDialog setContent(String title, ArrayList<ListEntry> entries) {
			if(StringUtils.isNotEmpty(title)){
				titleGroup.setTextViewText(title);
			}
			// Only the first non-null list is kept, and later calls rebind that stored list. For
			// example, setContent("A", list1) followed by setContent("B", list2) still shows
			// list1, under title B.
			if(this.entries == null){
				this.entries = entries;
			}
			adapter.setItems(this.entries)
				.setBinder(new ItemBinder() {
				
				@Override
				public void bind(View v, ArrayList items, final int position) {
					ViewAnimationFactory.createBuilderType2(context, v, R.id.groMain).setClickListenerAlt(new ClickListener() {
						
						@Override
						public void onClick2() {
							selectItem(position);
						}
					});
					AnimatedViewBuilder titleView = ViewAnimationFactory.createBuilderForLayout(context, v, R.id.groTitle)
							.setClickListenerAlt(new ClickListener() {
						
						@Override
						public void onClick2() {
							selectItem(position);
						}
					}).setTextViewText(NoButtonListDialog.this.entries.get(position).getTitle())
					.setTextSizeInt(NoButtonListDialog.this.entries.get(position).getImageRes());
					;
					
					titleView.setBackground(NoButtonListDialog.this.entries.get(position).isSelected() ? NoButtonListDialog.this.entries.get(position).getTextColor()
							: R.drawable.empty);
					
					TypefaceManager.getHolder(context).addView(titleView);
				}
			});
			return this;
		}
	}

}
