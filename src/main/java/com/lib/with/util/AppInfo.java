package com.lib.with.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo {
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    private final PackageManager packageManager;
    private final String packageName;

    private AppInfo(Context context, String packageName){
        this.packageManager = context.getPackageManager();
        this.packageName = packageName;
    }

    public static AppInfo from(Context context){
        return new AppInfo(context, context.getPackageName());
    }
    public static AppInfo getInstance(Context context){
        return from(context);
    }
    public static AppInfo of(Context context){
        return from(context);
    }
    public static AppInfo of(Context context, String packageName){
        return new AppInfo(context, packageName);
    }

    public String getName(){
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return packageManager.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
    public String getAppName(){
        return getName();
    }
    public int getVersionCode(){
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
    public boolean isInstalled(){
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    public String getLink(){
        return STORE_LINK + packageName;
    }
    public String getShareText(){
        return getName() + " " + getLink();
    }
}
