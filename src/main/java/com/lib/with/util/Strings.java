/*
 * Static string helpers: two return their argument unchanged, and one reads a string resource by
 * id from a Context.
 */
package com.lib.with.util;

import android.content.Context;

public class Strings {
    private Strings(){}
    private static Strings instance;

    public static String identityText(String text){
        return text;
    }

    public static String getStringRes(Context context, int resId){
        return context.getResources().getString(resId);
    }
    public static String passThrough(String value){
        return value;
    }
}
