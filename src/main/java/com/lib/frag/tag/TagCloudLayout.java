/*
 * Shared 3D geometry for tag clouds: places the tags of items on a sphere or an ellipse, colours
 * and sizes them by level, rotates them and projects them onto the screen. Subclasses call
 * layoutSphere, updateColors and applyRotation in that order once, then applyRotation and
 * applyMargins for each gesture. All of these methods read and write the same ViewTag list, which
 * applyRotation re-sorts in place.
 */
package com.lib.frag.tag;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;

public class TagCloudLayout
{
	public Context context;

	public boolean sphere;
	public float scale;

	/**
	 * Rotation angles in degrees, used by the next applyRotation.
	 */
	public float rotationX;
	public float rotationY;
	public float rotationZ;

	/* center of the cloud */
	public int offsetX;
	public int offsetY;

	public int maxSize;
	public int minSize;
	public int radius;

	// tag colors (RGBA)
	public float[] colorSky = { 84 / 255f, 192 / 255f, 230 / 255f, 1f };
	public float[] colorRed = { 255 / 255f, 0 / 255f, 0 / 255f, 1f };
	public float[] colorGreen = { 2 / 255f, 250 / 255f, 111 / 255f, 1f };
	public float[] colorCyan = { 37 / 255f, 231 / 255f, 253 / 255f, 1f };
	public float[] colorPink = { 215 / 255f, 64 / 255f, 200 / 255f, 1f };
	public float[] colorAlert = { 255 / 255f, 0 / 255f, 0 / 255f, 1f };
	
	
	public TagClickListener listener;
	public ArrayList<ViewTag> items;

	public TagCloudLayout(Context context, boolean sphere, float scale)
	{
		this.context = context;
		this.sphere = sphere;
		this.scale = scale;
	}

