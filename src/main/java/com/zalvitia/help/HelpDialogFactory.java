/*
 * Builds a help dialog whose confirm button stays hidden until the user completes a touch on the
 * number area, then shows it with a "Good Job!" toast. Taps on the main area, close button and
 * confirm button each play a click sound, pass a result code (8, 0 and 1) to the listener and
 * dismiss. Cancelling passes 9 without dismissing. Callers get it from create, attach a listener,
 * then call setTexts, which fills the title, body and button labels and starts the hand slide
 * animation.
 */
package com.zalvitia.help;

import android.content.Context;

import com.comm.init.TypefaceManager;
import com.comm.view.DialogView;
import com.zalvitia.yesno.YesNoDialogs.YesNoDialog;
import com.brivodor.sound.SoundManager;
import com.lib.fram.anim.SlideAnim;
import com.lib.with.vtil.ToastHelper;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder.ClickListener;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder.TouchStateListener;
import com.mcu.game.word.remind.free.R;

public class HelpDialogFactory{

	private HelpDialogFactory() {
		super();
	}

	/**
	 * Only way to get a HelpDialog, since its constructor is private.
	 */
	public static HelpDialog create(Context context) {
		return new HelpDialog(context);
	}

	public static class HelpDialog extends DialogView{
		
		YesNoDialog.YesNoListener 		listener;
		
		AnimatedViewBuilder 			bodyView;
		AnimatedViewBuilder 			numberView;
		AnimatedViewBuilder 			handView;
		
		public interface HelpResultListener {
			public void onResult(int requestCode);
		}
		
		private HelpDialog(Context context){
			super(context, R.layout.dit_help, 0);
			useDialogThemeFifth();
			mainGroup.setClickListener(new ClickListener() {
				
				@Override
				public void onClick2() {
					notifyResult(8, true);
				}
			});
			closeGroup.setClickListener(new ClickListener() {
				
				@Override
				public void onClick2() {
					notifyResult(0, true);
				}
			});
			// The confirm button starts hidden, and the touch listener on the number area is the
			// only shown code that shows it again.
			yesGroup.setClickListener(new ClickListener() {
				
				@Override
				public void onClick2() {
					notifyResult(1, true);
				}
			}).hide();
			bodyView = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groBody);
			numberView = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groNumber)
					.setTouchStateListener(new TouchStateListener() {
				
				@Override
				public void onTouchState(int state) {
					// Only touch state 2 shows the button and the toast; other states are ignored.
					// Each time state 2 arrives, the toast appears again.
					if(state == 2){
						yesGroup.show();
						ToastHelper.getSimpleToastWithText(context, "Good Job!").show();
					}
				}
			});
			handView = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groHand);
			
			TypefaceManager.getHolder(context)
				.apply(titleGroup, bodyView, yesGroup, numberView);
		}
		
		/**
		 * The sound plays first, then the listener (if set) gets the mode, and dismissal comes
		 * last, so the listener runs while the dialog is still open.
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

		@Override
		public void onCancelled() {
			notifyResult(9, false);
		}

		public HelpDialog setListener(YesNoDialog.YesNoListener listener) {
			this.listener = listener;
			return this;
		}

		public HelpDialog setTexts(String title, String body, String yesButton) {
			titleGroup.setTextViewText(title);
			bodyView.setTextViewText(body);
			yesGroup.setTextViewText(yesButton);
			handView.startAnimationForBuilder(SlideAnim
					.levelZero().setDurationAndWaitTime(1., 1.).slideStep(180), null);
			return this;
		}
		
	}
}
