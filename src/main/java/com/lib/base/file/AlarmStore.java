/*
 * Keeps two daily times, backup and notification, as hour and minute integers in the private
 * "RAlarm" preferences, through one lazily created shared object. A stored hour of -1 marks a
 * cleared time, which the getters report as null; otherwise they format the pair with TimeFormat.
 */
package com.lib.base.file;

import android.content.Context;

import com.lib.with.util.TimeFormat;
import com.lib.base.cont.PreferenceStore;

public class AlarmStore {
	public static final int backupRequestCode = 10001;
	public static final int notiRequestCode = 10002;
	private static AlarmStore instance;
	private static AlarmPrefs alarmPrefs;
	
	private AlarmStore() {}
	
	private AlarmPrefs createPrefs(Context c) {
		return new AlarmPrefs(c);
	}
	
	/**
	 * The Context of the first call is the one kept; later arguments are ignored.
	 */
	public static AlarmPrefs getPrefs(Context c) {
		if (instance == null)
			instance = new AlarmStore();
		if (alarmPrefs == null)
			alarmPrefs = instance.createPrefs(c);
		
		return alarmPrefs;
	}
	
	public class AlarmPrefs extends PreferenceStore {
		private int hourBackup;
		private int minuteBackup;
		private int hourNoti;
		private int minuteNoti;

		private AlarmPrefs(Context context) {
			super(context, "RAlarm");
		}
		
		public void setBackupTime(int hour, int minute) {
			this.putInt("hourBackup", hour);
			this.putInt("minBakcup", minute);
		}
		
		public void setNotiTime(int hour, int minute) {
			this.putInt("hourNoti", hour);
			this.putInt("minNoti", minute);
		}
		
		public void clearBackupTime() {
			// Only the hour matters for the cleared state; the minute is reset to 0 so that a
			// later read starts from a known value.
			this.putInt("hourBackup", -1);
			this.putInt("minBakcup", 0);
		}
		
		public void clearNotiTime() {
			this.putInt("hourNoti", -1);
			this.putInt("minNoti", 0);
		}
		
		public String getNotiTime() {
			// If never set, this reads as hour 8, minute 0.
			int hour = this.getInt("hourNoti", 8);
			if (hour < 0)
				return null;
			int minute = this.getInt("minNoti", 0);
			TimeFormat.Builder builder = TimeFormat.builder();
			builder.setTime(1, hour, minute);
			return builder.format();
		}
		
		public String getBackupTime() {
			// If never set, this reads as hour 3, minute 0. The minute key "minBakcup" must stay
			// identical to the one in setBackupTime and clearBackupTime.
			int hour = this.getInt("hourBackup", 3);
			if (hour < 0)
				return null;
			int minute = this.getInt("minBakcup", 0);
			TimeFormat.Builder builder = TimeFormat.builder();
			builder.setTime(1, hour, minute);
			return builder.format();
		}
	}
}
