/*
 * Yes/no dialog with fixed Yes and No labels; it reports the pick to a YesNoPanelListener as an
 * integer code. Yes reports 1, no 2, close 0 and a tap on the main group 8, and each of these
 * dismisses. A cancel reports 9 without dismissing. The typeface is applied to the title, body and
 * both buttons.
 */
package com.zalvitia.yesno;

import android.content.Context;

import com.comm.init.TypefaceManager;
import com.comm.view.DialogView;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class YesNoPanels {

	private YesNoPanels() {}
	public static YesNoPanel createDialog(Context context) { return new YesNoPanel(context); }

	public static class YesNoPanel extends DialogView {

		YesNoPanelListener listener;
		AnimatedViewBuilder body;

		private YesNoPanel(Context context) {
			super(context, R.layout.dit_yesno, 0); useDialogThemeFifth();
			mainGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(8, true); } });
			closeGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(0, true); } });
			yesGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(1, true); } });
			noGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(2, true); } });

			body = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groBody);
			TypefaceManager.getHolder(context).apply(titleGroup).apply(body).apply(noGroup).apply(yesGroup);
		}

		/**
		 * Plays no click sound. The listener is told first and dismiss runs only when asked, so a
		 * null listener still closes the dialog.
		 */
		private void notifyResult(int choice, boolean dismiss) {
			if(listener != null) listener.onResult(choice);
			if(dismiss) dismiss();
		}

		@Override public void onCancelled() { notifyResult(9, false); }

		public YesNoPanel setListener(final YesNoPanelListener listener) { this.listener = listener; return this; }
		/**
		 * The caller supplies only the title and message. The button labels are always Yes and No.
		 */
		public YesNoPanel setTexts(String title, String mess) {
			titleGroup.setTextViewText(title);
			body.setTextViewText(mess);
			yesGroup.setTextViewText("Yes");
			noGroup.setTextViewText("No");
			return this;
		}

		// INTERFACE //////////////////////////
		public static interface YesNoPanelListener { public void onResult(int result); }

	}
}
