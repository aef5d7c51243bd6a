/*
 * Wraps the package manager's record for one installed package, found by package name, and derives
 * from it a label, an install date, an APK file, a size in megabytes and an installed flag.
 * getInfo lazily creates one shared factory object because InstalledApp is an inner class and
 * needs an enclosing instance. Every call still builds a fresh InstalledApp, which does its lookup
 * once in the constructor. When the lookup fails, the record stays null and most getters fall back
 * to empty, null or zero results.
 */
package com.lib.with.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppInfoFactory {

    private static AppInfoFactory instance;

    private AppInfoFactory() {

    }

    private InstalledApp newInfo(Context context, String packageId) {
        return new InstalledApp(context, packageId);
    }

    public static InstalledApp getInfo(Context context, String packageId) {
        if (instance == null) {
            instance = new AppInfoFactory();
        }
        return instance.newInfo(context, packageId);
    }

    public class InstalledApp {

        private PackageManager packageManager;
        private ApplicationInfo applicationInfo;

        private InstalledApp(Context context, String packageId) {
            this.packageManager = context.getPackageManager();
            try {
                this.applicationInfo = packageManager.getApplicationInfo(packageId,
                        PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package leaves applicationInfo null.
            }
        }

        /**
         * The date is the APK file's last-modified time, formatted as year-month-day in the
         * default time zone; a missing file reports time zero.
         */
        public String getInstallDate() {
            if (applicationInfo == null) {
                return "";
            }
            String sourceDir = applicationInfo.sourceDir;
            File file = new File(sourceDir);
            long time = file.lastModified();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.US);
            String dateStr = formatter.format(new Date(time));
            return dateStr == null ? "" : dateStr;
        }

        public File getApkFile() throws Exception {
            return new File(applicationInfo.publicSourceDir);
        }

        public String getLabel() {
            if (applicationInfo != null) {
                return packageManager.getApplicationLabel(applicationInfo).toString();
            } else {
                return null;
            }
        }

        /**
         * Adds the byte lengths of the APK and the data directory entry and rounds to one decimal
         * of a million-byte megabyte, e.g. 12,345,678 bytes gives 123.45678 tenths, rounded to
         * 123, so 12.3. Any exception, a null record included, is printed and yields 0.
         */
        public double getSizeMb() {
            try {
                String apkSourceDir = applicationInfo.sourceDir;
                File appFile = new File(apkSourceDir);
                File dataFile = new File(applicationInfo.dataDir);
                return Math.round((appFile.length() + dataFile.length()) / (1000000d) *
                        Math.pow(10, 1)) / Math.pow(10, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Requires both a record and a non-empty package name.
         */
        public boolean isInstalled() {
            return (applicationInfo != null)
                    && (!applicationInfo.packageName.equals(""));
        }

    }
}
