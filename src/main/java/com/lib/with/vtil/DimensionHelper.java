/*
 * Reads dimension resources and converts dp to pixels through a Dimens object built on each call
 * from a Context's Resources. The static get lazily creates one DimensionHelper only because
 * Dimens is an inner class and needs an enclosing instance.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.content.res.Resources;

/**
 * 0이면 0반환
 * 양수 => 값참조
 * 음수 => abs로 변환
 */
public class DimensionHelper {

    private DimensionHelper() { }

    private static DimensionHelper instance;

    private Dimens create(Context context) {
        return new Dimens(context);
    }

    public static Dimens get(Context context) {
        if (instance == null) {
            instance = new DimensionHelper();
        }
        return instance.create(context);
    }

    public class Dimens {
        private Context context;
        private Resources resources;
        private Dimens(Context context) {
            this.context = context;
            this.resources = context.getResources();
        }
        public float getDimension(int id) {
            if (id != 0)
                return resources.getDimension(id);
            return 0;
        }
        /**
         * dimen.xml 이용,
         *      positive: unit=px
         *      negative: minus√
         *
         */
        public int getDimensionPixelSize(int id) {
            // A negative id works as a sign flag: its absolute value names the resource, and the
            // truncated result is negated, so -R for a 12.7px dimen gives -12. An id of 0 gives 0
            // with no lookup.
            if (id > 0)
                return (int) resources.getDimension(id);
            else if (id < 0)
                return -(int) resources.getDimension(Math.abs(id));
            return 0;
        }
        public int toPixels(int id) {
            return getDimensionPixelSize(id);
        }
        public int dpToPx(int dp) {
            // The result is truncated, so 10dp at density 2.625 gives 26.
            return (int) (dp * resources.getDisplayMetrics().density);
        }
    }
}
