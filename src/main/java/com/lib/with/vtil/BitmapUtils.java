/*
 * Static and instance helpers that measure, decode, downsample, scale, crop, rotate and save
 * Android bitmaps. Measuring uses bounds-only decodes (inJustDecodeBounds), which fill
 * outWidth/outHeight without allocating pixels. Those sizes then pick a sample factor that
 * decodeSampled uses together with decodeOptions' settings. The thumbnail path calls
 * decodeOptions, computeScale, decodeSampled, scaleShortSide and rotateAndCrop in that order. The
 * only shared state is the pair of static size limits read by decodeSafely.
 */
package com.lib.with.vtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

public class BitmapUtils {

	/**
	 * Lower bounds for decodeSafely's halving loop: sampling stops before the short side would
	 * drop under 960 or the long side under 1280.
	 */
	private static int maxWidth = 960;
	private static int maxHeight = 1280;

	public static int getImageHeight(String absolutePath) {

		BitmapFactory.Options sizeOpts = new BitmapFactory.Options();
		sizeOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// Bounds-only decode: no pixels are allocated, only the out sizes are filled, and the
		// returned Bitmap is null and ignored.
		sizeOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(absolutePath, sizeOpts);

		return sizeOpts.outHeight;
	}
	
	/**
	 * Same bounds-only decode as getImageHeight, but it returns the whole Options, so the caller
	 * reads both sizes from one read; an exception is printed and the Options come back as they
	 * stand.
	 */
	private BitmapFactory.Options decodeBounds(String filePath ) {

		BitmapFactory.Options sizeOpts = new BitmapFactory.Options();
		sizeOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		sizeOpts.inJustDecodeBounds = true;
		try {
			BitmapFactory.decodeFile(filePath, sizeOpts);
		} catch ( Exception e) {
	
			e.printStackTrace();
		}
		return sizeOpts;
	}

	/**
	 * Returns the divisor that brings the source down to the target. It returns 1 when both sides
	 * are already under the target, and otherwise source height over target height or source width
	 * over target width. Aspect ratios pick the side, and crop flips that choice so the result
	 * covers the target. Example: 4000x3000, target 200x200, orientation 0, crop true: 1.33 < 1 is
	 * false, crop flips it to height, result 3000/200 = 15.
	 */
	private float computeScale(int targetWidth, int targetHeight,
			int orientation, BitmapFactory.Options options, boolean crop) {

		boolean isSideways = isSideways(orientation);
		int candidateW, candidateH;
		int inWidth = options.outWidth;
		int inHeight = options.outHeight;

		if (inWidth < targetWidth && inHeight < targetHeight)
			return 1;

		// For a sideways orientation the shown width is the stored height, so the sizes are
		// swapped before the ratios are compared.
		if (isSideways) {
			candidateW = inHeight;
			candidateH = inWidth;
		} else {
			candidateW = inWidth;
			candidateH = inHeight;
		}

		boolean scaleByHeight = ((float) candidateW / candidateH) < (((float) targetWidth) / targetHeight);
		if (crop)
			scaleByHeight = !scaleByHeight;
		if (scaleByHeight)
			return (float) options.outHeight / targetHeight;
		else
			return (float) options.outWidth / targetWidth;

	}

	/**
	 * points holds x,y pairs mapped onto the corners in the order top-left, top-right,
	 * bottom-right, bottom-left; points.length >> 1 is the pair count, so eight floats give a
	 * four-corner perspective warp.
	 */
	public static Bitmap transformBitmap(Bitmap original, float points[]) {

		Matrix matrix = new Matrix();
		float to[] = { 0, 0, original.getWidth(), 0, original.getWidth(),
				original.getHeight(), 0, original.getHeight() };
		matrix.setPolyToPoly(points, 0, to, 0, (points.length >> 1));

		return Bitmap.createBitmap(original, 0, 0, original.getWidth(),
				original.getHeight(), matrix, true);

	}

