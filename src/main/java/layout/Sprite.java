/*
 * Joins a Layout for position and size, a Motion for angle and speed, and an Effect that draws,
 * and forwards each call to whichever part holds the data. draw passes the sprite itself to the
 * effect so the effect can read its bounds. recycle lets the effect free its bitmaps. The point
 * and containment tests treat edges as inside, while the intersect tests rely on Rect overlap.
 */
package layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import anim.effect.Effects.Effect;
import layout.Layouts.Layout;
import app.motion.MotionFactory.Motion;

public class Sprite
{
	public Layout layout;
	public Motion motion;
	public int state;
	public Effect effect;
	public int layer;

	public Context context;

	public Sprite(Layout layout, Motion motion, Effect effect)
	{
		this.layout = layout;
		this.motion = motion;
		this.effect = effect;
	}

	/**
	 * The three-argument constructor leaves context null.
	 */
	public Sprite(Layout layout, Motion motion, Effect effect, Context c)
	{
		this.layout = layout;
		this.motion = motion;
		this.effect = effect;

		context = c;
	}

	public boolean recycle()
	{
		return effect.release();
	}

	public boolean draw(Canvas canvas)
	{
		return effect.draw(canvas, this);
	}

	public boolean update()
	{
		return effect.update();
	}

	public boolean updateWith(Sprite other)
	{
		return effect.update();
	}

	public boolean updateWithPair(Sprite one, Sprite other)
	{
		return effect.update();
	}

	public void applyLayout()
	{
		motion.apply(layout);
	}

	public void hide()
	{
		layout.hide();
	}

	public void show()
	{
		layout.restoreHome();
	}

	public int getAngle()
	{
		return motion.angle;
	}
	
    public int getWidth()
    {
        return layout.width;
    }

    public int getHeight()
    {
        return layout.height;
    }

    public Rect getBounds()
    {
        return layout.getBounds();
    }

    public int getSpeed()
    {
        return motion.speed;
    }

    public int getX()
    {
        return layout.x;
    }

    public int getY()
    {
        return layout.y;
    }

	public boolean containsPoint(int x, int y)
	{
		// Edges count as inside, so a point on the right or bottom edge returns true.
		return (getBounds().left <= x && getBounds().right >= x && getBounds().top <= y && getBounds().bottom >= y);
	}

	public boolean containsPointOf(int x, int y, Sprite other)
	{
		// Only other's bounds are tested; this sprite's own bounds play no part.
		return (other.getBounds().left <= x && other.getBounds().right >= x && other.getBounds().top <= y && other.getBounds().bottom >= y);
	}

	public boolean intersectsRect(Rect point)
	{
		// Rect.intersects needs a positive overlap, so bounds that only share an edge return
		// false.
		if (point.intersects(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom)) return true;
		else return false;
	}

	public boolean intersects2(Sprite other)
	{
		if (other.getBounds().intersects(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom)) return true;
		else return false;
	}

	public boolean contains(Sprite other)
	{
		// Every side is inclusive, so a sprite with identical bounds counts as contained.
		return (getBounds().left <= other.getBounds().left && getBounds().right >= other.getBounds().right && getBounds().top <= other.getBounds().top && getBounds().bottom >= other.getBounds().bottom);
	}
	
    public void setAngle(int angle)
    {
        motion.angle = angle;
    }

    public void setSpeed(int speed)
    {
        motion.speed = speed;
    }

    public void setX(int x)
    {
        layout.x = x;
    }

    public void setY(int y)
    {
        layout.y = y;
    }
}
