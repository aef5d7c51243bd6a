/*
 * Keeps a one-step migration marker under the preference key "migrate". migrateIfNeeded sets
 * version 1 the first time the stored value is 0, then calls onMigrate, which has an empty body.
 */
package com.comm.init;

import android.content.Context;

import com.lib.base.cont.PreferenceStore;

public class MigrationManager {

    private static MigrationManager instance;

    private MigrationManager() {

    }

    private MigrationStore createStore(Context context) {

        return new MigrationStore(context);
    }

    public static MigrationStore getStore(Context context) {

        if (instance == null) {

            instance = new MigrationManager();
        }

        return instance.createStore(context);
    }

    public class MigrationStore extends PreferenceStore {

        private MigrationStore(Context context) {
            super(context);
        }

        private void onMigrate() {

        }

        private int getMigrateVersion() {

            // Reads 0 when the key has never been written.
            return getInt("migrate", 0);
        }

        public void setMigrateVersion(int migrateVersion) {

            putInt("migrate", migrateVersion);
        }

        /**
         * Returns true only on the call that finds 0. Any nonzero stored value, including one
         * written through setMigrateVersion, makes it return false without calling onMigrate.
         */
        public boolean migrateIfNeeded() {

            if (getMigrateVersion() == 0) {

                setMigrateVersion(1);

                onMigrate();

                return true;
            }

            return false;
        }

    }
}
