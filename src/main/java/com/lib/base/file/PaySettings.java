/*
 * Keeps one lazily built PreferenceStore named "RPay" that holds purchase flags for several
 * features, an export count and three ad key strings, each read and written under a fixed key. The
 * static getPrefs first creates the enclosing instance, because PayPrefs is an inner class. It
 * then builds the store once and returns it on every later call, and the Context of later calls is
 * not used.
 */
package com.lib.base.file;

import android.content.Context;

import com.lib.base.cont.PreferenceStore;

public class PaySettings {
	
	private static PaySettings instance;
	private static PayPrefs prefs;
	
	private PaySettings() { 
	}


	private PayPrefs createPrefs(Context context) {
		PayPrefs prefs = new PayPrefs(context);
		return prefs;
	}


	private static PayPrefs getPrefs(Context context) {
		if (instance == null) {
			instance = new PaySettings();
		}

		// prefs stays non-null after the first build, so this branch runs only on the first call.
		if (prefs == null) {
			prefs = instance.createPrefs(context);
		}
		
		return prefs;
	}
	
	public class PayPrefs extends PreferenceStore {

		private PayPrefs(Context context) {
			super(context, "RPay");
		}
	    
	    private boolean paidCloudCache;
	    
	    private boolean paidPasswordCache;
	    
	    private boolean paidFullCache;
	    
	    private boolean paidExportCache;
	    
	    private boolean paidBatchCache;
	    
	    private boolean paidAdviewCache;
	    
	    private boolean paidLightCache;
	    
	    private int exportCountCache;
	    
	    private String admobKeyCache;
	    
	    private String admobFullKeyCache;

		/**
		 * Each getter and its setter must use the identical key string, because the store matches
		 * values by key alone; a mismatch on one side means the getter never sees what the setter
		 * wrote.
		 */
		public boolean isPaidCloud() {
			return getBoolean("isPaid_cloud", false);
		}

		public boolean isPaidExport() {
			return getBoolean("isPaid_export", false);
		}

		public boolean isPaidFull() {
			return getBoolean("isPaid_full", false);
		}

		public boolean isPaidLight() {
			return getBoolean("isPaid_light", false);
		}

		public boolean isPaidPassword() {
			return getBoolean("isPaid_password", false);
		}
		
		public void setAdmobFullKey(String key) {
			putString("admobFullKey", key);
		}
		
		public void setAdmobKey(String key) {
			putString("admobKey", key);
		}
		
		public void setAdmobRewardKey(String key) {
			putString("admobRewardKey", key);
		}

		public void setExportCount(int count) {
			putInt("exportCount", count);
		}

		public void setPaidAdview(boolean paid) {
			putBoolean("isPaid_adview", paid);
		}

		public void setPaidBatch(boolean paid) {
			putBoolean("isPaid_batch", paid);
		}

		public void setPaidCloud(boolean paid) {
			putBoolean("isPaid_cloud", paid);
		}

		public void setPaidExport(boolean paid) {
			putBoolean("isPaid_export", paid);
		}

		public void setPaidFull(boolean paid) {
			putBoolean("isPaid_full", paid);
		}

		public void setPaidLight(boolean paid) {
			putBoolean("isPaid_light", paid);
		}

		public void setPaidPassword(boolean paid) {
			putBoolean("isPaid_password", paid);
		}

		public String getAdmobFullKey() {
			return getString("admobFullKey");
		}

		public String getAdmobKey() {
			return getString("admobKey");
		}
		
		/**
		 * Unlike getAdmobKey and getAdmobFullKey, which call getString, this passes an explicit
		 * fallback through getStringOrDefault.
		 */
		public String getAdmobRewardKey() {
			return getStringOrDefault("admobRewardKey", "");
		}

		/**
		 * The caller chooses the fallback: getExportCount(5) passes 5 to getInt along with the key
		 * "exportCount".
		 */
		public int getExportCount(int defaultCount) {
			return getInt("exportCount", defaultCount);
		}
		
		public boolean isPaidAdview() {
			return getBoolean("isPaid_adview", false);
		}

		public boolean isPaidBatch() {
			return getBoolean("isPaid_batch", false);
		}
	}
	
}
