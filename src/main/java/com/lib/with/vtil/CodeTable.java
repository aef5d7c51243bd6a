package com.lib.with.vtil;

import android.content.Context;

/**
 * dimen 코드와 dp/px 변환.
 * 코드: 0이면 0, 양수 => dimen 값, 음수 => dimen 값의 음수 (DimensionHelper 와 같음)
 */
public class CodeTable {

    private CodeTable() { }

    public static Resolver getResolver(Context context) {
        return new Resolver(context);
    }

    public static class Resolver {
        private Context context;
        private float density;

        private Resolver(Context context) {
            this.context = context;
            this.density = context.getResources().getDisplayMetrics().density;
        }

        /** dimen 코드를 px 로 */
        public int toPixels(int code) {
            return DimensionHelper.get(context).getDimensionPixelSize(code);
        }

        public int resolve(int code) {
            return toPixels(code);
        }

        /** dp to pixel */
        public int toPx(int dp) {
            return (int) (dp * density);
        }

        /** pixel to dp */
        public int toDp(int px) {
            return (int) (px / density);
        }
    }
}
