package com.lib.with.vtil;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 파일 이미지를 줄여 읽는 스케일러.
 */
public class ScalerFactory {

	private ScalerFactory() {
	}

	/** size x size 로 가운데를 잘라 읽는다 */
	public static Scaler obtainCropper(int size) {
		return new Scaler(size, true);
	}

	/** 화면 폭보다 넓으면 화면 폭으로 줄여 읽는다 */
	public static Scaler obtainScreenScaler(Context context) {
		return new Scaler(ScreenHelper.getScreenInfo(context).getWidth(), false);
	}

	public static class Scaler extends BitmapUtils {
		private int size;
		private boolean crop;

		private Scaler(int size, boolean crop) {
			this.size = size;
			this.crop = crop;
		}

		public Bitmap decode(Context context, String path) {
			Bitmap bitmap = decodeSafely(path);
			if (bitmap == null) {
				return null;
			}
			if (crop) {
				return scaleCenterSquare(bitmap, size);
			}
			return bitmap.getWidth() > size ? scaleToWidth(bitmap, size) : bitmap;
		}
	}
}
