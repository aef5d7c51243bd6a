/*
 * Provides one app-wide preference store. getPrefs builds a PrefStore on its first call and
 * returns that same object afterwards. PrefStore passes typed reads and writes through to
 * PreferenceStore.
 */
package com.comm.init;

import android.content.Context;

import com.lib.base.cont.PreferenceStore;

public class PrefsManager {

    private static PrefsManager instance;

    /**
     * Built with the context of the first getPrefs call; the contexts passed on later calls are
     * ignored.
     */
    private static PrefStore cached;

    private PrefsManager() {

    }

    private PrefStore createPrefs(Context context) {

        return new PrefStore(context);
    }

    public static PrefStore getPrefs(Context context) {

        if (instance == null) {

            instance = new PrefsManager();
        }

        if (cached == null) {

            cached = instance.createPrefs(context);
        }

        return cached;
    }

    public class PrefStore extends PreferenceStore {

        private PrefStore(Context context) {
            super(context);
        }

        public int readInt(String key, int defValue) {

            return getInt(key, defValue);
        }

        public String readString(String key) {

            return getString(key);
        }

        /**
         * Unlike readString, lets the caller choose what comes back when the key is absent.
         */
        public String getStringWithDefault(String key, String defValue) {

            return getStringOrDefault(key, defValue);
        }

        public boolean readBoolean(String key, boolean defValue) {

            return getBoolean(key, defValue);
        }

        public void setInt(String key, int value) {

            putInt(key, value);
        }

        public void setBoolean(String key, boolean value) {

            putBoolean(key, value);
        }

        public void setString(String key, String value) {

            putString(key, value);
        }

        /**
         * Same storage as readBoolean and setBoolean, so a flag and a boolean with the same key
         * are the same value.
         */
        public boolean getFlag(String key, boolean defValue4Flag) {

            return getBoolean(key, defValue4Flag);
        }

        public void setFlag(String key, boolean flag) {

            putBoolean(key, flag);
        }
    }

}
