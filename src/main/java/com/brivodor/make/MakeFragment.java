/*
 * Binds the editor screen. createView creates and binds a MakeBodyFragment, and when that fragment
 * builds its view it inflates a layout holding the bar and the body. refreshContent links the bar
 * to the body and redraws the board, while resume and pause forward to empty hooks. All three
 * public calls go through bodyFragment.barView, so createView must have run and the fragment's
 * view must exist before any of them.
 */
package com.brivodor.make;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivodor.make.MakeBarFactory.MakeBarView;
import com.brivodor.make.MakeBodyFactory.MakeBodyView;
import com.lib.frag.parent.BaseFragment;
import com.lib.frag.parent.FragmentBinder;
import com.lib.view.views.InflatedLayout;
import com.mcu.game.word.remind.free.R;

public class MakeFragment extends FragmentBinder
{
	MakeBodyFragment bodyFragment;

	public MakeFragment(Context context)
	{
		super(context);
	}

	@Override
	public void onBinderReady(Bundle arguments)
	{
	}

	public static class MakeViewFactory
	{
		private MakeViewFactory()
		{
		}

		public static MakeLayoutView create(Context context, View parent)
		{
			return new MakeLayoutView(context, parent);
		}

		public static class MakeLayoutView extends InflatedLayout
		{
			MakeBarView bar;
			MakeBodyView body;

			private MakeLayoutView(Context context, View parent)
			{
				super(context, parent, R.layout.make);

				// Weight 1 lets the editor layout fill the space left in its linear parent.
				setWeight(1);

				bar = MakeBarFactory.create(context, layout);
				body = MakeBodyFactory.create(context, layout);
			}

			public void onShow()
			{
			}

			public void onHide()
			{
			}

			public void refresh()
			{
				// The bar gets its body here, so its clear, load and save buttons work only after
				// the first refresh.
				bar.setBody(body);
				body.updateViews();
			}
		}
	}

	public static class MakeBodyFragment extends BaseFragment
	{
		MakeViewFactory.MakeLayoutView barView;

		public static MakeBodyFragment newInstance(final Context context)
		{
			MakeBodyFragment fragment = new MakeBodyFragment();
			// The fragment is made with the no-argument constructor, so the context is set on it
			// here for createView to use when building the layout.
			fragment.hostContext = context;
			return fragment;
		}

		@Override
		public View createView(LayoutInflater inflater, ViewGroup group)
		{
			View view = inflate(R.layout.a_body_linear);
			{
				barView = MakeViewFactory.create(hostContext, view);
			}

			return view;
		}
	}

	public void resumeContent()
	{
		bodyFragment.barView.onHide();
	}

	public void pauseContent()
	{
		bodyFragment.barView.onShow();
	}

	public BaseFragment createView()
	{
		// The new fragment is stored before binding so that the later refresh, pause and resume
		// calls can reach its layout.
		return bind(bodyFragment = MakeBodyFragment.newInstance(context));
	}

	public void refreshContent()
	{
		bodyFragment.barView.refresh();
	}
}
