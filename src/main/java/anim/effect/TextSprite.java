/*
 * Draws a fixed frame with a line of text centred on it. Duration 0 is passed up and update does
 * nothing, so the frame changes only through setFrameIndex. resetFrameIndex goes back to the index
 * given at construction.
 */
package anim.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import layout.Sprite;

public class TextSprite extends BitmapSprite
{
	public String text;

	public Paint paint;

	public int defaultIndex;

	public TextSprite(String text, Paint paint, int frameIndex, Context context, int... resources)
	{
		super(0, context, resources);

		this.frameIndex = frameIndex;
		defaultIndex = frameIndex;

		this.text = text;

		this.paint = paint;
		// This changes the caller's Paint object, so anything else sharing that paint also becomes
		// centre-aligned; a null paint throws here.
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public TextSprite(String text, Paint paint, int frameIndex, Bitmap... frames)
	{
		super(0, frames);

		this.frameIndex = frameIndex;
		defaultIndex = frameIndex;

		this.text = text;

		this.paint = paint;
		paint.setTextAlign(Paint.Align.CENTER);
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
			canvas.drawBitmap(frames.get(frameIndex), null, sprite.getBounds(), null);
			// With centre alignment, x is the midpoint; the baseline drops by a third of the text
			// size, e.g. size 30 puts it 10 below the centre.
			canvas.drawText(text, sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2 + paint.getTextSize() / 3F, paint);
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

	public int getFrameIndex()
	{
		return frameIndex;
	}

	public void setColor(int color)
	{
		if (paint != null) paint.setColor(color);
	}

	public void setFrameIndex(int index)
	{
		this.frameIndex = index;
	}

	public void resetFrameIndex()
	{
		frameIndex = defaultIndex;
	}
}
