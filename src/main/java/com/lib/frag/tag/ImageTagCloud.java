/*
 * Lays out one ImageView per tag on the shared 3D cloud and moves the views again after each
 * rotation. init stores the caller's tags, views and layout params and centres the cloud in the
 * given size. It then runs the inherited position, colour and projection steps before binding each
 * view. rotate turns the cloud by a scroll amount and updates margins and stacking order through
 * each tag's view index.
 */
package com.lib.frag.tag;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lib.with.vtil.GestureFactory;
import com.lib.with.vtil.ImageLoaderFacade;
import com.lib.with.vtil.ScreenHelper;

import java.util.ArrayList;

public class ImageTagCloud extends TagCloudLayout
{
	private final static int MIN_SIZE_DP = 30;
	private final static int MAX_SIZE_DP = 50;
	private final static int DEFAULT_LIMIT = 100;
	private final static float SCALE = 0.9f;

	private ArrayList<ImageView> imageViews;
	private ArrayList<RelativeLayout.LayoutParams> layoutParams;

	public ImageTagCloud(Context context, boolean sphere, float scale)
	{
		super(context, sphere, scale);

		this.minSize = ScreenHelper.getDensityConverter(context, MIN_SIZE_DP).toPixels();
		this.maxSize = ScreenHelper.getDensityConverter(context, MAX_SIZE_DP).toPixels();
	}

	/**
	 * Image side is the base size times the projection factor, so a tag at depth -radius (factor
	 * 2) is drawn at twice its base size.
	 */
	private int sizeOf(ViewTag tag)
	{
		// just calculate for image
		return (int) (tag.getSize() * tag.getAlpha());
	}

	private void layoutTags()
	{
		// applyRotation has just sorted the list, so the view index recorded here ties each tag to
		// the view at its sorted position; later sorts move tags but not views.
		for(int i = 0; i < items.size(); i++)
		{
			items.get(i).setViewIndex(i);
			layoutParams.get(i).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.get(i).addRule(RelativeLayout.ALIGN_PARENT_TOP);

			applyMargins(layoutParams.get(i), items.get(i));

			imageViews.get(i).setLayoutParams(layoutParams.get(i));
			imageViews.get(i).setTag(items.get(i).getType());
			imageViews.get(i).setOnClickListener(createClickListener(items.get(i).getType()));

			ImageLoaderFacade.fromFile(context, items.get(i).getLabel()).intoRounded(imageViews.get(i), sizeOf(items.get(i)), items.get(i).getLevel());
		}
	}

	public void init(ArrayList<ViewTag> items, ArrayList<ImageView> imageViews, ArrayList<RelativeLayout.LayoutParams> layoutParams, int width, int height)
	{
		this.items = items;
		this.imageViews = imageViews;
		this.layoutParams = layoutParams;
		this.offsetX = width / 2; 
		this.offsetY = height / 2;
		this.radius = Math.min(this.offsetX, this.offsetY);

		layoutSphere();

		updateColors();

		applyRotation();

		layoutTags();
	}

	public void rotate(int direction, float scrollX, float scrollY)
	{
		// Angles are recomputed from this scroll alone because applyRotation moves the stored
		// positions in place. For example, scrollY 50 on radius 200 gives 50/200*100*0.9 = 22.5
		// degrees, and the swipe direction below then fixes its sign.
		rotationY = (scrollY / radius * 100) * SCALE;
		rotationX = (scrollX / radius * 100) * SCALE;

		if(direction == GestureFactory.DIRECTION_UP)
		{
			rotationY = -Math.abs(rotationY);
		}
		else if(direction == GestureFactory.DIRECTION_DOWN)
		{
			rotationY = Math.abs(rotationY);
		}
		else if(direction == GestureFactory.DIRECTION_LEFT)
		{
			rotationX = Math.abs(rotationX);
		}
		else if(direction == GestureFactory.DIRECTION_RIGHT)
		{
			rotationX = -Math.abs(rotationX);
		}

		applyRotation();

		for(int i = 0; i < items.size(); i++)
		{
			applyMargins(layoutParams.get(items.get(i).getViewIndex()), items.get(i));

			imageViews.get(i).setTag(items.get(i).getType());

			// draw images
			imageViews.get(items.get(i).getViewIndex()).bringToFront();
		}
	}
}
