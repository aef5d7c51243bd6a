/*
 * Reads display size, density, rotation and status bar height to compute screen offsets, centering
 * positions and dp/px conversions. Each static getter lazily creates one ScreenHelper only to
 * construct a fresh inner object per call. ScreenSize, ScreenInfo and DensityConverter each fill
 * their own DisplayMetrics from the default display once, in the constructor. Their values are
 * therefore a snapshot, and a later rotation needs a new object.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

/**
 *
 *      density
 *      screenSize
 *      standard size
 *      status height
 *      centerX
 *      centerY
 */
public class ScreenHelper {
    private ScreenHelper() { }
    private ScreenSize newScreenSize(Context context) {
        return new ScreenSize(context);
    }
    private DensityConverter newDensityConverter(Context context, int value) {
        return new DensityConverter(context, value);
    }
    private ScreenInfo newScreenInfo(Context context) {return new ScreenInfo(context); }

    private static ScreenHelper instance;
    public static ScreenSize getScreenSize(Context context) {
        if (instance == null) {
            instance = new ScreenHelper();
        }
        return instance.newScreenSize(context);
    }
    public static DensityConverter getDensityConverter(Context context, int value) {
        if (instance == null) {
            instance = new ScreenHelper();
        }
        return instance.newDensityConverter(context, value);
    }
    public static ScreenInfo getScreenInfo(Context context) {
        if (instance == null) {
            instance = new ScreenHelper();
        }
        return instance.newScreenInfo(context);
    }

    public class ScreenSize {
        private Display display; private DisplayMetrics metrics; private float density;
        private ScreenSize(Context context) {
            this.display = (( WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            this.metrics = new DisplayMetrics();
            this.display.getMetrics(metrics);
            this.density = metrics.density;
        }
        /**
         * Uses the shorter side of the display, so the offsets below stay the same in either
         * orientation.
         */
        private int getMinDimension() {
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            return width > height ? height : width;
        }

        /**
         * 위 3/4, 아래 1/4
         */
        public int getQuarterOffset(int baseLine) {
            // baseLine is in dp. On a 1080x2340 screen at density 3 with baseLine 20, the result
            // is 1080/4 - 20*3*3 = 270 - 180 = 90.
            return getMinDimension() / 4 - (int) (baseLine * 3 * density);
        }

        /**
         * 위 2/3, 아래 1/3
         */
        public int getThirdOffset(int baseLine) {
            // With the same example, 1080/3 - 20*2*3 = 360 - 120 = 240.
            return getMinDimension() / 3 - (int) (baseLine * 2 * density);
        }

        /**
         * 좌우 1/2씩 나눠서
         * 가운데 offsetX
         *
         * 위아래 1/2씩 나눠서
         * 가운데 offsetY
         */
        public int getHalfOffset(int baseLine) {
            // With the same example, 1080/2 - 20*3 = 540 - 60 = 480.
            return getMinDimension() / 2 - (int) (baseLine * density);
        }
    }

    public class ScreenInfo {

        private Resources resources; private DisplayMetrics metrics;
        private Display display;

        private ScreenInfo(Context context) {
            this.resources = context.getResources();
            this.metrics = new DisplayMetrics();
            this.display = (( WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            this.display.getMetrics(metrics);
        }

        public int getCenterY(View view) {
            // Gives the top coordinate that centers the view on the full display height.
            // view.getHeight is 0 until the view has been laid out.
            return getHeight() / 2 - view.getHeight() / 2;
        }

        public int getHeight() {
            return metrics.heightPixels;
        }

        public int getContentHeight() {
            // Display height minus the status bar height, both in pixels.
            return metrics.heightPixels - getStatusBarHeight();
        }

        public int getRotationDegrees() {
            switch (display.getRotation()) {
                case Surface.ROTATION_90: return 90;
                case Surface.ROTATION_180: return 180;
                case Surface.ROTATION_270: return 270;
                default:
                // The default label falls through to the ROTATION_0 case, so any unexpected value
                // maps to 0 degrees.
                case Surface.ROTATION_0: return 0;
            }
        }

        public int getStatusBarHeight() {
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            int result = 0;
            // getIdentifier returns 0 when the platform has no such dimen, and the height then
            // stays 0.
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
            return result;
        }

        public int getCenterX(View view) {
            return getWidth() / 2 - view.getWidth() / 2;
        }

        public int getWidth() {
            return metrics.widthPixels;
        }

        /** 화면 폭의 1/4 (이미지 토스트 크기) */
        public int getImageSize() {
            return getWidth() / 4;
        }
    }

    /**
     * device에 맞게
     * px로 변환
     */
    public class DensityConverter {
        private Display display; private DisplayMetrics metrics; private int value; private float density;
        private DensityConverter(Context context, int value) {
            this.display = (( WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            this.metrics = new DisplayMetrics();
            this.display.getMetrics(metrics);
            this.density = metrics.density;
            this.value = value;
        }

        /**
         * pixel to dp
         */
        public int toDp() {
            // Both conversions truncate toward zero. At density 2.0, value 300 gives 150 here, and
            // toPx turns 150 into 300. At density 2.625, toPx turns 10 into 26.
            return (int) (value / density);
        }

        public float getDensity() {
            return density;
        }

        /**
         * dp to pixel
         */
        public int toPx() {
            return (int) (value * density);
        }

        public int toPixels() {
            return toPx();
        }
    }
}
