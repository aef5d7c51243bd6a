/*
 * Single-button dialog built from the dit_yes_long layout; it reports the pick to a
 * YesLongListener as an integer code. Yes reports 1, close 0 and a tap on the main group 8, and
 * each of these dismisses. A cancel reports 9 without dismissing. The typeface is applied only to
 * the title and yes button, so the body keeps the layout's font.
 */
package com.zalvitia.yesno;

import android.content.Context;

import com.comm.init.TypefaceManager;
import com.comm.view.DialogView;
import com.brivodor.sound.SoundManager;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class YesLongDialogs {

	private YesLongDialogs() {}
	public static YesLongDialog createDialog(Context context) { return new YesLongDialog(context); }

	public static class YesLongDialog extends DialogView {

		YesLongListener listener;
		AnimatedViewBuilder body;

		private YesLongDialog(Context context) {
			super(context, R.layout.dit_yes_long, 0); useDialogThemeFifth();
			mainGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(8, true); } });
			closeGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(0, true); } });
			yesGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(1, true); } });

			body = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groBody);
			TypefaceManager.getHolder(context).apply(titleGroup).apply(yesGroup);
		}

		/**
		 * Every result, including the cancel code 9, plays the click sound before the listener is
		 * told. Dismiss runs last and only when asked.
		 */
		private void notifyResult(int choice, boolean dismiss) {
			SoundManager.getInstance(context).playClick();
			if(listener != null) listener.onResult(choice);
			if(dismiss) dismiss();
		}

		@Override public void onCancelled() { notifyResult(9, false); }

		public YesLongDialog setListener(final YesLongListener listener) { this.listener = listener; return this; }
		/**
		 * The message goes to the groBody view, which gets no typeface in the constructor. The
		 * caller supplies the yes label.
		 */
		public YesLongDialog setTexts(String title, String mess, String yes) {
			titleGroup.setTextViewText(title);
			body.setTextViewText(mess);
			yesGroup.setTextViewText(yes);
			return this;
		}

		// INTERFACE //////////////////////////
		public static interface YesLongListener { public void onResult(int result); }

	}
}
