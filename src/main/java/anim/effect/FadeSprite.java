/*
 * Plays BitmapSprite frames while shrinking and fading them step by step. Each elapsed duration
 * advances the frame and raises a flag, and the next draw turns that flag into one more alpha
 * step. Alpha levels and divisors are paired by index. Once the step passes the list size the
 * sprite pauses, which stops both drawing and frame changes.
 */
package anim.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

import layout.Sprite;
import timer.UptimeClock;

public class FadeSprite extends BitmapSprite
{
	private Paint paint;

	private ArrayList<Integer> alphaLevels = new ArrayList<Integer>();
	private ArrayList<Integer> divisors = new ArrayList<Integer>();

	private boolean advanceAlpha;

	private int alphaStep;

	private Rect bounds;

	public FadeSprite(long duration, Context context, int... resources)
	{
		super(duration, context, resources);

		init();
	}

	public FadeSprite(long duration, Bitmap... frames)
	{
		super(duration, frames);

		init();
	}

	private void init()
	{
		paint = new Paint();

		alphaLevels.add(255);
		alphaLevels.add(200);
		alphaLevels.add(100);
		alphaLevels.add(50);
		alphaLevels.add(0);

		divisors.add(1);
		divisors.add(2);
		divisors.add(3);
		divisors.add(5);
		divisors.add(6);

		bounds = new Rect();
	}

	@Override
	public boolean draw(Canvas canvas, Sprite sprite)
	{
		try
		{
			// The step is taken here and not in update, so it advances once per elapsed duration
			// however often draw runs.
			if (advanceAlpha)
			{
				advanceAlpha = false;
				if (alphaLevels.size() < alphaStep)
					paused = true;
				else
					alphaStep++;
			}

			if (!paused)
			{
				paint.setAlpha(alphaLevels.get(alphaStep));
				// Keeps the top-right corner and divides width and height by the divisor; e.g.
				// width 120, height 60 at step 2 (divisor 3) give a 40 by 20 rect drawn at alpha
				// 100.
				bounds.set(sprite.getBounds().left + sprite.getWidth() - sprite.getWidth() / divisors.get(alphaStep), sprite.getBounds().top, sprite.getBounds().right, sprite.getBounds().bottom - sprite.getHeight() + sprite.getHeight() / divisors.get(alphaStep));
				canvas.drawBitmap(frames.get(frameIndex), null, bounds, paint);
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
	public boolean update()
	{
		try
		{
			if (!paused && UptimeClock.hasElapsed(duration, startTime))
			{
				startTime = UptimeClock.now;

				frameIndex++;
				if (frameIndex >= frames.size()) frameIndex = 0;

				advanceAlpha = true;
			}
			return true;
		}

		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}

	public boolean hasRemainingSteps()
	{
		return alphaLevels.size() >= alphaStep;
	}
}
