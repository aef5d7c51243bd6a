/*
 * Lazily creates one preference object backed by the private file "RAlarmBackup" and returns that
 * same object to every caller, keeping the first Context; it adds no keys, so callers use the
 * inherited accessors.
 */
package com.lib.base.file;

import android.content.Context;

import com.lib.base.cont.PreferenceStore;

public class AlarmBackupStore {
	private static AlarmBackupStore instance;
	private static AlarmBackupPrefs prefs;
	
	private AlarmBackupStore() {}
	
	private AlarmBackupPrefs createPrefs(Context c) {
		return new AlarmBackupPrefs(c);
	}
	
	public static AlarmBackupPrefs getPrefs(Context c) {
		if (instance == null)
			instance = new AlarmBackupStore();
		if (prefs == null)
			prefs = instance.createPrefs(c);
		
		return prefs;
	}
	
	public class AlarmBackupPrefs extends PreferenceStore {

		private AlarmBackupPrefs(Context context) {
			super(context, "RAlarmBackup");
		}
	}
}
