/*
 * Builds the main screen's status bar on the main_bar layout with four buttons. Rank and score
 * both submit a score of 0 to Google games and, on any result but 2, call confirmLogout if the
 * client is still signed in. Gold opens the shop and refreshes the values on result 1. Setting
 * opens MainMenu with the host given to bindHost. refreshValues writes the score for
 * StageManager.SLOT_0 and the gold text into the score and gold buttons.
 */
package com.base.main;

import android.content.Context;
import android.view.ViewGroup;

import com.base.main.GoldShop.GoldShopView.GoldListener;
import com.comm.init.TypefaceManager;
import com.solvetro.score.GoldManager;
import com.solvetro.score.GoogleGameManager;
import com.solvetro.score.GoogleGameManager.GoogleGameClient.GoogleGameListener;
import com.solvetro.score.ScoreManager;
import com.solvetro.score.StageManager;
import com.lib.frag.parent.FragmentTransactorFactory.FragmentTransactor;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder.ClickListener;
import com.mcu.game.word.remind.free.R;

public class StatusBarFactory
{
	private StatusBarFactory()
	{
	};

	/*****************************************************************************************/
	public static StatusBarView create(Context context, ViewGroup parent)
	{
		return new StatusBarView(context, parent);
	};

	/*****************************************************************************************/
	public static class StatusBarView extends ViewParams
	{
		public interface StatusListener
		{
			public void onStatusChanged(int resultCode);
		};

		/*****************************************************************************************/
		StatusListener listener;

		FragmentTransactor parentHost;

		/*****************************************************************************************/
		AnimatedViewBuilder rankButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groRank)
				.setScaleSmall ()
				.setClickListener(new ClickListener()
				{
					@Override
					public void onClick2()
					{
						// Rank and score share this action.
						requestRankUpdate ();
					};
				});

		/*****************************************************************************************/
		AnimatedViewBuilder scoreButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groScore)
				.setScaleSmall ()
				.setClickListener(new ClickListener()
				{
					@Override
					public void onClick2()
					{
						requestRankUpdate ();
					};
				});

		/*****************************************************************************************/
		AnimatedViewBuilder goldButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groGold)
				.setScaleSmall ()
				.setClickListener(new ClickListener()
				{
					@Override
					public void onClick2()
					{
						showSettingDialog();
					};
				});

		AnimatedViewBuilder settingButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groSetting)
				.setScaleSmall ()
				.setClickListener(new ClickListener()
				{
					@Override
					public void onClick2()
					{
						// parentHost comes from bindHost, which MainLayoutView.bindPage calls;
						// until then it is null.
						MainMenu.create(context).bindItems(parentHost).show();
					};
				});
		
		
		/*****************************************************************************************/
		private StatusBarView(Context ctx, ViewGroup parent)
		{
			// Field initializers run after this super call, so all four buttons exist before the
			// typeface is applied to score and gold.
			super(ctx, parent, R.layout.main_bar);

			TypefaceManager.getHolder(context)
				.apply(scoreButton)
				.apply(goldButton);
		};

		/*****************************************************************************************/
		private void bindScoreListener ()
		{
			// Only a signed-in client gets confirmLogout; its callback refreshes the values
			// whatever the result code.
			if (GoogleGameManager.getClient(context).checkSignInState() == true)
			{
				GoogleGameManager.getClient(context).confirmLogout(new GoogleGameListener()
				{
					@Override
					public void onResult(int resultCode)
					{
						refreshValues();						
					};
				});
			};
		};

		/*****************************************************************************************/
		private void notifyListener(int resultCode)
		{
			// With no listener set, the code is dropped.
			if (listener != null)
			{
				listener.onStatusChanged(resultCode);
			};
		};

		/*****************************************************************************************/
		private void showSettingDialog ()
		{
			GoldShop.create(context)
				.setListener(new GoldListener()
				{
					@Override
					public void onResult(int resultCode) {
						// Values refresh only on shop result 1; other codes leave the bar as it
						// is.
						if (resultCode == 1) {
							refreshValues ();
						};						
					};
				}).bindPrices ().show();
		};

		/*****************************************************************************************/
		private void requestRankUpdate ()
		{
			// Submits a score of 0; any result other than 2 leads to bindScoreListener.
			GoogleGameManager.getClient(context).submitScore(0, new GoogleGameListener()
			{
				@Override
				public void onResult(int resultCode)
				{
					if (resultCode != 2)
					{
						bindScoreListener ();
					};
				};
			});
		};

		/*****************************************************************************************/
		public StatusBarView setListener(StatusListener listener)
		{
			this.listener = listener;
			return this;
		};

		/*****************************************************************************************/
		public void refreshValues ()
		{
			// The score text is for SLOT_0 only, and gold uses formatMidGold.
			scoreButton.setTextViewText(ScoreManager.getInstance(context).formatScore(StageManager.SLOT_0));
			goldButton.setTextViewText(GoldManager.getInstance(context).formatMidGold());
		};

		/*****************************************************************************************/
		public void bindHost (FragmentTransactor parentHost)
		{
			this.parentHost = parentHost;
		};
		
	};
};
