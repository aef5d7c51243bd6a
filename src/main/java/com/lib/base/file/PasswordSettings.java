/*
 * Hands out one shared PreferenceStore named "RPassword" through a static accessor, and reads and
 * writes an enabled flag, a paid flag, a password and a reset-date string under fixed keys. The
 * store is built on the first call, and every later call returns that same object.
 */
package com.lib.base.file;

import android.content.Context;

import com.lib.base.cont.PreferenceStore;

public class PasswordSettings {
	
	private static PasswordSettings instance;
	private static PasswordPrefs prefs;
	
	private PasswordSettings() { 
	}


	private PasswordPrefs createPrefs(Context context) {
		PasswordPrefs prefs = new PasswordPrefs(context);
		return prefs;
	}


	public static PasswordPrefs getPrefs(Context context) {
		// PasswordPrefs is an inner class, so the enclosing instance must exist before createPrefs
		// can construct it.
		if (instance == null) {
			instance = new PasswordSettings();
		}

		// Only the first call's Context reaches the store; later Contexts are ignored.
		if (prefs == null) {
			prefs = instance.createPrefs(context);
		}
		
		return prefs;
	}

	public class PasswordPrefs extends PreferenceStore {

		private PasswordPrefs(Context context) {
			super(context, "RPassword");
		}
		
	
	    private boolean enabledCache;
	    
	    private boolean paidCache;
	    
	    private String passwordCache;
	    
	    private String dateCache;

		public void setPaid(boolean paid) {
	    	putBoolean("isPaid", paid);
	   }
	    
		public void setPassword(String password) {
			putString("password", password);
		}
		
		public String getDateReset() {
			return getString("dateReset");
		}

		public String getPassword() {
			return getString("password");
		}

		public boolean isEnabled() {
			return getBoolean("isEnabled", false);
		}

		public boolean isPaid() {
			return getBoolean("isPaid", false);
		}

		public void setDateReset(String date) {
			putString("dateReset", date);
		}

		public void setEnabled(boolean enabled) {
			putBoolean("isEnabled", enabled);
		}
	}
}
