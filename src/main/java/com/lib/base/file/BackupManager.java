/*
 * Keeps one lazily created BackupPrefs, a preference store named "RBackup" that also manages a
 * JSON backup file in external storage, stored under a path equal to the app name. saveBackup
 * keeps the given entries, builds JSON holding the creation date, the storage's external root and
 * one named list per entry, and writes it to that path. The read and path methods return null when
 * the storage could not be opened.
 */
package com.lib.base.file;

import android.content.ContentValues;
import android.content.Context;

import com.lib.base.cont.PreferenceStore;
import com.lib.with.util.AppInfo;
import com.lib.with.util.FileStorage;
import com.lib.with.util.JsonUtil;

import java.util.ArrayList;

public class BackupManager {
	private static BackupManager instance;
	private static BackupPrefs prefs;
	
	private BackupManager() {}
	
	private BackupPrefs createPrefs(Context c) {
		return new BackupPrefs(c);
	}
	
	/**
	 * Both the holder and the prefs are built on the first call, so only the first Context passed
	 * is used.
	 */
	public static BackupPrefs getPrefs(Context c) {
		if (instance == null)
			instance = new BackupManager();
		if (prefs == null)
			prefs = instance.createPrefs(c);
		
		return prefs;
	}
	
	public class BackupPrefs extends PreferenceStore {
		private FileStorage.StorageDir storage;
		private String backupPath;
		private ArrayList<BackupEntry> entries;
		private boolean sdcardBackup;
		/**
		 * If opening storage fails the error is printed and storage stays null, which makes
		 * saveBackup return false and the readers return null.
		 */
		private BackupPrefs(Context context) {
			super(context, "RBackup");
			try {
				backupPath = AppInfo.getInstance(context).getAppName();
				storage = FileStorage.openExternalStore(context, backupPath);
				storage.hasDirectory(backupPath);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		public boolean isBackupSdcard() {
			// Returns true when the flag was never set.
			return this.getBoolean("backupSdcard", true);
		}
		
		public void setBackupSdcard(boolean enabled) {
			this.putBoolean("backupSdcard", enabled);
		}
		
		public boolean saveBackup(ArrayList<BackupEntry> entries, String createDate) {
			// Entries are kept even when the write is skipped and false is returned.
			this.entries = entries;
			if (storage == null)
				return false;
			
			String content = buildBackupContent(createDate);
			return storage.writeText(backupPath, content);
		}
		
		public String getBackupPath() {
			return backupPath;
		}
		
		public String readBackup() {
			return storage == null ? null : storage.readText(backupPath);
		}
		
		public String getStorageRoot() {
			return storage == null ? null : storage.getBasePath();
		}

		public String getBackupInfo() {
			return storage == null ? null : storage.getFilePath(backupPath);
		}
		
		private String buildBackupContent(String createDate) {
			JsonUtil.BackupBuilder builder = JsonUtil.createBackup(createDate, storage.getExternalRoot());
			// With null entries the JSON holds only the date and storage root.
			if (entries != null) {
				for (int i = 0; i < entries.size(); i++) {
					builder.putList(entries.get(i).getName(), entries.get(i).getContents());
				}
			}
			return builder.toJsonString();
		}
	}
	
	/**
	 * Static, so entries can be built without a BackupManager instance.
	 */
	public static class BackupEntry {
		private String name;
		private ArrayList<ContentValues> contents;
		public BackupEntry(String name, ArrayList<ContentValues> contents) {
			this.name = name;
			this.contents = contents;
		}
		
		public ArrayList<ContentValues> getContents() {
			return contents;
		}
		
		public String getName() {
			return name;
		}
	}
}
