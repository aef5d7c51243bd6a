/*
 * Builds a StateListDrawable with a pressed color and a default color. getInstance returns a new
 * builder on each call, and each builder owns its own drawable.
 */
package com.lib.with.vtil;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

public class SelectorDrawableHelper {
	private static SelectorDrawableHelper instance;

	public class SelectorDrawableBuilder {
		private StateListDrawable selector = new StateListDrawable();

		private SelectorDrawableBuilder() {

		}

		public StateListDrawable build(int normalColor, int pressedColor) {
			// Order matters: a state list uses the first matching entry, and the empty set below
			// matches every state, so pressed must come first. Calling build twice on one builder
			// appends more entries to the same drawable.
			selector.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(pressedColor));
			selector.addState(new int[] {}, new ColorDrawable(normalColor));
			return selector;
		}
	}

	private SelectorDrawableHelper() {

	}

	private SelectorDrawableBuilder createBuilder() {
		return new SelectorDrawableBuilder();
	}

	public static SelectorDrawableBuilder getInstance() {
		if (instance == null) {
			instance = new SelectorDrawableHelper();
		}
		return instance.createBuilder();
	}

}
