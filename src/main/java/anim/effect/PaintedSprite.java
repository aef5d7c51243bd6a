/*
 * Uses the same frame cycling as BitmapSprite, but draws each frame through a Paint set by the
 * caller, so the paint's alpha, filters and other settings apply to the bitmap.
 */
package anim.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import layout.Sprite;

public class PaintedSprite extends BitmapSprite
{
	private Paint paint;

	public PaintedSprite(long duration, Context context, int... resources)
	{
		super(duration, context, resources);
	}

	public PaintedSprite(long duration, Bitmap... frames)
	{
		super(duration, frames);
	}

	@Override
	public boolean draw(Canvas canvas, Sprite sprite)
	{
		try
		{
			// paint stays null until setPaint is called, and a null paint draws the frame plainly.
			canvas.drawBitmap(frames.get(frameIndex), null, sprite.getBounds(), paint);
			return true;
		}

		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}

	public void setPaint(Paint paint)
	{
		this.paint = paint;
	}
}