	/**
	 * Callers pass the tag's type, so a click reports the type rather than a position.
	 */
	View.OnClickListener createClickListener(final int index)
	{
		return new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(listener != null)
				{
					listener.onTagClick(index);
				}
			}
		};
	}

	public void setTagClickListener(TagClickListener listener)
	{
		this.listener = listener;
	}

	public interface TagClickListener
	{
		void onTagClick(int type);
	}

	// initial positions on a sphere or an ellipse
	public void layoutSphere()
	{
		for(int i = 0; i < items.size(); i++)
		{
			// With n tags, g falls from pi at i = 0 toward 0 as i nears n, spreading tags from
			// pole to pole; for n = 4, i = 0 gives g = pi (z = -radius) and i = 2 gives g = pi/2
			// (z = 0).
			double l = Math.acos((i * 2d) / items.size() + -1) * 2d;
			double g = Math.acos((i * 2d) / items.size() + -1);
			// k grows with g, winding the tags around the axis so they form a spiral over the
			// sphere.
			double k = g * Math.sqrt(items.size() * Math.PI);

			if(sphere)
			{
				items.get(i).setX((int) (radius * Math.cos(k) * Math.sin(g)));
				items.get(i).setY((int) (radius * Math.sin(k) * Math.sin(g)));
				items.get(i).setZ((int) (radius * Math.cos(g)));
			}
			else
			{
				items.get(i).setX((int) (0.95 * radius * Math.cos(l)));
				items.get(i).setY((int) (0.85 * radius * Math.sin(l)));
				// On the ellipse, l = 2g goes once around the ring; i = 0 gives x = 0.95 radius, y
				// = 0 and z = -radius.
				items.get(i).setZ(-((int) (radius * Math.cos(l))));
			}
		}
	}

	// color and size by the tag's weight
	public void updateColors()
	{
		int max = 0;
		int min = 9999;

		for(int i = 0; i < items.size(); i++)
		{
			int level = items.get(i).getIndex();

			max = Math.max(max, level);
			min = Math.min(min, level);
		}

		for(int i = 0; i < items.size(); i++)
		{
			int level = items.get(i).getIndex();

			// roll maps a level linearly into 0..1: with levels 1 to 5, level 2 gives 0.25 and
			// picks cyan. When all levels are equal, roll is 1, so every tag gets pink and
			// maxSize.
			float roll = (max == min) ? 1f : (level - min) / (float) (max - min);

			float fromX = (colorSky[0] * (1f - roll)) + (colorRed[0] * roll);
			float fromY = (colorSky[1] * (1f - roll)) + (colorRed[1] * roll);
			float toY = (colorSky[2] * (1f - roll)) + (colorRed[2] * roll);

			if(roll < 0.2)
			{
				items.get(i).setRed(colorAlert[0]);
				items.get(i).setGreen(colorAlert[1]);
				items.get(i).setBlue(colorAlert[2]);
			}
			else if(roll >= 0.2 && roll < 0.5)
			{
				items.get(i).setRed(colorCyan[0]);
				items.get(i).setGreen(colorCyan[1]);
				items.get(i).setBlue(colorCyan[2]);
			}
			else if(roll >= 0.5 && roll < 0.8)
			{
				items.get(i).setRed(colorGreen[0]);
				items.get(i).setGreen(colorGreen[1]);
				items.get(i).setBlue(colorGreen[2]);
			}
			else if(roll >= 0.8)
			{
				items.get(i).setRed(colorPink[0]);
				items.get(i).setGreen(colorPink[1]);
				items.get(i).setBlue(colorPink[2]);
			}

			// Size blends from minSize to maxSize by roll; roll 0.25 with sizes 30 and 50 gives
			// 35.
			items.get(i).setSize((int) (roll * maxSize + (1f - roll) * minSize));
		}
	}

	public void applyRotation()
	{
		float rY = (float) Math.sin(rotationY * (Math.PI / 180));
		float rX = (float) Math.cos(rotationY * (Math.PI / 180));
		float cY = (float) Math.sin(rotationX * (Math.PI / 180));
		float cX = (float) Math.cos(rotationX * (Math.PI / 180));
		float cZ = (float) Math.sin(rotationZ * (Math.PI / 180));
		float cH = (float) Math.cos(rotationZ * (Math.PI / 180));

		for(int i = 0; i < items.size(); i++)
		{
			// set initial position
			float pX = items.get(i).getX();
			float pY = items.get(i).getY();
			float pH = items.get(i).getZ();

			// rotate y
			float aX = pX;
			float aY = pY * rX + pH * -rY;
			float aH = pY * rY + pH * rX;

			// rotate x
			float bX = aX * cX + aH * cY;
			float bY = aY;
			float bH = aX * -cY + aH * cX;

			// rotate z
			float oX = bX * cH + bY * -cZ;
			float oY = bX * cZ + bY * cH;
			float oH = bH;

			items.get(i).setX(oX);
			items.get(i).setY(oY);
			items.get(i).setZ(oH);

			// perspective projection
			float per = 2 * radius;
			// s = 2r/(2r + z): depth -r gives 2, depth 0 gives 1 and depth r gives 2/3, so front
			// tags are pushed outward and enlarged, while colorAlpha caps s at 1.
			float s = per / (per + oH);
			if(sphere)
			{
				items.get(i).setProjectedX((int) (oX * s));
				items.get(i).setProjectedY((int) (oY * s));
			}
			else
			{
				items.get(i).setProjectedX((int) oX);
				items.get(i).setProjectedY((int) oY);
			}

			items.get(i).setAlpha(s);
			items.get(i).setColorAlpha(s > 1 ? 1f : s);
		}

		// Sorting reorders items by ViewTag's own ordering, which is why subclasses find a tag's
		// view through its stored view index.
		Collections.sort(items);
	}

	public void applyMargins(RelativeLayout.LayoutParams params, ViewTag tag)
	{
		// Margins put the view's top-left corner at the centre plus the projection; offsetX 200
		// and projectedX -50 give a left margin of 150.
		params.setMargins((int) (offsetX + tag.getProjectedX()), (int) (offsetY + tag.getProjectedY()), 0, 0);
	}
}
