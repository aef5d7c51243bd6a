/*
 * Applies stored text, color, size and typeface to a TextView. getInstance returns a new builder
 * on each call, and the with methods record values. applyTo sets only the values that were given
 * and returns whether that succeeded without an exception.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewHelper {
	private static TextViewHelper instance;

	public class TextViewBuilder {
		/**
		 * 0 and null mean unset, so color 0 (transparent) or size 0 cannot be applied.
		 */
		private int textColor = 0;
		private int textSize = 0;
		private String text = null;
		private Typeface typeface = null;

		private Context context;

		private TextViewBuilder() {

		}

		public boolean applyTo(TextView view) {
			if (text != null || textColor != 0 || textSize != 0 || typeface != null) {
				try {
					if (text != null) {
						view.setText(text);
					}
					if (textColor != 0) {
						view.setTextColor(textColor);
					}
					if (textSize != 0) {
						// The size is in scaled pixels, so it follows the user's font-size
						// setting; 14 means 14 sp.
						view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
					}

					if (typeface != null) {
						view.setTypeface(typeface);
					}
					return true;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			return false;
		}

		public TextViewBuilder withTextColor(int textColor) {
			this.textColor = textColor;
			return this;
		}

		public TextViewBuilder withTextSize(int textSize) {
			this.textSize = textSize;
			return this;
		}

		public TextViewBuilder withText(String text) {
			this.text = text;
			return this;
		}

		public TextViewBuilder withTypeface(Typeface typeface) {
			this.typeface = typeface;
			return this;
		}
	}

	private TextViewHelper() {

	}

	private TextViewBuilder createBuilder() {
		return new TextViewBuilder();
	}

	public static TextViewBuilder getInstance() {
		if (instance == null) {
			instance = new TextViewHelper();
		}
		return instance.createBuilder();
	}

}
