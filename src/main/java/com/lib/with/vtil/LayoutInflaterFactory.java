/*
 * Hands out ViewInflater objects that wrap the context's system LayoutInflater and cast inflated
 * layouts to a given root type. The static instance is created lazily and is used only to build
 * ViewInflater, an inner class that needs an enclosing object. Every getInflater call still
 * creates a new ViewInflater for the given context.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class LayoutInflaterFactory {

	private static LayoutInflaterFactory instance;

	private LayoutInflaterFactory() {

	}

	private ViewInflater newInflater(Context context) {

		return new ViewInflater(context);

	}

	public static ViewInflater getInflater(Context context) {

		if (instance == null)
			instance = new LayoutInflaterFactory();

		return instance.newInflater(context);

	}

	public class ViewInflater {

		LayoutInflater inflater;

		private ViewInflater(Context context) {

			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public FrameLayout inflateFrame(int layout) {

			// Inflates with no parent, so the root's layout params are not applied; the cast
			// throws ClassCastException if the root is not a FrameLayout.
			return (FrameLayout) inflater.inflate(layout, null);

		}

		public ViewGroup.LayoutParams createLayoutParams(int width, int height) {

			return new ViewGroup.LayoutParams(width, height);

		}

		public LinearLayout inflateLinear(int layout) {

			return (LinearLayout) inflater.inflate(layout, null);

		}

		public RelativeLayout inflateRelative(int layout) {
			return (RelativeLayout) inflater.inflate(layout, null);

		}

		/**
		 * Tries FrameLayout, LinearLayout, then RelativeLayout, inflating again after each failed
		 * cast; returns null when the root is none of these or every attempt throws.
		 */
		public ViewGroup inflateAny(int layout) {

			ViewGroup vg = null;

			try {

				vg = inflateFrame(layout);

			} catch (Exception e) {

			}

			if (vg == null) {
				try {

					vg = inflateLinear(layout);
				} catch (Exception e) {

				}

			}

			if (vg == null) {
				try {

					vg = inflateRelative(layout);
				} catch (Exception e) {

				}

			}
			return vg;

		}

	}

}
