/*
 * Yes/no dialog whose yes button also shows a cost text; it reports the pick to a
 * GoldYesNoListener as an integer code. Yes reports 1, no 2, close 0 and a tap on the main group
 * 8, and each of these dismisses. A cancel reports 9 without dismissing. The shared typeface is
 * applied to the title, body and both buttons.
 */
package com.zalvitia.yesno;

import android.content.Context;

import com.comm.init.TypefaceManager;
import com.comm.view.DialogView;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class GoldYesNoPanels {

	private GoldYesNoPanels() {}
	public static GoldYesNoPanel createDialog(Context context) { return new GoldYesNoPanel(context); }

	public static class GoldYesNoPanel extends DialogView {

		GoldYesNoListener listener;
		AnimatedViewBuilder body;

		private GoldYesNoPanel(Context context) {
			super(context, R.layout.dit_yesno_gold, 0); useDialogThemeFifth();
			mainGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(8, true); } });
			closeGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(0, true); } });
			yesGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(1, true); } });
			noGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(2, true); } });

			body = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groBody);
			TypefaceManager.getHolder(context).apply(titleGroup).apply(body).apply(noGroup).apply(yesGroup);
		}

		/**
		 * Plays no sound. The listener is optional, so a null listener still lets the dialog
		 * dismiss.
		 */
		private void notifyResult(int choice, boolean dismiss) {
			if(listener != null) listener.onResult(choice);
			if(dismiss) dismiss();
		}

		@Override public void onCancelled() { notifyResult(9, false); }

		public GoldYesNoPanel setListener(final GoldYesNoListener listener) { this.listener = listener; return this; }
		/**
		 * The cost string goes into the yes button's value slot as given, with no formatting. The
		 * button labels are fixed to Yes and No.
		 */
		public GoldYesNoPanel setTexts(String title, String mess, String cost) {
			titleGroup.setTextViewText(title);
			body.setTextViewText(mess);
			yesGroup.setTextViewText("Yes").setTextValue(cost);
			noGroup.setTextViewText("No");
			return this;
		}

		// INTERFACE //////////////////////////
		public static interface GoldYesNoListener { public void onResult(int result); }

	}
}
