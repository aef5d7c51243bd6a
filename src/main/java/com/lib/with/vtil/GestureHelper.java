/*
 * Turns raw touch events on a view into swipe callbacks. GestureTouchListener hands each event to
 * a GestureDetectorCompat; a fling is converted by GestureFactory into angle, direction, distance
 * and speed, which go to onSwipe, an empty hook meant to be overridden. GestureHelper and
 * GestureContext only hold a Context, made through a lazily created shared instance.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

public class GestureHelper {

	private static GestureHelper instance;
	
	private GestureHelper() {
	}
	
	private GestureContext newContext(Context context){
		return new GestureContext(context);
	}
	
	/**
	 * Every call returns a new GestureContext; the shared instance only serves as the enclosing
	 * object.
	 */
	public static GestureContext getInstance(Context context){
		if(instance == null) instance = new GestureHelper();
		return instance.newContext(context);
	}
	
	public class GestureContext {
		
		private Context context;
		
		private GestureContext(Context context) {
			this.context = context;
		}
		
		
	}
	public static class GestureTouchListener implements View.OnTouchListener{
		
		Context context;
		
		GestureDetectorCompat gestureDetector;
		
		public GestureTouchListener(Context context) {
			this.context = context;
			gestureDetector = new GestureDetectorCompat(context, new GestureListener());
		}
		
		/**
		 * Empty here, so swipes have no effect unless a subclass overrides this.
		 */
		public void onSwipe(int angle, int direction, int distance, int pps){
		}
		
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// The view gets the detector's verdict, so whether the touch counts as consumed
			// depends on the listener methods below.
			return gestureDetector.onTouchEvent(event);
		}
		
		private class GestureListener implements GestureDetector.OnGestureListener,
		GestureDetector.OnDoubleTapListener {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true claims the down event, so the view keeps delivering the rest of
				// the gesture and flings can be detected.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {

				// Velocities and the two events are turned into whole-number swipe values before
				// onSwipe receives them.
				GestureFactory.SwipeGesture gesture = GestureFactory.obtainWithVelocity(context, e1, e2, velocityX, velocityY);
				onSwipe(gesture.getAngle(),
						gesture.getDirection(),
						gesture.getDistance(),
						gesture.getSpeed());

				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2,
					float distanceX, float distanceY) {
				// Scrolls are left unconsumed.
				return false;
			}

			@Override
			public void onShowPress(MotionEvent e) {}

			@Override
			public boolean onSingleTapUp(MotionEvent event) {
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent event) {
				return false;
			}

			@Override
			public boolean onDoubleTapEvent(MotionEvent event) {
				return false;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent event) {
				return false;
			}
		}	
	}
}
