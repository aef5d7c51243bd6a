/*
 * Hands out ContextHolder objects through a lazily created shared factory; the holder's
 * constructor takes a Context but keeps nothing, so a holder carries no state.
 */
package com.lib.with.util;

import android.content.Context;

public class ContextFactory {

    private static ContextFactory instance;

    private ContextFactory() {}

    private ContextHolder createContextHolder(Context context) {
        return new ContextHolder(context);
    }

    public static ContextHolder getContextHolder(Context context) {
        if (instance == null) instance = new ContextFactory();
        return instance.createContextHolder(context);
    }

    public class ContextHolder {

        private ContextHolder(Context context) {
        }
    }
}
