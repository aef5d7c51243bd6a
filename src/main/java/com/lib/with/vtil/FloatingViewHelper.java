/*
 * Shows one view at a time as a floating window overlay through the WindowManager. getInstance
 * caches a single FloatingView for the process, built with the first context passed, and ignores
 * later contexts. Gravity and position setters only change the shared layout params, which take
 * effect on the next show. show removes any previously shown view before adding the new one.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

@SuppressWarnings("unused")
public class FloatingViewHelper {
	public class FloatingView {
		private WindowManager.LayoutParams layoutParams;
		private WindowManager windowManager;
		private View view;

		private FloatingView(Context c) {
			windowManager = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE));
			// Wrap-content phone-type overlay that lets touches outside it reach the windows
			// behind and reports those outside touches, with a translucent pixel format.
			layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE,
					WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
		}

		public FloatingView setGravity(int gravity) {
			layoutParams.gravity = gravity;
			return this;
		}

		public FloatingView setX(int x) {
			layoutParams.x = x;
			return this;
		}

		public FloatingView setY(int y) {
			layoutParams.y = y;
			return this;
		}

		public FloatingView removeView() {
			if (windowManager != null && view != null) {
				// Exceptions from removal, such as the view not being attached, are swallowed so
				// show can call this first without checking.
				try {
					windowManager.removeView(view);
				} catch (Exception ce) {

				}
			}
			return this;
		}

		public FloatingView show(View v) {
			removeView();
			// Kept so the next removeView or show can detach it.
			view = v;
			windowManager.addView(v, layoutParams);
			return this;
		}
	}

	private static FloatingViewHelper instance;
	private static FloatingView cachedView;

	private FloatingViewHelper() {

	}

	private FloatingView createView(Context ctx) {
		return new FloatingView(ctx);
	}

	public static FloatingView getInstance(Context ctx) {
		if (instance == null) {
			instance = new FloatingViewHelper();
		}
		if (cachedView == null) {
			cachedView = instance.createView(ctx);
		}
		return cachedView;
	}
}
