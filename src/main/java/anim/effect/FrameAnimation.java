/*
 * Cycles through a list of frames stretched into the sprite's bounds. It moves on whenever
 * UptimeClock reports that frameDuration, multiplied by 1000, has passed since the inherited
 * startTime. It has no pause switch. release recycles every frame, whether the frame was loaded
 * from a resource or passed in.
 */
package anim.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lib.with.vtil.BitmapHelper;

import java.util.ArrayList;

import anim.effect.Effects.Effect;
import layout.Sprite;
import timer.UptimeClock;

public class FrameAnimation extends Effect
{
	public ArrayList<Bitmap> frames;
	public int frameIndex;
	public long frameDuration;
	public long period;

	public FrameAnimation(long frameDuration, long period, Context context, int... resources)
	{
		this.frameDuration = frameDuration;
		this.period = period;

		loadFrames(context, resources);
	}

	public FrameAnimation(long frameDuration, long period, Bitmap... frames)
	{
		this.frameDuration = frameDuration;
		this.period = period;

		setFrames(frames);
	}

	private void loadFrames(Context context, int... resources)
	{
		frames = new ArrayList<Bitmap>();

		for (int res : resources)
		{
			// Each resource is decoded through BitmapHelper, and only the resulting bitmap is
			// kept.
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
			// A null source rect scales the whole frame into the bounds; with an empty list this
			// throws and draw returns false.
			canvas.drawBitmap(frames.get(frameIndex), null, sprite.getBounds(), null);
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
		try
		{
			if (UptimeClock.hasElapsed(frameDuration * 1000L, startTime))
			{
				// Resetting to now, not to the old start plus the interval, skips missed frames
				// instead of catching up on them.
				startTime = UptimeClock.now;

				frameIndex++;
				if (frameIndex >= frames.size()) frameIndex = 0;
			}
			return true;
		}

		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}
}
