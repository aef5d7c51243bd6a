/*
 * Shows a dialog whose body is a list view bound through ListViewBinder, and reports outcomes to a
 * ScrollListener as integer codes. showList sets the title and replaces the backing list with a
 * single entry built from the message. The row binder then writes each entry's title into that
 * row's groTitle view. The close button reports 0 and dismisses, a cancel reports 9 without
 * dismissing, and taps on the main group do nothing.
 */
package com.zalvitia.scroll;

import android.content.Context;
import android.view.View;

import com.solvetro.score.StageManager;
import com.zalvitia.list.ListBuilders;
import com.zalvitia.list.ListBuilders.ListEntry;
import com.brivodor.sound.SoundManager;
import com.lib.with.vtil.ListAdapters;
import com.lib.with.vtil.ListViewBinder;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.comm.view.DialogView;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class ScrollDialogs {

	private ScrollDialogs() {}
	public static ScrollDialog createDialog(Context context) { return new ScrollDialog(context); }

	public static class ScrollDialog extends DialogView {

		ListViewBinder.ListViewBuilder listAdapter;
		StageManager.StageStore stageStore;
		ScrollListener listener;
		ArrayList<ListEntry> items;

		// private constructor
		private ScrollDialog(Context context) {
			super(context, R.layout.dit_scroll, 0);
			listAdapter = ListViewBinder.of(context, contentView, R.id.listView, R.layout.dit_scroll_adapt);
			// The empty handler consumes taps on the main group, so they neither report a code nor
			// close the dialog.
			mainGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { /* swallow */ } });
			closeGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(0, true); } });
		}

		/**
		 * Plays the click sound, tells the listener if one is set, and dismisses only when asked.
		 * onCancelled passes false, so the cancel path reports 9 without calling dismiss here.
		 */
		private void notifyResult(int choice, boolean dismiss) {
			SoundManager.getInstance(context).playClick();
			if(listener != null) listener.onResult(choice);
			if(dismiss) dismiss();
		}

		/**
		 * Reports items.get(position) with no sound. showList must have run first, and position
		 * must lie within items, or the get throws.
		 */
		private void notifyItem(int position, boolean dismiss) {
			if(listener != null) listener.onItemSelected(items.get(position));
			if(dismiss) dismiss();
		}

		@Override public void onCancelled() { notifyResult(9, false); }

		/**
		 * Besides storing the listener, this also fetches the StageManager store for the context.
		 */
		public ScrollDialog setListener(final ScrollListener listener) { this.listener = listener; this.stageStore = StageManager.getInstance(context); return this; }

		public ScrollDialog showList(String title, String mess) {
			items = new ArrayList<ListEntry>();
			items.add(new ListBuilders.ListEntry(mess));

			titleGroup.setTextViewText(title);
			// The binder reads the items field rather than its entries argument. With the single
			// entry, position 0 writes that entry's title.
			listAdapter.setItems(items).setBinder(new ListAdapters.LayoutListAdapter.ItemBinder() { @Override public void bind(View view, ArrayList entries, int position) {
				ViewAnimationFactory.createBuilderForLayout(context, view, R.id.groTitle).setTextViewText(items.get(position).getTitle());
			} });
			return this;
		}

		// INTERFACE //////////////////////////
		public static interface ScrollListener {
			public void onResult(int result);
			public void onItemSelected(ListEntry selected);
		}

	}
}
