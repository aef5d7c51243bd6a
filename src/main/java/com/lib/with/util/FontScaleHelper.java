/*
 * Gives the user's font scale through one cached FontScaleInfo. It is built from the application
 * context on the first call, so no Activity is kept, and context arguments passed later are
 * ignored.
 */
package com.lib.with.util;

import android.content.Context;

public class FontScaleHelper {
    private static FontScaleHelper instance;
    private static FontScaleInfo cached;

    private FontScaleHelper() {
    }

    private FontScaleInfo createInfo(Context context) {
        return new FontScaleInfo(context);
    }

    public static FontScaleInfo getInstance(Context context) {
        if (instance == null)
            instance = new FontScaleHelper();
        if (cached == null)
            cached = instance.createInfo(context.getApplicationContext());
        return cached;
    }

    public class FontScaleInfo {
        private Context context;

        private FontScaleInfo(Context context) {
            this.context = context;
        }

        public float getFontScale() {
            // The scale is read from the current resources configuration on every call rather than
            // stored when the object is built.
            return context.getResources().getConfiguration().fontScale;
        }
    }
}
