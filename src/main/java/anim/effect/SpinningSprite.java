/*
 * Draws a bitmap frame scaled to fill a sprite's bounds and rotated about the bounds' center,
 * advancing the rotation by a fixed step on each draw call. Frames and the current frame index
 * come from the BitmapSprite base, and both draw and release return false instead of throwing.
 */
package anim.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import layout.Sprite;

public class SpinningSprite extends BitmapSprite
{
	public float angle;
	public float startAngle;
	public float angleStep;
	public float defaultStep;

	private Bitmap frame;
	private Matrix matrix;

	public SpinningSprite(float angle, float step, long duration, Context context, int... resources)
	{
		super(duration, context, resources);

		this.angle = angle;
		startAngle = angle;
		angleStep = step;
		defaultStep = step;
	}

	public SpinningSprite(float angle, float step, long duration, Bitmap... frames)
	{
		super(duration, frames);

		this.angle = angle;
		startAngle = angle;
		angleStep = step;
		defaultStep = step;
	}

	@Override
	public boolean release()
	{
		try
		{
			super.release();

			if (frame != null) frame.recycle();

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
			// Keeps the angle strictly between -360 and 360; for example, angle 350 with step 20
			// gives (350 + 20) % 360 = 10.
			angle = (angle % 360 + angleStep) % 360;

			Bitmap current = frames.get(frameIndex);
			Rect bounds = sprite.getBounds();

			matrix = new Matrix();
			matrix.reset();
			// FILL stretches the whole bitmap onto the bounds without keeping its aspect ratio,
			// and rotating afterwards pivots the scaled image on its on-screen center.
			matrix.setRectToRect(new RectF(0, 0, current.getWidth(), current.getHeight()), new RectF(bounds), Matrix.ScaleToFit.FILL);
			matrix.postRotate(angle, bounds.exactCenterX(), bounds.exactCenterY());

			canvas.drawBitmap(current, matrix, null);

			return true;
		}

		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}
}
