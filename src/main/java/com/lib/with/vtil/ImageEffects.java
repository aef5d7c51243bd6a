package com.lib.with.vtil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * 비트맵 효과: 흐림, 원형(둥근 사각형) 자르기.
 */
public class ImageEffects {

	/** 테두리 두께(px) */
	public static final int SIZE_SMALL = 2;

	private ImageEffects() {
	}

	/**
	 * size x size 로 맞춘 뒤 원(radius < 0) 또는 radius 모서리의 사각형으로 자르고
	 * border 두께의 흰 테두리를 두른다.
	 */
	public static Bitmap cropCircleWithBorder(Bitmap source, int size, int border, int radius) {
		Bitmap scaled = Bitmap.createScaledBitmap(source, size, size, true);
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		RectF rect = new RectF(0, 0, size, size);
		float corner = radius < 0 ? size / 2f : radius;

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawRoundRect(rect, corner, corner, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(scaled, 0, 0, paint);

		if (border > 0) {
			Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
			stroke.setStyle(Paint.Style.STROKE);
			stroke.setStrokeWidth(border);
			stroke.setColor(Color.WHITE);
			rect.inset(border / 2f, border / 2f);
			canvas.drawRoundRect(rect, corner, corner, stroke);
		}
		return output;
	}

	/**
	 * radius 범위의 이동 합으로 가로, 세로 두 번 평균을 낸 흐림.
	 */
	public static Bitmap stackBlur(Bitmap source, int radius) {
		Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
		if (radius < 1) {
			return bitmap;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] temp = new int[w * h];
		blurPass(pixels, temp, w, h, radius, 1, w);
		blurPass(temp, pixels, h, w, radius, w, 1);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	// averages each line of `length` pixels (step apart) over [i - radius, i + radius]; lines are `lineStep` apart
	private static void blurPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			int a = 0, r = 0, g = 0, b = 0;
			for (int i = -radius; i <= radius; i++) {
				int c = in[base + clamp(i, length) * step];
				a += c >>> 24; r += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
			}
			int div = radius * 2 + 1;
			for (int i = 0; i < length; i++) {
				out[base + i * step] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
				int cOut = in[base + clamp(i - radius, length) * step];
				int cIn = in[base + clamp(i + radius + 1, length) * step];
				a += (cIn >>> 24) - (cOut >>> 24);
				r += ((cIn >> 16) & 0xFF) - ((cOut >> 16) & 0xFF);
				g += ((cIn >> 8) & 0xFF) - ((cOut >> 8) & 0xFF);
				b += (cIn & 0xFF) - (cOut & 0xFF);
			}
		}
	}

	private static int clamp(int i, int length) {
		return i < 0 ? 0 : (i >= length ? length - 1 : i);
	}
}