	/**
	 * Cuts a size x size square whose corner is given by the second and third int arguments, used
	 * as x then y; a positive rotation is applied about the bitmap centre during the crop, while
	 * zero or negative values only crop.
	 */
	private Bitmap rotateAndCrop(int rotation, Bitmap bitmap,
			int topPadding, int leftPadding, int size) {

		if (rotation > 0) {
			Matrix matrix = new Matrix();
			matrix.setRotate(rotation, bitmap.getWidth() / 2f,
					bitmap.getHeight() / 2f);
			return Bitmap.createBitmap(bitmap, topPadding, leftPadding, size,
					size, matrix, true);
		} else {
			return Bitmap.createBitmap(bitmap, topPadding, leftPadding, size,
					size);
		}

	}

	public static float ratio(int width, int height) {
		return ((float) width) / height;
	}

	/**
	 * Divides both sides by divisor and truncates, e.g. 1000x750 with divisor 4 gives 250x187.
	 */
	public static Bitmap scaleByDivisor(Bitmap original, float divisor) {	
		return Bitmap.createScaledBitmap(original,
				(int) (original.getWidth() / divisor),
				(int) (original.getHeight() / divisor), true);
	}

	/**
	 * Picks defaultRatio for landscape (width strictly greater) and compareRatio otherwise,
	 * including squares, then divides it by that longer side. Example: 800x600 with defaultRatio
	 * 400 gives 400/800 = 0.5.
	 */
	public static float ratioFor(int width, int height, float defaultRatio,
			float compareRatio) {
		float ratio;
		float compareTo;
		if (width > height) {
			ratio = defaultRatio;
			compareTo = width;
		} else {
			ratio = compareRatio;
			compareTo = height;
		}
		return ratio / compareTo;
	}

	/**
	 * Reads the file's bounds twice, once per dimension, before delegating to ratioFor.
	 */
	public static float ratioForFile(String filename, float ratio,
			float compareTo) {
		return ratioFor(getImageWidth(filename), getImageHeight(filename),
				ratio, compareTo);

	}

	/**
	 * Scales so the shorter side equals targetSize and keeps the aspect ratio; example 1000x750 to
	 * 200: scale = 750/200 = 3.75, result 266x200 after truncation.
	 */
	private Bitmap scaleShortSide(int targetSize, Bitmap original) {

		int width = original.getWidth();
		int height = original.getHeight();
		int candidateWidth;
		float scale;

		if (width > height)
			candidateWidth = height;
		else
			candidateWidth = width;

		scale = candidateWidth / ((float) targetSize);
		return Bitmap.createScaledBitmap(original, (int) (width / scale),
				(int) (height / scale), true);
	}

	public static int getImageWidth(String absolutePath) {

		BitmapFactory.Options sizeOpts = new BitmapFactory.Options();
		sizeOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		sizeOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(absolutePath, sizeOpts);

		return sizeOpts.outWidth;
	}

	/**
	 * True for angles strictly between 45 and 135 or between 225 and 315, i.e. near 90 or 270; the
	 * boundary values count as upright.
	 */
	private boolean isSideways(int orientation) {
		return (orientation > 45 && orientation < 135)
				|| (orientation > 225 && orientation < 315);
	}

	/**
	 * Returns true only when compress and flush finish without an exception and the stream then
	 * closes without one; the file at toFilename is created or overwritten.
	 */
	private boolean saveBitmap(Bitmap bitmap, String toFilename, int quality,
			Bitmap.CompressFormat compressFormat) {

		FileOutputStream out = null;
		boolean result = false;

		try {
			out = new FileOutputStream(new File(toFilename));
			bitmap.compress(compressFormat, quality, out);
			out.flush();
			result = true;

		} catch (Exception e) {

			e.printStackTrace();

		} finally {

			try {
				// Closing in finally releases the file on both paths; a close failure turns an
				// otherwise successful save into false.
				out.close();
			} catch (Exception closeError) {
				result = false;
			}
		}

		return result;

	}

