/*
 * Builds the main menu on the main_body layout. The start button and the quest body launch
 * GameAct, and the stage button launches StageAct, all with MainAct.REQUEST_SCORE so the main
 * screen refreshes on return; the make button opens WordMeanAct. The test and make buttons start
 * hidden, and refreshButtons shows them only in debug mode. Any test dialog result reaches the
 * listener as code 1.
 */
package com.base.main;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.base.cont.AppConfig;
import com.base.main.QuestBody.QuestBodyView.QuestListener;
import com.solvetro.act.GameAct;
import com.comm.init.TypefaceManager;
import com.zalvitia.list.TestMenuDialogFactory;
import com.zalvitia.list.TestMenuDialogFactory.TestMenuDialog.TestMenuListener;
import com.brivodor.sim.WordMeanAct;
import com.brivodor.stage.StageAct;
import com.lib.view.views.ViewParams;
import com.lib.with.util.ActivityLauncher;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder.ClickListener;
import com.mcu.game.word.remind.free.R;

public class MenuFactory
{
	private MenuFactory(){};

	public static MenuView create(Context context, ViewGroup parent)
	{
		return new MenuView(context, parent);
	};

	/*****************************************************************************************/	
	public static class MenuView extends ViewParams
	{
		public interface MenuListener
		{
			public void onSelected (int resultCode);
		};

		/*****************************************************************************************/
		MenuListener listener;

		/*****************************************************************************************/
		AnimatedViewBuilder testButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groTest)
				.setClickListenerAlt(new ClickListener()
				{
					@Override
					public void onClick2()
					{
						// Whatever code the dialog returns, the listener receives 1.
						TestMenuDialogFactory.create(context).setListener(new TestMenuListener()
						{
							@Override
							public void onResult(int resultCode)
							{
								notifyListener(1);
							};
						}).bindItems().show();
					};
				}).hide();		

		/*****************************************************************************************/
		AnimatedViewBuilder makeButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groMake)
				.setClickListenerAlt(new ClickListener()
				{
					@Override
					public void onClick2()
					{
						// A plain start, unlike the start and stage buttons, which ask for a
						// result.
						ActivityLauncher.getLauncher(context, new Intent(context, WordMeanAct.class)).start();
					};
				}).hide();

		/*****************************************************************************************/
		AnimatedViewBuilder stageButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groStage)
				.setTextViewText("Stage")
				.setAnimationStyle(4)
				.setClickListener(new ClickListener()
				{
					@Override
					public void onClick2()
					{
						// Launched with REQUEST_SCORE so MainAct.onResult can match it on return.
						ActivityLauncher.getLauncher(context, new Intent(context, StageAct.class)).startForResult(MainAct.REQUEST_SCORE);
					};
				});

		/*****************************************************************************************/
		AnimatedViewBuilder startButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groStart)
				.setClickListenerAlt(new ClickListener()
				{
					@Override
					public void onClick2()
					{
						startGame ();
					};
				});
		
		/*****************************************************************************************/
		private MenuView(Context ctx, ViewGroup group)
		{
			// Field initializers run after this super call returns, so the buttons are built from
			// the inherited context and parent and already exist when the typeface is applied
			// below.
			super(ctx, group, R.layout.main_body);

			// Any quest result starts the game, the same path as the start button; resetQuiz runs
			// once, when the menu is built.
			QuestBody.create(context, parent)
				.setListener(new QuestListener()
				{
					@Override
					public void onResult(int resultCode)
					{
						startGame();
					};
				}).resetQuiz();

			// Only the start and stage buttons get the typeface.
			TypefaceManager.getHolder(context).apply(startButton, stageButton);

			LicenseBody.create(context, parent);
			
			AdmcuMainBody.create(context, parent);
		};

		/*****************************************************************************************/
		private void notifyListener(int resultCode)
		{
			// With no listener set, the code is dropped.
			if (listener != null)
			{
				listener.onSelected(resultCode);
			};			
		};

		/*****************************************************************************************/
		private void startGame()
		{
			// Uses REQUEST_SCORE, so a return from the game refreshes the main screen through
			// MainAct.onResult.
			ActivityLauncher.getLauncher(context, new Intent(context, GameAct.class)).startForResult(MainAct.REQUEST_SCORE);
		};

		/*****************************************************************************************/
		public MenuView setListener(MenuListener listener)
		{
			this.listener = listener;
			return this;
		};

		/*****************************************************************************************/
		public void refreshButtons ()
		{
			// This only shows buttons and nothing here hides them, so once debugMode is true at a
			// refresh they stay visible.
			if (AppConfig.debugMode == true) {
				testButton.show();
				makeButton.show();
			};
		};
	};
};
