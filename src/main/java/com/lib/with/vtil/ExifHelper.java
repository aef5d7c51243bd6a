/*
 * Reads the EXIF orientation tag of an image file and maps it to a rotation in degrees. Each
 * getReader call returns a new OrientationReader from a holder that is created on first use.
 */
package com.lib.with.vtil;

import android.media.ExifInterface;

import java.io.IOException;

public class ExifHelper {
	
	private static ExifHelper instance = null;
	
	
	public static final int ROTATION_90 = 90;
	public static final int ROTATION_180 = 180;
	public static final int ROTATION_270 = 270;
	public static final int ROTATION_0 = 0;

	
	private ExifHelper() {}
	
	
	private OrientationReader createReader() {
		return new OrientationReader();
	}



	public static OrientationReader getReader() {
		if(instance == null) {
			instance = new ExifHelper();
		}
		
		return instance.createReader();
	}	
	
	
	
	
	public class OrientationReader {
		
		private OrientationReader() {
			
		}
		
		
		
		
		public int readRotation(String path) {
			String orientString = null;
			
			try {
				ExifInterface exif = new ExifInterface(path);
				orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// A missing tag or an unreadable file counts as normal orientation. Any value other
			// than the three rotation codes, flipped codes included, maps to 0.
			int orientation = orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL;

			if(orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				
				return ROTATION_90;
				
			}else if(orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				
				return ROTATION_180;
				
			}else if(orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				
				return ROTATION_270;
				
			}else {
				
				return ROTATION_0;
			}
			
		}
		
		
		/**
		 * Returns 270 when flip is true and 90 otherwise.
		 */
		public int getFlipRotation(boolean flip, int angle) {
			
			if(flip) {
				
				return ROTATION_270;
				
			}else {
				
				return ROTATION_90;
				
			}
			
		}
		
		
	}

}
