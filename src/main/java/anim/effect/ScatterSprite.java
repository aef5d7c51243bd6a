/*
 * Draws count copies of the current frame at random points on a circle around the host sprite's
 * centre, and picks new points each time update advances the frame. Drawing does nothing until
 * configure has run, because configure sets the host, the random generator, the centre, the radius
 * and the angle range. The centre and radius are captured once, so later moves of the host have no
 * effect until configure is called again.
 */
package anim.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.lib.with.util.RandomUtil;

import java.util.ArrayList;

import layout.Sprite;
import timer.UptimeClock;

public class ScatterSprite extends BitmapSprite
{
	private RandomUtil.RandomGenerator random;
	private ArrayList<Rect> rects = new ArrayList<Rect>();

	private Sprite host;

	private int centerX;
	private int centerY;
	private int spread;
	private int scale;

	private int count;

	private int minAngle;
	private int maxAngle;

	private boolean dirty;

	public ScatterSprite(long duration, Context context, int... resources)
	{
		super(duration, context, resources);
	}

	public ScatterSprite(long duration, Bitmap... frames)
	{
		super(duration, frames);
	}

	@Override
	public boolean draw(Canvas canvas, Sprite sprite)
	{
		try
		{
			if (host != null)
			{
				int angle;
				// An empty list also forces a rebuild, so the first draw after configure lays out
				// the positions; with count 0 this rebuild repeats on every draw.
				if (dirty || rects.size() == 0)
				{
					dirty = false;

					rects.clear();

					for (int i = 0; i < count; i++)
					{
						angle = random.nextIntInRange(minAngle, maxAngle);
						addRect(angle, centerX, centerY, spread);
					}
				}

				for (int i = 0; i < count; i++)
				{
					canvas.drawBitmap(frames.get(frameIndex), null, rects.get(i), null);
				}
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

				dirty = true;
			}
			return true;
		}

		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}

	public void configure(Sprite owner, int scalePercent, int count, int spreadPercent, int minAngle, int maxAngle)
	{
		this.host = owner;
		this.scale = scalePercent;
		this.count = count;

		random = RandomUtil.getGenerator();

		centerX = owner.layout.getCenterX();
		centerY = owner.layout.getCenterY();

		// The radius is a percentage of the host's width; e.g. width 200 at 25 percent gives 50.
		spread = (int) ((double) owner.getWidth() * spreadPercent / 100D);

		this.minAngle = minAngle;
		this.maxAngle = maxAngle;
	}

	private void addRect(int angle, int cx, int cy, int radius)
	{
		int x = cx + (int) (((double) radius) * (Math.sin(Math.toRadians((double) angle))));

		// cos(180 - a) equals -cos(a), so angle 0 points straight up and 90 points right; the
		// point becomes the rect's top-left corner, and the rect's size is scale percent of the
		// host's size.
		int y = cy + (int) (((double) radius) * (Math.cos(Math.toRadians((double) 180 - angle))));

		rects.add(new Rect(x, y, x + (int) ((double) host.getWidth() * scale / 100D), y + (int) ((double) host.getHeight() * scale / 100D)));
	}
}
