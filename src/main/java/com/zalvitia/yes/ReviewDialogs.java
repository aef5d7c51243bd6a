/*
 * Asks the player to leave a review and reports the choice to a ReviewListener as an integer code.
 * bindReview fills the title from a string resource, the body with fixed text and the button with
 * Yes. Yes reports 1, dismisses, then starts the intent built with setAppLink. Close reports 0, a
 * tap on the main group 8, and a cancel 9 without dismissing.
 */
package com.zalvitia.yes;

import android.content.Context;

import com.comm.view.DialogView;
import com.lib.with.util.IntentFactory;
import com.lib.with.util.Strings;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class ReviewDialogs {

	private ReviewDialogs() {}
	public static ReviewDialog createDialog(Context context) { return new ReviewDialog(context); }

	public static class ReviewDialog extends DialogView {

		ReviewListener listener;
		AnimatedViewBuilder body;

		private ReviewDialog(final Context context) {
			super(context, R.layout.dit_review, 0); useDialogThemeFifth();
			mainGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(8, true); } });
			closeGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(0, true); } });
			yesGroup.setClickListener(new AnimatedViewBuilder.ClickListener() {
				@Override public void onClick2() {
					// The result is sent and the dialog is closed before the intent starts.
					notifyResult(1, true);
					IntentFactory.getBuilder(context).setAppLink().start();
				}
			});

			body = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groDesc);
		}

		/**
		 * Plays no click sound, unlike GoldItemDialog. The listener is optional, and the dialog
		 * still dismisses without one.
		 */
		private void notifyResult(int choice, boolean dismiss) {
			if(listener != null) listener.onResult(choice);
			if(dismiss) dismiss();
		}

		@Override public void onCancelled() { notifyResult(9, false); }

		public ReviewDialog setListener(ReviewListener listener) { this.listener = listener; return this; }

		/**
		 * Fills the title, body and button texts, then returns this for chaining.
		 */
		public ReviewDialog bindReview() {
			titleGroup.setTextViewText(Strings.getStringRes(context, R.string.mcu_5_star));
			body.setTextViewText("게임이 마음에 드시나요?\n\n리뷰를 남기러 가 볼까요?");
			yesGroup.setTextViewText("Yes");
			return this;
		}

		// INTERFACE //////////////////////////
		public static interface ReviewListener { public void onResult(final int result); }

	}
}
