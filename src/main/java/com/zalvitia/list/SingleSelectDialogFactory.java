/*
 * Shows a selectable list with a confirm button. Tapping a row marks that entry as the only
 * selected one, tells the listener and redraws the list while the dialog stays open. The confirm
 * button reports 1 and close reports 0, and both dismiss; cancelling reports 9 without dismissing.
 * Callers create it, call setListener, then setContent with the title, button text and entries.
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

public class SingleSelectDialogFactory{

	private SingleSelectDialogFactory() {
		super();
	}

	public static SingleSelectDialog create(Context context) {
		return new SingleSelectDialog(context);
	}
	
	public static class SingleSelectDialog extends DialogView{
		
		SelectListener 				listener;
		ListViewBuilder 			adapter;
		ArrayList<ListEntry>		entries;
		
		StageStore stageStore;
		
		public interface SelectListener {
			public void onResult(int requestCode);
			
			public void onEntrySelected(ListEntry entry);
		}
		
		private SingleSelectDialog(Context context){
			super(context, R.layout.dit_list_select_simple, 0);
			adapter = ListViewBinder
					.of(context, contentView, R.id.listView, R.layout.dit_list_select_simple_adapt)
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
			
			yesGroup.setClickListener(new ClickListener() {
				
				@Override
				public void onClick2() {
					notifyResult(1, true);
				}
			});
			
			TypefaceManager.getHolder(context)
				.addView(titleGroup)
				.addView(yesGroup);
		}
		
		/**
		 * Selecting does not dismiss. Instead, setContent(null, null, null) reruns the binding on
		 * the stored list so row backgrounds follow the new selected flags. The null title and
		 * hint skip their text updates, and since entries is already set, the null list is
		 * ignored.
		 */
		private void selectItem(int position){
			for (int i = 0; i < entries.size(); i++) {
				entries.get(i).setSelected(false);
			}
			entries.get(position).setSelected(true);
			
			notifyEntrySelected(position);
			setContent(null, null, null);
		}
		
		/**
		 * Click sound first, then the result code to the listener if one is set, then dismissal if
		 * asked for.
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
		 * Reports the selection without a sound or dismissal; selectItem has already updated the
		 * flags.
		 */
		private void notifyEntrySelected(int position){
			if(listener != null){
				listener.onEntrySelected(entries.get(position));
			}
		}

		@Override
		public void onCancelled() {
			notifyResult(9, false);
		}

		/**
		 * Stores the listener and fetches the StageStore for this context. With a null listener,
		 * taps still update the selection and the buttons still dismiss.
		 */
		public SingleSelectDialog setListener(SelectListener listener) {
			this.listener = listener;
			stageStore = StageManager.getInstance(context);
			return this;
		}
		
		/**
		 * An empty title or hint leaves the current text in place; the confirm button label comes
		 * from hint.
		 */
		public SingleSelectDialog setContent(String title, String hint, ArrayList<ListEntry> entries) {
			if(StringUtils.isNotEmpty(title)){
				titleGroup.setTextViewText(title);
			}
			if(StringUtils.isNotEmpty(hint)){
				yesGroup.setTextViewText(hint);
			}
			// Only the first non-null list is stored, so later calls rebind it. This is what lets
			// selectItem call setContent with a null list.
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
					}).setTextViewText(SingleSelectDialog.this.entries.get(position).getTitle())
					.setTextSizeInt(SingleSelectDialog.this.entries.get(position).getImageRes());
					;
					
					titleView.setBackground(SingleSelectDialog.this.entries.get(position).isSelected() ? SingleSelectDialog.this.entries.get(position).getTextColor()
							: R.drawable.empty);
					
					TypefaceManager.getHolder(context).addView(titleView);
				}
			});
			return this;
		}
	}

}
