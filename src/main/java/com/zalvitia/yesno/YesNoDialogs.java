/*
 * Single-button dialog built from the dit_yes layout; it reports the pick to a YesNoListener as an
 * integer code. Yes reports 1, close 0 and a tap on the main group 8, and each of these dismisses.
 * A cancel reports 9 without dismissing. The typeface is applied to the title, body and yes
 * button, and setTexts sets all three texts.
 */
package com.zalvitia.yesno;

import android.content.Context;

import com.comm.init.TypefaceManager;
import com.comm.view.DialogView;
import com.brivodor.sound.SoundManager;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class YesNoDialogs {

	private YesNoDialogs() {}
	public static YesNoDialog createDialog(Context context) { return new YesNoDialog(context); }

	public static class YesNoDialog extends DialogView {

		YesNoListener listener;
		AnimatedViewBuilder body;

		private YesNoDialog(Context context) {
			super(context, R.layout.dit_yes, 0); useDialogThemeFifth();
			mainGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(8, true); } });
			closeGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(0, true); } });
			yesGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(1, true); } });

			body = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groBody);
			TypefaceManager.getHolder(context).apply(titleGroup).apply(body).apply(yesGroup);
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

		public YesNoDialog setListener(final YesNoListener listener) { this.listener = listener; return this; }
		/**
		 * The caller supplies the yes label as well as the title and message. Returns this for
		 * chaining.
		 */
		public YesNoDialog setTexts(String title, String mess, String yes) {
			titleGroup.setTextViewText(title);
			body.setTextViewText(mess);
			yesGroup.setTextViewText(yes);
			return this;
		}

		// INTERFACE //////////////////////////
		public static interface YesNoListener { public void onResult(int result); }

	}
}
