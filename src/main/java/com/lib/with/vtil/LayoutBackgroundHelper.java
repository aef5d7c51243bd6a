/*
 * Gives a LinearLayout or RelativeLayout a background whose color changes while pressed.
 * getInstance returns a new builder on each call, and setColors stores the pair. applyTo builds a
 * state-list drawable through SelectorDrawableHelper, sets it on the layout and reports whether it
 * did.
 */
package com.lib.with.vtil;

import android.content.Context;

public class LayoutBackgroundHelper {
	private static LayoutBackgroundHelper instance;

	public class LayoutBackgroundBuilder {
		private int normalColor = 0;
		private int pressedColor = 0;
		private Context context;

		private LayoutBackgroundBuilder() {

		}

		@SuppressWarnings("deprecation")
		public boolean applyTo(android.widget.LinearLayout layout) {
			// Zero marks an unset color, so both colors must be nonzero; fully transparent black
			// cannot be chosen and returns false.
			if (normalColor != 0 && pressedColor != 0) {
				// A new selector is built on each call, so views never share one drawable.
				layout.setBackground(SelectorDrawableHelper.getInstance().build(normalColor, pressedColor));
				return true;
			}
			return false;
		}

		@SuppressWarnings("deprecation")
		public boolean applyTo(android.widget.RelativeLayout layout) {
			if (normalColor != 0 && pressedColor != 0) {
				layout.setBackground(SelectorDrawableHelper.getInstance().build(normalColor, pressedColor));
				return true;
			}
			return false;
		}

		public LayoutBackgroundBuilder setColors(int normalColor, int pressedColor) {
			this.normalColor = normalColor;
			this.pressedColor = pressedColor;
			return this;
		}
	}

	private LayoutBackgroundHelper() {

	}

	private LayoutBackgroundBuilder createBuilder() {
		return new LayoutBackgroundBuilder();
	}

	public static LayoutBackgroundBuilder getInstance() {
		if (instance == null) {
			instance = new LayoutBackgroundHelper();
		}
		return instance.createBuilder();
	}

}
