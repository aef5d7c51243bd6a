/*
 * Queries the activity manager for the foreground package, for recent and app tasks, and for
 * whether a given process or service is running. getInspector returns a new TaskInspector per
 * call, each holding the activity manager from its context. They are made through one shared outer
 * object, which the inner class needs.
 */
package com.lib.with.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.List;

public class TaskMonitor {

    private static TaskMonitor instance;

    private TaskMonitor() {

    }

    private TaskInspector newInspector(Context context) {
        return new TaskInspector(context);
    }

    public static TaskInspector getInspector(Context context) {
        if (instance == null) {
            instance = new TaskMonitor();
        }
        return instance.newInspector(context);
    }

    public class TaskInspector {

        private ActivityManager activityManager;

        private TaskInspector(Context context) {
            activityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }

        /**
         * From KITKAT_WATCH on, the first running process with foreground importance is taken, and
         * the first package in its list is returned. Older releases read the top activity of the
         * single most recent running task. No foreground process, or a SecurityException, gives
         * null.
         */
        public String getTopPackage() {
            try {
                if (DeviceInfoFactory.getInstance().isSdkAtLeast(Build.VERSION_CODES.KITKAT_WATCH)) {
                    List<ActivityManager.RunningAppProcessInfo> appProcesses =
                            activityManager.getRunningAppProcesses();
                    for (ActivityManager.RunningAppProcessInfo appProcess :
                            appProcesses) {
                        if (appProcess.importance ==
                                ActivityManager.RunningAppProcessInfo
                                        .IMPORTANCE_FOREGROUND) {
                            String[] pkgList = appProcess.pkgList;
                            if (pkgList != null && pkgList.length > 0) {
                                return pkgList[0];
                            }
                        }
                    }
                } else {
                    List<ActivityManager.RunningTaskInfo> tasks =
                            activityManager.getRunningTasks(1);
                    ActivityManager.RunningTaskInfo taskInfo = tasks.get(0);
                    ComponentName componentName = taskInfo.topActivity;
                    return componentName.getPackageName();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            return null;
        }

        public List<ActivityManager.RecentTaskInfo> getRecentTasks(int maxNum) {
            return activityManager.getRecentTasks(maxNum, 268435456);
        }

        public List<ActivityManager.AppTask> getAppTasks(int maxNum) {
            return activityManager.getAppTasks();
        }

        /**
         * Compares process names exactly, so a process named app:remote does not match app.
         */
        public boolean isProcessRunning(String processName) {
            List<ActivityManager.RunningAppProcessInfo> runningAppList =
                    activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo proInfo :
                    runningAppList) {
                if (proInfo.processName.equals(processName))
                    return true;
            }
            return false;
        }

        /**
         * Only the first 200 running services the system returns are checked, and both the process
         * name and the service class name must match exactly.
         */
        public boolean isServiceRunning(String className, String processName) {
            List<ActivityManager.RunningServiceInfo> serviceList =
                    activityManager.getRunningServices(200);

            for (int i = 0; i < serviceList.size(); i++) {
                ActivityManager.RunningServiceInfo info = serviceList.get(i);
                if (info.process.equals(processName) &&
                        info.service.getClassName().equals(className))
                    return true;
            }
            return false;
        }

        /**
         * True when any of the first 200 running services belongs to the package.
         */
        public boolean isPackageServiceRunning(String packageName) {
            List<ActivityManager.RunningServiceInfo> serviceList =
                    activityManager.getRunningServices(200);
            for (int i = 0; i < serviceList.size(); i++) {
                if (serviceList.get(i).service.getPackageName()
                        .equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }
}
