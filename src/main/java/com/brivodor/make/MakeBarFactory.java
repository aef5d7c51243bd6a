/*
 * Builds the editor's top bar from the make_bar layout and wires its buttons. Home closes the
 * hosting activity. Delete-all confirms in a yes/no dialog before wiping the make table. Clear,
 * load and save only forward to the body view passed in through setBody. The bar keeps no board
 * state of its own, so setBody must run before those three buttons are tapped, or their clicks hit
 * a null body.
 */
package com.brivodor.make;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.base.cont.AppDatabase;
import com.comm.init.TypefaceManager;
import com.zalvitia.yesno.YesNoPanels;
import com.brivodor.make.MakeBodyFactory.MakeBodyView;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ToastHelper;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class MakeBarFactory
{
	private MakeBarFactory()
	{
	}

	public static MakeBarView create(Context context, ViewGroup parent)
	{
		return new MakeBarView(context, parent);
	}

	public static class MakeBarView extends ViewParams
	{
		public interface BarListener
		{
			void onAction(int type);
		}

		/**
		 * Builders are kept as fields so that the typeface call at the end of the constructor can
		 * reach the home and title buttons.
		 */
		AnimatedViewBuilder homeButton;
		AnimatedViewBuilder titleButton;
		AnimatedViewBuilder deleteAllButton;
		AnimatedViewBuilder clearButton;
		AnimatedViewBuilder loadButton;
		AnimatedViewBuilder saveButton;
		/**
		 * Set by setBody; clear, load and save all use it, and it is null until then.
		 */
		MakeBodyView body;

		BarListener listener;
		/**
		 * Field initialisers run after the super constructor returns, so this copies the parent
		 * that ViewParams holds, and every button lookup below searches that group.
		 */
		ViewGroup layout = parent;

		private MakeBarView(Context context, ViewGroup parent)
		{
			super(context, parent, R.layout.make_bar);

			{
				homeButton = ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groHome)
						.setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener()
						{
							@Override
							public void onClick2()
							{
								((Activity) MakeBarView.this.context).finish();
							}
						});

				titleButton = ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groTitle)
						.setTextViewText("Make");

				deleteAllButton = ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groDelAll)
						.setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener()
						{
							@Override
							public void onClick2()
							{
								YesNoPanels
										.createDialog(MakeBarView.this.context)
										.setListener(new YesNoPanels.YesNoPanel.YesNoPanelListener()
										{
											@Override public void onResult(int selected)
											{
												// Only a dialog result of 1 deletes anything, and
												// the toast appears only when deleteAll reports
												// success.
												if (selected == 1) {
													if (AppDatabase.getInstance(MakeBarView.this.context).makeTable().deleteAll()) {
														ToastHelper.getSimpleToastWithText(
																MakeBarView.this.context, "Delete ok").show();
													}
												}
											}
										})
										.setTexts("삭제", "DMake 데이터를 모두 삭제할까요?").show();
							}
						});

				clearButton = ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groClear)
						.setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener()
						{
							@Override
							public void onClick2()
							{
								body.reset();
							}
						});

				loadButton = ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groLoad)
						.setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener()
						{
							@Override
							public void onClick2()
							{
								body.showStagePicker();
							}
						});

				saveButton = ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groSave)
						.setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener()
						{
							@Override
							public void onClick2()
							{
								body.save();
							}
						});
			}
			// Only the home and title builders get the shared typeface; the other buttons keep
			// their layout font.
			TypefaceManager.getHolder(this.context).apply(homeButton, titleButton);
		}

		private void notifyListener(int type)
		{
			if (listener != null) {
				listener.onAction(type);
			}
		}

		/**
		 * Returns this so the call can be chained onto create.
		 */
		public MakeBarView setListener(BarListener listener)
		{
			this.listener = listener;
			return this;
		}

		public void setBody(MakeBodyView body)
		{
			this.body = body;
		}
	}
}
