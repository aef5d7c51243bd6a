/*
 * Collects information about installed packages into a list of AppInfo values. getLoader builds an
 * AppListScanner whose constructor does the whole scan at once: it reads every package from the
 * PackageManager, optionally keeps only launchable non-system apps, and fills only the fields
 * whose flags are true. Fields not requested stay null, or 0.0 for size. A lap named packages is
 * logged on the shared StopWatch right after the package list is fetched, so that stage of a scan
 * can be timed.
 */
package com.lib.with.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 설치된 앱 정보 조회
 */
public class InstalledAppsLoader {

    private static InstalledAppsLoader instance;

    private InstalledAppsLoader() {
    }

    private AppListScanner createLoader(Context context,
                                        boolean onlyLaunchable,
                                        boolean getAppName,
                                        boolean getInstallDate,
                                        boolean getSize,
                                        boolean getIcon) {

        return new AppListScanner(context, onlyLaunchable, getAppName, getInstallDate, getSize, getIcon);
    }

    public static AppListScanner getLoader(Context context,
                                           boolean onlyLaunchable,
                                           boolean getAppName,
                                           boolean getInstallDate,
                                           boolean getSize,
                                           boolean getIcon) {
        if (instance == null) {
            instance = new InstalledAppsLoader();
        }
        return instance.createLoader(context, onlyLaunchable, getAppName, getInstallDate, getSize, getIcon);
    }

    /**
     * 설치된 앱 목록 스캐너
     */
    public class AppListScanner {

        private ArrayList<AppInfo> apps;
        private PackageManager packageManager;

        private AppListScanner(Context context,
                               boolean onlyLaunchable,
                               boolean getAppName,
                               boolean getInstallDate,
                               boolean getSize,
                               boolean getIcon) {
            this.packageManager = context.getPackageManager();
            // Each PackageInfo carries the ApplicationInfo that addApp reads for name, date, size
            // and icon.
            List<PackageInfo> packageList = packageManager.getInstalledPackages(PackageManager.GET_META_DATA); // 설치된 App list
            StopWatchHolder.getInstance().logLap("packages");

            this.apps = new ArrayList<>();
            for (PackageInfo packageInfo : packageList) {
                if (onlyLaunchable) {
                    // Both system flags must be clear and a launch Intent must exist. An updated
                    // preinstalled app carries FLAG_UPDATED_SYSTEM_APP and is dropped even if it
                    // has a launcher entry.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                            && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                            // exclude system apps and updated system apps
                            && packageManager.getLaunchIntentForPackage(packageInfo.packageName) != null) { // launchable app
                        addApp(packageInfo, getAppName, getInstallDate, getSize, getIcon);
                    }
                }
                else {
                    addApp(packageInfo, getAppName, getInstallDate, getSize, getIcon);
                }
            }
        }

        private String getInstallDate(ApplicationInfo appInfo) {
            String path = appInfo.sourceDir;
            // Uses the APK file's modification time, so the value changes with each update.
            // File.lastModified returns 0 when the time cannot be read, which gives the epoch.
            long time = new File(path).lastModified(); // get last update time of apk file
            return DateTimes.ofMillis(time).toText();   // long(milli sec) -> date text
        }

        private Drawable getIcon(ApplicationInfo appInfo) {
            Drawable appIcon = null;
            try {
                appIcon = packageManager.getApplicationIcon(appInfo.packageName);
            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            return appIcon;
        }

        private String getAppName(ApplicationInfo info) {

            return info != null ? packageManager.getApplicationLabel(info).toString() : null;
        }

        private double getSizeMb(ApplicationInfo appInfo) {

            double length = 0;
            try {
                // Byte counts are divided by 1,000,000 (decimal megabytes) and rounded to one
                // decimal: 12,345,678 bytes gives 12.345678, round(123.45678) gives 123, and the
                // result is 12.3.
                length = (double) (new File(appInfo.sourceDir).length() + new File(appInfo.dataDir).length()) / 1_000_000;

                length = Math.round(length * (Math.pow(10, 1))) / (Math.pow(10, 1)); // 소수 1자리 까지
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            return length;
        }

        private void addApp(PackageInfo packageInfo, boolean getAppName, boolean getInstallDate, boolean getSize, boolean getIcon) {
            // Each scanned package adds one AppInfo, in the order the PackageManager returned
            // them, and lookups whose flag is false are skipped.
            AppInfo info = new AppInfo(packageInfo.packageName);
            if (getAppName) {
                info.setAppName(getAppName(packageInfo.applicationInfo));
            }
            if (getInstallDate) {
                info.setInstallDate(getInstallDate(packageInfo.applicationInfo));
            }
            if (getSize) {
                info.setSizeMb(getSizeMb(packageInfo.applicationInfo));
            }
            if (getIcon) {
                info.setIcon(getIcon(packageInfo.applicationInfo));
            }
            this.apps.add(info);
        }

        /**
         * Returns the scanner's own list, so changes made by the caller show in later calls.
         */
        public ArrayList<AppInfo> getApps() {
            return apps;
        }
    }

    /**
     * App list 값 객체
     */
    public static class AppInfo {
        private String packageName, appName;
        private Drawable icon;
        private String installDate;
        private double sizeMb;

        public AppInfo(String packageName) {
            this.packageName = packageName;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getAppName() {
            return appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getInstallDate() {
            return installDate;
        }

        public double getSizeMb() {
            return sizeMb;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setInstallDate(String installDate) {
            this.installDate = installDate;
        }

        public void setSizeMb(double sizeMb) {
            this.sizeMb = sizeMb;
        }
    }
}
