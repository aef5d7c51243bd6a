/*
 * Shows one frame chosen from outside, with no timing: update does nothing and draw stretches the
 * frame at index into the sprite's bounds. The starting index is kept as defaultIndex so that
 * resetIndex can return to it. release recycles every frame, including bitmaps the caller passed
 * in.
 */
package anim.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lib.with.vtil.BitmapHelper;

import java.util.ArrayList;

import anim.effect.Effects.Effect;
import layout.Sprite;

public class SelectableFrames extends Effect
{
	public ArrayList<Bitmap> frames;

	public int index;

	public int defaultIndex;

	public SelectableFrames(int index, Context context, int... resources)
	{
		this.index = index;
		defaultIndex = index;

		loadFrames(context, resources);
	}

	public SelectableFrames(int index, Bitmap... frames)
	{
		this.index = index;
		defaultIndex = index;

		setFrames(frames);
	}

	private void loadFrames(Context context, int... resources)
	{
		frames = new ArrayList<Bitmap>();

		for (int res : resources)
		{
			// Only the decoded bitmap is kept from each BitmapHelper result.
			frames.add(BitmapHelper.fromResource(context, res).getBitmap());
		}
	}

	private void setFrames(Bitmap... frames)
	{
		this.frames = new ArrayList<Bitmap>();

		for (Bitmap bmp : frames)
		{
			this.frames.add(bmp);
		}
	}

	@Override
	public boolean release()
	{
		try
		{
			for (int i = 0; i < frames.size(); i++)
			{
				frames.get(i).recycle();
			}
			return true;
		}

		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean draw(Canvas canvas, Sprite sprite)
	{
		try
		{
			// setIndex does no range check, so an index outside the list throws here and draw
			// returns false.
			canvas.drawBitmap(frames.get(index), null, sprite.getBounds(), null);
			return true;
		}

		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean update()
	{
		return true;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public void resetIndex()
	{
		index = defaultIndex;
	}
}
