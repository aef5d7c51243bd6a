/*
 * Copies an installed app's APK into a named external store folder and builds a mail intent that
 * carries the copy as an attachment. The static getters lazily create one shared helper, needed
 * because ApkBackupSender is an inner class that requires an enclosing instance, and each call
 * builds a new sender. The copy is done inside the sender's constructor. By the time createIntent
 * runs, the file is either already written or apkPath is null.
 */
package com.lib.with.util;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;

/**
 * APK 백업 Helper
 */
public class ApkBackupHelper {

    private static ApkBackupHelper instance;

    private ApkBackupHelper() {
    }

    public class ApkBackupSender {

        private String apkPath;
        private Context context;

        /**
         * The copy is named after the app's label, so label "Notes" gives <storeRoot>/Notes.apk,
         * and a later backup of the same app writes to that same path. If the source APK does not
         * exist, apkPath stays null and no exception is raised.
         */
        private ApkBackupSender(Context context, String packageName, String storeName) {
            this.context = context;
            try {
                AppInfoFactory.InstalledApp appInfo = AppInfoFactory.getInfo(context, packageName); // get apk info by package name
                File apkFile = appInfo.getApkFile();

                if (apkFile.exists()) {
                    String storePath = FileStorage.openExternalStore(context, storeName).getBasePath(); // get storage root path
                    apkPath = storePath + File.separator + appInfo.getLabel() + ".apk";

                    FileHelper.openFile(apkFile).copyFileInto(new File(apkPath));
                }
            }
            catch (Exception e) {
                // A failure in the app lookup, the store opening or the copy leaves apkPath null,
                // so createIntent still builds a mail, just with no attachment.
                e.printStackTrace();
                apkPath = null;
            }
        }

        /**
         * The subject is fixed and the body is the current time as text. The attachment list is
         * empty whenever the copy did not happen.
         */
        public Intent createIntent() {
            ArrayList<String> files = new ArrayList<>();
            if (apkPath != null) {
                files.add(apkPath);
            }

            return MailSender.getInstance().createMailIntent(context, "backup@mail.example", "Apk backup", DateTimes.now().toText(), files);
        }

        public String getApkPath() {
            return apkPath;
        }
    }

    private ApkBackupSender createSender(Context context, String packageName, String storeName) {
        return new ApkBackupSender(context, packageName, storeName);
    }

    public static ApkBackupSender getSender(Context context, String packageName, String storeName) {
        if (instance == null) {
            instance = new ApkBackupHelper();
        }

        return instance.createSender(context, packageName, storeName);
    }

    public static ApkBackupSender getDefaultSender(Context context) {
        if (instance == null) {
            instance = new ApkBackupHelper();
        }

        String defaultPackageName = "com.mcu.test.hello";
        String defaultStoreName = "apk_backupHello";
        return instance.createSender(context, defaultPackageName, defaultStoreName);
    }
}
