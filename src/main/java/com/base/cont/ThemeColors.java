package com.base.cont;

import android.content.Context;

import com.lib.with.vtil.ColorPalettes;
import com.solvetro.score.ThemeManager;

// The colours of the app: a colour of R.color, and the current skin's text and background colours.
public class ThemeColors {
	private Context context;

	private ThemeColors(Context context) {
		this.context = context;
	}

	public static ThemeColors getInstance(Context context) {
		return new ThemeColors(context);
	}

	public int getColor(int colorResId) {
		return ColorPalettes.colorResolver().getColorResource(context, colorResId);
	}

	public int getTextColor() {
		return ThemeManager.get(context).getTextColor();
	}

	public int getBackground() {
		return ThemeManager.get(context).getBackgroundColor();
	}
}
