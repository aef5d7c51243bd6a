/*
 * Reads the default display's metrics through the window service into a DisplayInfo snapshot.
 * getInstance keeps one lazily created provider but builds a fresh DisplayInfo on every call, so
 * the values reflect the display at call time. toPixels converts density-independent units using
 * that snapshot's density.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayInfoProvider {
	private static DisplayInfoProvider instance;

	public class DisplayInfo {

		private float density;
		private int densityDpi, widthPixels, heightPixels;

		@SuppressWarnings("deprecation")
		private DisplayInfo(Context context) {
			Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			density = metrics.density;
			// Derives dpi from density against the 160 dpi baseline, e.g. density 2.0 gives 320.
			densityDpi = (int) (density * 160.0F);
			widthPixels = metrics.widthPixels;
			heightPixels = metrics.heightPixels;
		}

		public float getDensity() {
			return density;
		}

		public int getDensityDpi() {
			return densityDpi;
		}

		public int getWidthPixels() {
			return widthPixels;
		}

		public int getHeightPixels() {
			return heightPixels;
		}

		@SuppressWarnings("unused")
		public int toPixels(float dp) {
			// The cast truncates toward zero: 10 dp at density 2.625 is 26.25, returned as 26.
			return (int) (dp * density);
		}

	}

	private DisplayInfoProvider() {

	}

	private DisplayInfo createInfo(Context context) {
		return new DisplayInfo(context);
	}

	@SuppressWarnings("unused")
	public static DisplayInfo getInstance(Context context) {
		if (instance == null) {
			instance = new DisplayInfoProvider();
		}
		return instance.createInfo(context);
	}
}
