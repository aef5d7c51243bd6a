/*
 * Turns pinch gestures into view scaling. ScaleTouchListener remembers the touched view and feeds
 * every touch event to a ScaleGestureDetector. Its inner listener multiplies an accumulated scale
 * by each step's factor and applies the result to that view. getInstance returns a
 * ScaleTouchSession that only holds the context.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class ScaleGestureHelper {
	public class ScaleTouchSession {
		private Context c;

		private ScaleTouchSession(Context c) {
			this.c = c;
		}
	}

	public static class ScaleTouchListener implements View.OnTouchListener {
		private ScaleGestureDetector detector;
		private float scale = 1;
		View targetView;
		/**
		 * When false, onScaleStateChanged still fires but the view is left unscaled.
		 */
		boolean scalable = true;

		public ScaleTouchListener(Context context, boolean scalable) {
			this.scalable = scalable;
			detector = new ScaleGestureDetector(context, new ScaleListener());
		}

		// Called with 0 while zooming in and 1 while zooming out
		public void onScaleStateChanged(int state) {

		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Stored before detection so onScale has a view to scale.
			targetView = v;
			return detector.onTouchEvent(event);
		}

		private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {

				// A factor of exactly 1 counts as zooming in, so state 0 is also reported for no
				// change.
				if (detector.getScaleFactor() >= 1) {
					onScaleStateChanged(0);
				} else {
					onScaleStateChanged(1);
				}

				if (scalable) {
					// Compounds across steps: factors 1.1 then 1.1 give 1.21, with no bounds
					// applied.
					scale *= detector.getScaleFactor();
					targetView.setScaleX(scale);
					targetView.setScaleY(scale);
				}

				return true;
			}
		}
	}

	private static ScaleGestureHelper instance;

	private ScaleGestureHelper() {

	}

	private ScaleTouchSession createSession(Context c) {
		return new ScaleTouchSession(c);
	}

	public static ScaleTouchSession getInstance(Context c) {
		if (instance == null) {
			instance = new ScaleGestureHelper();
		}
		return instance.createSession(c);
	}
}
