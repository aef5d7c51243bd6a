/*
 * Builds a pair of GradientDrawables, one for the normal look and one for the pressed look, in
 * rectangle, oval or rounded shape. Each static factory lazily creates the shared helper and
 * returns a new GradientBuilder whose constructor creates the drawables for the shape code. The
 * fluent methods then set fill, gradient and stroke, and the getters read back the two drawables.
 * Dp widths are converted to pixels with a DisplayInfo snapshot taken at construction.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;
import java.util.List;

public class GradientHelper {
	/**
	 * Internal shape codes passed from the factories to the constructors.
	 */
	private static int shapeRectangle = 0;
	private static int shapeOval = 1;
	private static int shapeRing = 2;

	private static GradientHelper instance;

	public class GradientBuilder {
		private Context context;
		private DisplayInfoProvider.DisplayInfo di;
		private GradientDrawable normalDrawable;
		private GradientDrawable pressedDrawable;
		private int shape;

		private GradientBuilder(Context c) {
			context = c;
		}

		private GradientBuilder(Context c, int shape) {
			context = c;
			this.shape = shape;
			di = DisplayInfoProvider.getInstance(c);

			// Rectangle is GradientDrawable's default shape, so only oval needs setShape.
			if (shape == shapeRectangle) {
				normalDrawable = new GradientDrawable();
				pressedDrawable = new GradientDrawable();
			} else if (shape == shapeOval) {
				normalDrawable = new GradientDrawable();
				normalDrawable.setShape(GradientDrawable.OVAL);

				pressedDrawable = new GradientDrawable();
				pressedDrawable.setShape(GradientDrawable.OVAL);

			}
		}

		private GradientBuilder(Context c, int shape, int dp) {
			context = c;
			this.shape = shape;
			di = DisplayInfoProvider.getInstance(c);

			// The ring code yields rectangles with corners rounded by dp converted to pixels, e.g.
			// 8 dp at density 2.0 gives radius 16; any other code leaves both drawables null.
			if (shape == shapeRing) {

				normalDrawable = new GradientDrawable();
				pressedDrawable = new GradientDrawable();

				normalDrawable.setCornerRadius(di.toPixels(dp));
				pressedDrawable.setCornerRadius(di.toPixels(dp));

			}
		}

		public Drawable getNormalDrawable() {
			return normalDrawable;
		}

		public Drawable getPressedDrawable() {
			return pressedDrawable;
		}

		public GradientBuilder withNormalColor(int color) {
			normalDrawable.setColor(color);
			return this;
		}

		/**
		 * Replaces normalDrawable, dropping any color, stroke or corner radius set earlier, so
		 * call this before withStrokeDp or withStrokeWidth.
		 */
		public GradientBuilder withGradient(GradientDrawable.Orientation orientation, int... colors) {
			List<Integer> colorList = new ArrayList<>();
			for (int k : colors) {
				colorList.add(Integer.parseInt(Integer.valueOf(k).toString()));
			}
			int[] cc = new int[colorList.size()];
			for (int i = 0; i < colorList.size(); i++) {
				cc[i] = colorList.get(i);
			}
			normalDrawable = new GradientDrawable(orientation, cc);
			// Any shape other than oval becomes a rectangle here.
			normalDrawable.setShape(shape == shapeOval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
			return this;
		}

		public GradientBuilder withPressedColor(int color) {
			pressedDrawable.setColor(color);
			return this;
		}

		/**
		 * The width passes through toPixels and is truncated: 1.5 dp at density 2.0 gives 3 px.
		 */
		public GradientBuilder withStrokeDp(float dp, int color) {
			normalDrawable.setStroke(di.toPixels(dp), color);
			pressedDrawable.setColor(color);

			return this;
		}

		/**
		 * The width comes from a dimension resource through DimensionHelper instead of a dp value.
		 */
		public GradientBuilder withStrokeWidth(int dimenId, int color) {
			normalDrawable.setStroke(DimensionHelper.get(context).toPixels(dimenId), color);
			pressedDrawable.setColor(color);

			return this;
		}

	}

	private GradientHelper() {

	}

	private GradientBuilder createBuilder(Context context, int shape) {
		return new GradientBuilder(context, shape);
	}

	private GradientBuilder createRingBuilder(Context context, int shape, int dp) {
		return new GradientBuilder(context, shape, dp);
	}

	public static GradientBuilder createOval(Context context) {
		if (instance == null) {
			instance = new GradientHelper();
		}
		return instance.createBuilder(context, shapeOval);
	}

	public static GradientBuilder createRectangle(Context context) {
		if (instance == null) {
			instance = new GradientHelper();
		}
		return instance.createBuilder(context, shapeRectangle);
	}

	public static GradientBuilder createRing(Context context, int dp) {
		if (instance == null) {
			instance = new GradientHelper();
		}
		return instance.createRingBuilder(context, shapeRing, dp);
	}

}
