package com.base.cont;

import android.content.Context;

import com.lib.base.cont.AppSettings;

public class AppConfig extends AppSettings {
	public static boolean alarmEnabled = true;
	public static boolean alwaysShowText = false;
	public static boolean debugMode = false;
	public static boolean initDone = false;
	public static boolean promoDisabled = false;
	public static boolean purchased = false;
	public static boolean rankingDisabled = false;
	public static boolean stageSelectEnabled = false;
	public static boolean testMode = false;
	public static boolean unlockAll = false;

	private AppConfig(Context context) {
		super(context);
	}

	public static AppConfig getInstance(Context context) {
		return new AppConfig(context);
	}

	// Reads the purchase flag kept in the preferences; with save, the current flag is kept there first.
	public AppConfig load(Context context, boolean save) {
		if (save) {
			putBoolean("purchased", purchased);
		}
		purchased = getBoolean("purchased", purchased);
		initDone = true;
		return this;
	}

	public boolean isAdEnabled() {
		return !purchased;
	}
}
