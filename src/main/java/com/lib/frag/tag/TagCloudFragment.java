/*
 * Fragment that hosts a ViewDashTagCloud from its layout and forwards tag clicks to an optional
 * TagClickListener. Model, sphere flag and radius are kept here and reach the view only through
 * refresh, which needs createView to have run first.
 */
package com.lib.frag.tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lib.frag.parent.BaseFragment;
import com.mcu.game.word.remind.free.R;

// fragment hosting a ViewDashTagCloud
public class TagCloudFragment extends BaseFragment
{
	private TagClickListener listener;

	private ViewDashTagCloud tagCloud;

	private TagCloudModel model;
	/**
	 * Set by withModel and cleared by refresh; it tells the view whether to lay the tags out at
	 * once or wait for measuring.
	 */
	private boolean dirty;
	private boolean sphere;
	private float radius;
	
	public static TagCloudFragment create(Context context)
	{
		TagCloudFragment f = new TagCloudFragment();
		f.hostContext = context;
		return f;
	}
	
	public static TagCloudFragment createWithModel(Context context, TagCloudModel model, boolean sphere, float radius)
	{
		TagCloudFragment f = new TagCloudFragment();
		f.hostContext = context;
		f.setModel(model);
		f.setSphere(sphere);
		f.setRadius(radius);
		return f;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent)
	{
		View root = inflate(R.layout.fragment_tag_cloud, inflater, parent);

		tagCloud = (ViewDashTagCloud) root.findViewById(R.id.tag_cloud);

		// Registering even an empty click listener marks the cloud view clickable.
		tagCloud.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});

		tagCloud.setClickListener(new ViewDashTagCloud.TagClickCallback()
		{
			@Override
			public void onTagClick(int type)
			{
				if(listener != null)
				{
					listener.onTagClick(type);
				}
			}
		});

		return root;
	}
	
	public void setTagClickListener(TagClickListener listener)
	{
		this.listener = listener;
	}
	
	public interface TagClickListener
	{
		void onTagClick(int type);
	}
	
	public void refresh()
	{
		if (this.model != null)
		{
			// The stored radius goes in as the view's scale argument. With dirty false, the child
			// views are rebuilt but their placement waits for onMeasure.
			this.tagCloud.setData(this.model, this.dirty, this.sphere, this.radius);
			this.dirty = false;
		}
	}

	public void setSphere(boolean sphere)
	{
		this.sphere = sphere;
	}

	public void setRadius(float radius)
	{
		this.radius = radius;
	}

	public void setModel(TagCloudModel model)
	{
		this.model = model;
	}
	
	public TagCloudFragment withModel(TagCloudModel model)
	{
		this.model = model;
		this.dirty = true;
		return this;
	}
}
