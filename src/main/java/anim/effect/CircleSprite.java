/*
 * Draws a circle inscribed in the sprite using one paint from a list, and moves to the next paint
 * whenever update sees duration elapse since startTime, unless paused.
 */
package anim.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import anim.effect.Effects.Effect;
import layout.Sprite;
import timer.UptimeClock;

public class CircleSprite extends Effect
{
	public ArrayList<Paint> paints;

	public int index;
	public long duration;

	public boolean paused;

	public CircleSprite(long duration, Paint... paints)
	{
		this.duration = duration;
		setPaints(paints);
	}

	private void setPaints(Paint... paints)
	{
		this.paints = new ArrayList<Paint>();

		for (Paint paint : paints)
		{
			this.paints.add(paint);
		}
	}

	@Override
	public boolean release()
	{
		// Paints hold no bitmaps, so there is nothing to free.
		return true;
	}

	@Override
	public boolean draw(Canvas canvas, Sprite sprite)
	{
		try
		{
			// The centre is the sprite's midpoint and the radius is half its width, both with
			// integer division; e.g. x 10 and width 40 give centre x 30 and radius 20.
			canvas.drawCircle(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2, sprite.getWidth() / 2, paints.get(index));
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

				index++;
				if (index >= paints.size()) index = 0;
			}
			return true;
		}

		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}

	public void setPaused(boolean paused)
	{
		this.paused = paused;
	}
}