	public boolean saveJpeg(Bitmap bitmap, String toFilename, int quality) {
		return saveBitmap(bitmap, toFilename, quality, Bitmap.CompressFormat.JPEG);
	}

	
	public Bitmap decodeSampledFile(File f) {

		try {
			// decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			// This first stream is read only for bounds, so a new stream is opened for the real
			// decode below.
			BitmapFactory.decodeStream(new FileInputStream(f), null, o);

			// Halve the dimensions while both stay at least REQUIRED_SIZE.
			final int REQUIRED_SIZE = 70;
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			// Example: 1000x800 halves to 500x400 (scale 2), 250x200 (4), 125x100 (8), then stops
			// since 62 < 70, giving inSampleSize 8; sides already under 140 keep scale 1.
			while (true) {
				if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
					break;
				}
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}

			// decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			return BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
		}
		catch (FileNotFoundException e) {
		}
		// Reached only when the file cannot be opened.
		return null;
	}

	
	
	
	
	/**
	 * Produces a thumbnailWidth square. It downsamples by computeScale's factor, scales so the
	 * short side equals thumbnailWidth, then crops the centred square and rotates it by
	 * orientation.
	 */
	public Bitmap cropSquareThumbnail(String absolutePath, int thumbnailWidth,
			int orientation) {

		BitmapFactory.Options options = decodeOptions(absolutePath, 1);

		float scale = computeScale(thumbnailWidth, thumbnailWidth, orientation,
				options, true);
		// The cast truncates the float scale, e.g. 15.6 becomes 15.
		Bitmap original = decodeSampled(absolutePath, (int) scale);
		original = scaleShortSide(thumbnailWidth, original);

		int originalWidth = original.getWidth();
		int originalHeight = original.getHeight();
		int height = originalWidth, topPadding = 0, leftPadding = 0;

		// Example: after scaling to 266x200, leftPadding = 33 and the side is 200, so the crop
		// covers x 33..232 and y 0..199.
		if (originalWidth > originalHeight) {
			leftPadding = (originalWidth - originalHeight) / 2;
			height = originalHeight;
		} else {
			topPadding = (originalHeight - originalWidth) / 2;
		}

		// leftPadding goes in as the x offset and topPadding as the y offset of the crop.
		return rotateAndCrop(orientation, original, leftPadding, topPadding,
				height);

	}

	public Bitmap loadScaled(String absolutePath, int width, int height,
			int orientation) {

		return null;

	}

	/**
	 * Keeps the middle square whose side is the shorter dimension; example 400x300 gives x offset
	 * 200 - 150 = 50 and a 300x300 result.
	 */
	public Bitmap cropCenterSquare(Bitmap bitmap) {

		if (bitmap.getWidth() >= bitmap.getHeight()) {
			bitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2
					- bitmap.getHeight() / 2, 0, bitmap.getHeight(),
					bitmap.getHeight());
		} else {
			bitmap = Bitmap.createBitmap(bitmap, 0,
					bitmap.getHeight() / 2 - bitmap.getWidth() / 2,
					bitmap.getWidth(), bitmap.getWidth());
		}

		return bitmap;
	}

	public Bitmap scaleCenterSquare(Bitmap bitmap, int size) {
		// Cropping first keeps the square scale from distorting the aspect ratio.
		return Bitmap
				.createScaledBitmap(cropCenterSquare(bitmap), size, size, true);

	}

	/**
	 * Decodes the stream in full with the given sample factor and returns only the options, whose
	 * out fields then describe the decoded image.
	 */
	public BitmapFactory.Options decodeStreamOptions(InputStream in,
			int sampleFactor) {
		final BitmapFactory.Options sampledSrcBitmap = new BitmapFactory.Options();

		sampledSrcBitmap.inSampleSize = sampleFactor;
		sampledSrcBitmap.inJustDecodeBounds = false;
		sampledSrcBitmap.inPurgeable = true;
		sampledSrcBitmap.inDither = true;
		sampledSrcBitmap.inPreferredConfig = Bitmap.Config.ARGB_8888;
		BitmapFactory.decodeStream(in, null, sampledSrcBitmap);
		return sampledSrcBitmap;
	}

	/**
	 * Full decode of the file with these settings; callers use the returned Options, not the
	 * image, and decodeSampled passes them to its own decode.
	 */
	public BitmapFactory.Options decodeOptions(String absolutePath,
			int sampleFactor) {
		BitmapFactory.Options sampledSrcBitmap = new BitmapFactory.Options();
		sampledSrcBitmap.inSampleSize = sampleFactor;
		sampledSrcBitmap.inJustDecodeBounds = false;
		sampledSrcBitmap.inPurgeable = true;
		sampledSrcBitmap.inDither = true;
		sampledSrcBitmap.inPreferredConfig = Bitmap.Config.ARGB_8888;
		BitmapFactory.decodeFile(absolutePath, sampledSrcBitmap);
		return sampledSrcBitmap;
	}

	/**
	 * Rotates about the centre; createBitmap with the matrix sizes the result to the rotated
	 * bounds, so 90 degrees turns 400x300 into 300x400. Zero or negative angles return src itself.
	 */
	public Bitmap rotate(Bitmap src, int rotation) {
		if (rotation > 0) {

			Matrix matrix = new Matrix();
			matrix.setRotate(rotation, src.getWidth() / 2f, src.getHeight() / 2f);
			return Bitmap.createBitmap(src, 0, 0, src.getWidth(),
					src.getHeight(), matrix, true);

		} else {

			return src;
		}

	}

	public Bitmap scaleToHeight(Bitmap bitmap, int height) {

		int width = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		// Example: 400x300 to height 150 gives ratio 0.5 and 200x150.
		float ratio = (float) height / bitmapHeight;

		return Bitmap.createScaledBitmap(bitmap, (int) (width * ratio),
				(int) (bitmapHeight * ratio), true);

	}

	public Bitmap scaleToWidth(Bitmap bitmap, int width) {

		int originalWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		// Example: 400x300 to width 100 gives ratio 0.25 and 100x75.
		float ratio = (float) width / originalWidth;

		return Bitmap.createScaledBitmap(bitmap, (int) (originalWidth * ratio),
				(int) (bitmapHeight * ratio), true);
	}	
	
	/**
	 * Chooses a power-of-two sample factor from the bounds, then decodes with it; returns null
	 * when an exception is thrown.
	 */
	public Bitmap decodeSafely(String resampledFilename) {

		BitmapFactory.Options sizeOpts = decodeBounds(resampledFilename);
		Bitmap bitmap = null;
		try {

			int originalWidth = sizeOpts.outWidth;
			int originalHeight = sizeOpts.outHeight;
			int helveticalWidth = originalWidth;
			int helveticalHeight = originalHeight;
			int sampleFactor = 1;
			// Orients the working size so width is the short side, to match the portrait limits of
			// 960x1280.
			if (originalWidth > originalHeight) {
				helveticalWidth = originalHeight;
				helveticalHeight = originalWidth;
			}

			// original remains constant and helveticalWidth/helveticalHeight
			// refer to the changing source bitmap dimensions while scaling
			while ((helveticalWidth / 2) >= maxWidth
					&& (helveticalHeight / 2) >= maxHeight) {
				// Halving stops once either half would fall below its limit; example 4000x3000
				// becomes 3000x4000, halves once to 1500x2000 (factor 2), then stops since 750 <
				// 960.
				helveticalWidth /= 2;
				helveticalHeight /= 2;
				sampleFactor *= 2;
			}

			bitmap = decodeSampled(resampledFilename, sampleFactor);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;

	}

	public Bitmap decodeSampled(String resampledFilename, int sampleFactor) {

		// decodeOptions already decodes the file once with these options; the same Options are
		// then passed to a second decodeFile, whose Bitmap is returned.
		BitmapFactory.Options sampledSrcBitmap = decodeOptions(
				resampledFilename, sampleFactor);

		final Bitmap limitedSrcBitmap = BitmapFactory.decodeFile(
				resampledFilename, sampledSrcBitmap);

		return limitedSrcBitmap;
	}
	public boolean savePng(Bitmap bitmap, String toFilename, int quality) {

		return saveBitmap(bitmap, toFilename, quality, Bitmap.CompressFormat.PNG);

	}
}
