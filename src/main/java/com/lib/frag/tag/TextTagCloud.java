/*
 * Lays out one TextView per tag on the shared 3D cloud and refreshes position, colour, size and
 * stacking after each rotation. init centres the cloud, shrinks the radius by scale and runs the
 * inherited position, colour and projection steps. It then gives each view its text, shadow,
 * colour, size and click handling.
 */
package com.lib.frag.tag;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.with.vtil.GestureFactory;
import com.lib.with.vtil.ScreenHelper;

import java.util.ArrayList;

public class TextTagCloud extends TagCloudLayout
{
	private final static float SCALE = 0.9f;
	private final static int MIN_SIZE_DP = 6;
	private final static int MAX_SIZE_DP = 7;
	private final static int SHADOW_SIZE_DP = 1;
	private final static int DEFAULT_LIMIT = 100;

	private ArrayList<TextView> textViews;
	private ArrayList<RelativeLayout.LayoutParams> layoutParams;

	private float shadowRadius;

	public TextTagCloud(Context context, boolean sphere, float scale)
	{
		super(context, sphere, scale);

		this.minSize = ScreenHelper.getDensityConverter(context, MIN_SIZE_DP).toPixels();
		this.maxSize = ScreenHelper.getDensityConverter(context, MAX_SIZE_DP).toPixels();
		// Shadow blur and offset both use 1 dp converted to pixels.
		this.shadowRadius = ScreenHelper.getDensityConverter(context, SHADOW_SIZE_DP).toPixels();
	}

	private void layoutTexts()
	{
		for(int i = 0; i < items.size(); i++)
		{
			// Records which view belongs to the tag at this freshly sorted position, since later
			// sorts reorder tags but not views.
			items.get(i).setViewIndex(i);
			layoutParams.get(i).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.get(i).addRule(RelativeLayout.ALIGN_PARENT_TOP);

			applyMargins(layoutParams.get(i), items.get(i));

			textViews.get(i).setLayoutParams(layoutParams.get(i));
			textViews.get(i).setText(items.get(i).getName());
			textViews.get(i).setTag(items.get(i).getType());

			// single line safe guard
			textViews.get(i).setSingleLine(true);
			textViews.get(i).setShadowLayer(1f * shadowRadius, shadowRadius, shadowRadius, Color.BLACK);

			applyColor(textViews.get(i), items.get(i));
			applySize(textViews.get(i), items.get(i));
			textViews.get(i).setOnClickListener(createClickListener(items.get(i).getType()));
		}
	}

	private void applyColor(TextView view, ViewTag tag)
	{
		// Channels are floats in 0..1 scaled to 0..255; colorAlpha never exceeds 1, so alpha stays
		// within range.
		view.setTextColor(Color.argb((int) (tag.getColorAlpha() * 255), (int) (tag.getRed() * 255), (int) (tag.getGreen() * 255), (int) (tag.getBlue() * 255)));
	}

	private void applySize(TextView view, ViewTag tag)
	{
		// Text size follows the perspective factor, up to twice the base size for the nearest
		// tags.
		view.setTextSize((int) (tag.getSize() * tag.getAlpha()));
	}

	public void init(ArrayList<ViewTag> items, ArrayList<TextView> textViews, ArrayList<RelativeLayout.LayoutParams> layoutParams, int width, int height)
	{
		this.items = items;
		this.textViews = textViews;
		this.layoutParams = layoutParams;
		this.offsetX = width / 2;
		this.offsetY = height / 2;

		// With width and height 600 and scale 0.8, the radius is min(240, 240) = 240.
		this.radius = (int) Math.min(this.offsetX * this.scale, this.offsetY * this.scale);
		// leave room for the text height
		this.offsetY = this.offsetY - (this.maxSize * 2);

		layoutSphere();

		updateColors();

		applyRotation();

		layoutTexts();
	}

	public void rotate(int direction, float scrollX, float scrollY)
	{
		// Angles come from this scroll alone, as applyRotation turns stored positions in place;
		// scrollY 24 on radius 240 gives 24/240*100*0.9 = 9 degrees, signed by the swipe direction
		// below.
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
		// Walking the sorted list and bringing each view to front leaves the last tag in sort
		// order on top.
		for(int i = 0; i < items.size(); i++)
		{
			// set margin and apply color
			applyMargins(layoutParams.get(items.get(i).getViewIndex()), items.get(i));
			applyColor(textViews.get(items.get(i).getViewIndex()), items.get(i));
			applySize(textViews.get(items.get(i).getViewIndex()), items.get(i));

			// draw fonts layering
			textViews.get(items.get(i).getViewIndex()).bringToFront();
		}
	}
}
