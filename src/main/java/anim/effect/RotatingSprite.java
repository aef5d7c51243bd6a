/*
 * Draws the current frame rotated by an angle that grows by angleStep on every draw while not
 * paused, wrapping at 360. Rotated copies are cached by angle for the current frame only. A frame
 * change, or reaching 360 entries, empties the cache and recycles its bitmaps. The larger rotated
 * bitmap is cropped back to the frame's size around its centre and then scaled into the sprite's
 * bounds.
 */
package anim.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.HashMap;

import layout.Sprite;

public class RotatingSprite extends BitmapSprite
{
	public float angle;
	public float startAngle;
	public float angleStep;
	public float defaultStep;

	private Bitmap rotatedFrame;
	private Rect sourceRect;
	private Matrix matrix;

	private HashMap<Float, Bitmap> cache;
	private int cachedFrameIndex = -1;

	public RotatingSprite(float angle, float step, long duration, Context context, int... resources)
	{
		super(duration, context, resources);

		this.angle = angle;
		startAngle = angle;
		angleStep = step;
		defaultStep = step;

		cache = new HashMap<Float, Bitmap>();
	}

	public RotatingSprite(float angle, float step, long duration, Bitmap... frames)
	{
		super(duration, frames);

		this.angle = angle;
		startAngle = angle;
		angleStep = step;
		defaultStep = step;

		cache = new HashMap<Float, Bitmap>();
	}

	@Override
	public boolean release()
	{
		try
		{
			clearCache();

			super.release();

			if (rotatedFrame != null) rotatedFrame.recycle();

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
			// The angle moves on each draw, not each update; e.g. angle 350 with step 15 gives 5.
			if (!paused) angle = (angle % 360 + angleStep) % 360;

			if (cachedFrameIndex != frameIndex)
			{
				clearCache();
				cachedFrameIndex = frameIndex;
			}

			rotatedFrame = cache.get(angle);
			if (rotatedFrame == null)
			{
				rotatedFrame = rotateFrame();
				if (cache.size() >= 360) clearCache();
				cache.put(angle, rotatedFrame);
			}

			// A 100 by 100 frame turned 45 degrees grows to about 141 by 141, so the border is
			// about 20 and the middle 100 by 100 region is drawn.
			final int borderX = (rotatedFrame.getWidth() - frames.get(frameIndex).getWidth()) / 2;
			int borderY = (rotatedFrame.getHeight() - frames.get(frameIndex).getHeight()) / 2;

			sourceRect = new Rect(borderX, borderY, rotatedFrame.getWidth() - borderX, rotatedFrame.getHeight() - borderY);
			canvas.drawBitmap(rotatedFrame, sourceRect, sprite.getBounds(), null);

			return true;
		}

		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}

	private void clearCache()
	{
		// createBitmap can return the source frame itself, e.g. at angle 0, so bitmaps still held
		// in frames are skipped and stay usable.
		for (Bitmap bitmap : cache.values()) if (!frames.contains(bitmap)) bitmap.recycle();
		cache.clear();
	}

	public Bitmap rotateFrame()
	{
		matrix = new Matrix();
		matrix.postRotate(angle);

		return Bitmap.createBitmap(frames.get(frameIndex), 0, 0, frames.get(frameIndex).getWidth(), frames.get(frameIndex).getHeight(), matrix, false);
	}
}
