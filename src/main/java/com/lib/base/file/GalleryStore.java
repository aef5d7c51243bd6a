/*
 * Stores a single image path in the private "RGallery" preferences and decodes that image on
 * request, either through ScalerFactory.obtainCropper(128) or scaled for the screen, via one
 * lazily created shared object.
 */
package com.lib.base.file;

import android.content.Context;
import android.graphics.Bitmap;

import com.lib.base.cont.PreferenceStore;
import com.lib.with.vtil.ScalerFactory;

public class GalleryStore {
	private static GalleryStore instance;
	private static GalleryPrefs prefs;
	
	private GalleryStore() {}
	
	private GalleryPrefs createPrefs(Context c) {
		return new GalleryPrefs(c);
	}
	
	public static GalleryPrefs getPrefs(Context c) {
		if (instance == null)
			instance = new GalleryStore();
		if (prefs == null)
			prefs = instance.createPrefs(c);
		
		return prefs;
	}
	
	public class GalleryPrefs extends PreferenceStore {
		private String cachedPath;
		private GalleryPrefs(Context context) {
			super(context, "RGallery");
		}
		
		public Bitmap getThumbnail() {
			// Both decoders read the path again on each call, so a later setPathImage takes effect
			// at once.
			return ScalerFactory.obtainCropper(128).decode(context, getPathImage());
		}
		
		public Bitmap getBitmap() {
			return ScalerFactory.obtainScreenScaler(context).decode(context, getPathImage());
		}

		public String getPathImage() {
			return this.getString("pathImage");
		}

		public void setPathImage(String pathImage) {
			// null becomes an empty string, so getPathImage never returns null.
			if (pathImage == null)
				pathImage = "";
			this.putString("pathImage", pathImage);
		}
	}
}
