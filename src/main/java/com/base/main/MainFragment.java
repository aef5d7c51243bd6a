/*
 * Builds the main screen body and wires it to its host. createBodyPage stores the host and binds a
 * new MainBodyFragment; that fragment's createView inflates the layout and builds MainLayoutView,
 * which holds the status bar and the menu. onBinderReady then hands the host to the status bar,
 * and refresh updates both. body is set only by createBodyPage and mainLayout only by createView,
 * so both must have run before onBinderReady or refresh, or those calls hit null.
 */
package com.base.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.main.MenuFactory.MenuView;
import com.base.main.StatusBarFactory.StatusBarView;
import com.lib.frag.parent.BaseFragment;
import com.lib.frag.parent.FragmentBinder;
import com.lib.frag.parent.FragmentTransactorFactory.FragmentTransactor;
import com.lib.view.views.InflatedLayout;
import com.mcu.game.word.remind.free.R;

public class MainFragment extends FragmentBinder
{
	/*****************************************************************************************/
	MainBodyFragment body;

	FragmentTransactor parentHost;

	/*****************************************************************************************/
	public MainFragment(Context context)
	{
		super(context);
	};

	/*****************************************************************************************/
	@Override
	public void onBinderReady(Bundle savedInstanceState)
	{
		// mainLayout is assigned only in MainBodyFragment.createView, so the view must exist by
		// now.
		body.mainLayout.bindPage (parentHost);
	};

	/*****************************************************************************************/
	public BaseFragment createBodyPage(FragmentTransactor host)
	{		
		// The host is kept so onBinderReady can pass it on later; MainAct places the returned page
		// in frameBody.
		this.body = MainBodyFragment.newInstance (context);
		this.parentHost = host;
		return bind(this.body);
	};

	/*****************************************************************************************/
	public void refresh ()
	{
		body.mainLayout.refreshAll();
	};

	/*****************************************************************************************/
	public static class MainViews
	{
		private MainViews()
		{
		};

		public static MainLayoutView create(Context context, View rootView)
		{
			return new MainLayoutView(context, rootView);
		};

		public static class MainLayoutView extends InflatedLayout
		{
			public interface SelectListener
			{
				public void onSelected(int resultCode);
			};

			SelectListener listener;

			StatusBarView statusBar;
			MenuView menuBar;

			/*****************************************************************************************/
			private MainLayoutView(Context ctx, View controller)
			{
				super(ctx, controller, R.layout.main);
				setWeight(1);

				// The status bar and the menu are built on the same inflated layout. The menu
				// callback refreshes the status values only for result 1, the code the menu sends
				// from its test dialog.
				this.statusBar = StatusBarFactory.create(context, layout);
				this.menuBar = MenuFactory.create(context, layout)
						.setListener(new MenuView.MenuListener() // 메인 화면 리스너 설정
						{
							@Override
							public void onSelected(int resultCode)
							{
								if (resultCode == 1)
								{
									statusBar.refreshValues();
								};
							};
						});
			};

			/*****************************************************************************************/
			private void notifyListener(int resultCode)
			{
				// With no listener set, the result is dropped.
				if (listener != null)
				{
					listener.onSelected(resultCode);
				};
			};

			/*****************************************************************************************/
			public void refreshAll() {

				statusBar.refreshValues();	
				menuBar.refreshButtons ();
			};

			public MainLayoutView setListener(SelectListener listener)
			{
				this.listener = listener;
				return this;
			};

			public void bindPage(FragmentTransactor host)
			{
				statusBar.bindHost (host);
			};
		};
	};

	/*****************************************************************************************/
	public static class MainBodyFragment extends BaseFragment
	{
		public MainViews.MainLayoutView mainLayout;

		/*****************************************************************************************/
		public static MainBodyFragment newInstance(Context context)
		{
			MainBodyFragment instance = new MainBodyFragment();
			// hostContext is set here because createView reads it to build the layout.
			instance.hostContext = context;
			return instance;
		};

		/*****************************************************************************************/
		@Override
		public View createView (LayoutInflater inflater, ViewGroup container)
		{
			View rootView = inflate(R.layout.a_body_linear);

			// mainLayout exists only from this point on.
			this.mainLayout = MainViews.create(hostContext, rootView);

			return rootView;
		};
	};
};
