/*
 * Decodes image files and streams into Bitmaps through a lazily created holder that hands out a
 * new BitmapLoader on each call. Full decodes use createOptions with the caller's sample size. The
 * bounds methods use createDefaultOptions instead, so only the image dimensions end up in the
 * returned Options.
 */
package com.lib.with.vtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoaderHolder {

	private static BitmapLoaderHolder instance = null;
	
	private BitmapLoaderHolder() {}
	
	
	private BitmapLoader createLoader() {
		return new BitmapLoader();
	}



	/**
	 * Creates the holder on first use because it is the required enclosing instance of the inner
	 * BitmapLoader class; every call still returns a new loader.
	 */
	public static BitmapLoader getLoader() {
		if(instance == null) {
			instance = new BitmapLoaderHolder();
		}
		
		return instance.createLoader();
	}
	
	
	
	public class BitmapLoader {
		
		private BitmapLoader() {
			
		}
		
		
		
		public Bitmap decodeFile(String path, int sample) {
			Bitmap bm;
			
			try {
				// If decoding throws, the exception is logged and null is returned, so callers
				// must check for null.
				bm = BitmapFactory.decodeFile(path, createOptions(sample));
			}catch(Exception e) {
				e.printStackTrace();
				bm =null;
			}
			
			return bm;
		}
		
		
		public Bitmap decodeStream(InputStream is, int sample) {
			
			if(is == null) return null;
			
			Bitmap bm = null;
			
			try {
				
				bm = BitmapFactory.decodeStream(is, null, createOptions(sample));
				
				// The stream is closed here after a successful decode, so callers must not reuse
				// it; if decoding throws, this close is skipped.
				is.close();
			}catch(Exception e) {
				e.printStackTrace();
			}
			
			return bm;
		}
		
		
		
		public Options createDefaultOptions() {
			Options o = new Options();
			o.inPreferredConfig = Bitmap.Config.ARGB_8888;
			// With inJustDecodeBounds set, a decode call fills outWidth and outHeight and returns
			// no bitmap.
			o.inJustDecodeBounds = true;
			
			return o;
		}
		
		
		public Options decodeBounds(String path) {
			Options o = createDefaultOptions();
			
			try {
				BitmapFactory.decodeFile(path, o);
			}catch(Exception e) {
				e.printStackTrace();
			}
			
			return o;
		}
		
		
		public Options decodeStreamBounds(InputStream is) {
			Options o = createDefaultOptions();
			
			BitmapFactory.decodeStream(is, null, o);
			
			try {
				is.close();
			}catch(IOException e) {
				e.printStackTrace();
			}
			
			return o;
		}
		
		
		
		
		public Options createOptions(int scale) {
			
			// Values below 1 are clamped to 1, which is full resolution; a value of 4 decodes at a
			// quarter of the width and height.
			if(scale < 1) scale = 1;
			
			Options o = new Options();
			o.inSampleSize = scale;
			o.inJustDecodeBounds = false;
			o.inPurgeable = true;
			o.inDither = true;
			o.inPreferredConfig = Bitmap.Config.ARGB_8888;
			
			return o;
		}
		
	}
	
}
