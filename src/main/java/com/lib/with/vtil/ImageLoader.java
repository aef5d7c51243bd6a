/*
 * Collects one image source in a builder and applies it to an ImageView. getInstance lazily
 * creates the shared loader and returns a new builder on each call. The from and with methods
 * record the source, corner radius and rotation. into then picks one source by fixed priority and
 * hands files, paths, urls and asset uris to ImageLoaderFacade, with the radius converted from dp
 * to pixels.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

public class ImageLoader {

	private static ImageLoader instance;

	public class ImageLoadBuilder {
		/**
		 * -1 marks no resource id, so a real id of -1 cannot be used.
		 */
		private int resourceId = -1;
		private Drawable drawable;
		private String url;
		private File file;
		private String path;
		private String uri;
		/**
		 * Holds the rotation in degrees passed to fromFile or fromPath.
		 */
		private int style;
		private float cornerRadius;
		private Context context;

		private ImageLoadBuilder() {

		}

		/**
		 * Applies the configured image source to the view
		 * 
		 * @param image The image view to set the image to
		 * @return whether the image loading task succeeded
		 */
		@SuppressWarnings("deprecation")
		public boolean into(ImageView image) {
			// Proceeds only when at least one source is set; otherwise it returns false without
			// touching the view.
			if (resourceId != -1 || file != null || path != null || uri != null || drawable != null || url != null || url != null) {
				try {
					// fromUri and fromUrl take no context, so the view's own context is used when
					// none was given.
					if (context == null) context = image.getContext();
					// Priority when several sources are set: resource id, drawable, file, path,
					// url, then uri; only the first is applied.
					if (resourceId != -1) {
						image.setBackgroundResource(resourceId);
					} else if (drawable != null) {
						image.setBackground(drawable);
					} else if (file != null) {
						// The corner radius is in dp, e.g. 4 at density 3.0 becomes 12 pixels.
						ImageLoaderFacade.fromFile(context, file.getPath()).intoRoundedRotated(image, DisplayInfoProvider.getInstance(context).toPixels(cornerRadius), style);
					} else if (path != null) {
						ImageLoaderFacade.fromFile(context, path).intoRoundedRotated(image, DisplayInfoProvider.getInstance(context).toPixels(cornerRadius), style);
					} else if (url != null) {
						ImageLoaderFacade.fromUrl(url, context).into(image);
					} else if (uri != null) {
						ImageLoaderFacade.fromAsset(context, uri).intoRoundedWithRadius(image, DisplayInfoProvider.getInstance(context).toPixels(cornerRadius));
					}
					// True means dispatch raised no exception; any exception is printed and yields
					// false.
					return true;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			return false;
		}

		public ImageLoadBuilder withDrawable(Drawable drawable) {
			this.drawable = drawable;
			return this;
		}

		public ImageLoadBuilder fromFile(Context ctx, File file, float cornerRadius, int rotationInDegrees) {
			context = ctx;
			this.file = file;
			this.cornerRadius = cornerRadius;
			style = rotationInDegrees;
			return this;
		}

		public ImageLoadBuilder fromPath(Context ctx, String path, float cornerRadius, int rotationInDegrees) {
			context = ctx;
			this.path = path;
			this.cornerRadius = cornerRadius;
			style = rotationInDegrees;
			return this;
		}

		public ImageLoadBuilder fromUri(String uri, float cornerRadius) {
			this.uri = uri;
			this.cornerRadius = cornerRadius;
			return this;
		}

		public ImageLoadBuilder withResourceId(int resourceId) {
			this.resourceId = resourceId;
			return this;
		}

		public ImageLoadBuilder fromUrl(String url) {
			this.url = url;
			return this;
		}
	}

	private ImageLoader() {

	}

	private ImageLoadBuilder createBuilder() {
		return new ImageLoadBuilder();
	}

	public static ImageLoadBuilder getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance.createBuilder();
	}
}
