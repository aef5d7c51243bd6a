/*
 * A RelativeLayout base that turns raw touches into tap, double-tap, scroll and fling callbacks
 * for subclasses. Its touch listener feeds every event to a GestureDetectorCompat, whose inner
 * GestureHandler stores the latest events in motionEvent1 and motionEvent2, asks GestureFactory to
 * classify the motion, and then calls the matching abstract hook. Both constructors run init, so
 * the detector and listener exist before any touch arrives.
 */
package com.lib.frag.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;

import com.lib.with.vtil.GestureFactory;

public abstract class BaseTagCloud extends RelativeLayout
{
	public GestureDetectorCompat gestureDetector;

	/**
	 * Last gesture events: scroll and fling store the start and current events here, while a
	 * single tap stores only into motionEvent1 and leaves motionEvent2 from an earlier drag.
	 */
	public MotionEvent motionEvent1;
	public MotionEvent motionEvent2;

	public Context context;

	public MotionEvent getMotionEvent1()
	{
		return motionEvent1;
	}
	
	public MotionEvent getMotionEvent2()
	{
		return motionEvent2;
	}
	
	public void setMotionEvent1(MotionEvent motionEvent)
	{
		this.motionEvent1 = motionEvent;
	}
	
	public void setMotionEvent2(MotionEvent motionEvent)
	{
		this.motionEvent2 = motionEvent;
	}

	public BaseTagCloud(Context context)
	{
		super(context);
		this.context = context;
		init();
	}
	
	public BaseTagCloud(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init()
	{
		gestureDetector = new GestureDetectorCompat(context, new GestureHandler());
		
		setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return gestureDetector.onTouchEvent(event);
			}
		});
	}

	private class GestureHandler implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener
	{
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e)
		{
			return false;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e)
		{
			onDoubleTap2();
			return false;
		}

		@Override
		public boolean onDoubleTapEvent(MotionEvent e)
		{
			return false;
		}
		
		@Override
		public boolean onDown(MotionEvent e)
		{
			// Returning true makes the touch listener consume ACTION_DOWN, which keeps the rest of
			// the gesture coming to this view so scroll, fling and taps can be detected.
			return true;
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			setMotionEvent1(e1);
			setMotionEvent2(e2);
			
			// The velocity variant also yields a speed class, which subclasses compare with
			// GestureFactory.SPEED_FAST.
			GestureFactory.SwipeGesture gesture = GestureFactory.obtainWithVelocity(context, e1, e2, velocityX, velocityY);
			
			onFling2(gesture.getAngle(), gesture.getDirection(), gesture.getSpeed(), gesture.getRawDeltaX(), gesture.getRawDeltaY());
			return true;
		}
		
		@Override
		public void onLongPress(MotionEvent e)
		{
		}
		
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
		{
			setMotionEvent1(e1);
			setMotionEvent2(e2);
			
			GestureFactory.SwipeGesture gesture = GestureFactory.obtain(context, e1, e2);
			
			// Passes the current finger position and the distance moved since the previous scroll
			// callback, so each call carries only the latest movement, not the whole drag.
			onScroll2(gesture.getAngle(), gesture.getDirection(), e2.getX(), e2.getY(), distanceX, distanceY);
			
			return false;
		}
		
		@Override
		public void onShowPress(MotionEvent e)
		{
		}
		
		@Override
		public boolean onSingleTapUp(MotionEvent motionEvent)
		{
			setMotionEvent1(motionEvent);
			onSingleTap();
			return true;
		}
	}

	public abstract void onSingleTap();

	public abstract void onDoubleTap2();

	public abstract void onScroll2(int angle, int direction, float rawX, float rawY, float scrollX, float scrollY);

	public abstract void onFling2(int angle, int direction, int speed, float deltaX, float deltaY);
}
