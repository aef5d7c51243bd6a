/*
 * Keeps one shared profile store, backed by preferences, that also opens an external storage
 * folder named after the app and reports that folder's base path.
 */
package com.lib.with.util;

import android.content.Context;

import com.lib.base.cont.PreferenceStore;

public class ProfileManager {
    private static ProfileManager instance;
    private static ProfileStore cached;

    private ProfileManager() {
    }

    private ProfileStore createProfile(Context context) {
        return new ProfileStore(context);
    }

    public static ProfileStore getInstance(Context context) {
        if (instance == null)
            instance = new ProfileManager();
        // The manager instance must exist first, because ProfileStore is an inner class and needs
        // an enclosing instance; once cached, later contexts are ignored.
        if (cached == null)
            cached = instance.createProfile(context);
        return cached;
    }

    public class ProfileStore extends PreferenceStore {
        private FileStorage.StorageDir profile;

        private ProfileStore(Context context) {
            super(context, "WProFile");
            try {
                // If opening fails, the error is only printed, so profile stays null and the path
                // getters return null.
                profile = FileStorage.openExternalStore(context, AppInfo.of(context).getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public FileStorage.StorageDir getProfile() {
            return profile;
        }

        public String getProfileName() {
            return profile != null ? profile.getBasePath() : null;
        }

        /**
         * The backup directory is the same base path as the profile name.
         */
        public String getBackupDir() {
            return getProfileName();
        }
    }
}
