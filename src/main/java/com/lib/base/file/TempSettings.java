/*
 * Provides one shared preference store named "RTemp" with two int slots, "intValue" and
 * "intValue2", each read with 0 passed as the fallback; the store is created on the first getPrefs
 * call and reused afterwards.
 */
package com.lib.base.file;

import android.content.Context;

import com.lib.base.cont.PreferenceStore;

public class TempSettings {
	
	private static TempSettings instance;
	private static TempPrefs prefs;
	
	private TempSettings() { 
	}


	private TempPrefs createPrefs(Context context) {
		return new TempPrefs(context);
	}


	public static TempPrefs getPrefs(Context context) {
		if (instance == null) {
			instance = new TempSettings();
		}

		// Later calls skip construction, so their Context argument has no effect.
		if (prefs == null) {
			prefs = instance.createPrefs(context);
		}
		
		return prefs;
	}

	public class TempPrefs extends PreferenceStore {

		private TempPrefs(Context context) {
			super(context, "RTemp");
		}
	    
	    private int intValueCache;
	    
	    private int intValue2Cache;
		
		public int getIntValue() {
			return getInt("intValue", 0);
		}
		
		public int getIntValue2() {
			return getInt("intValue2", 0);
		}

		public void setIntValue(int count) {
			putInt("intValue", count);
		}
			
		public void setIntValue2(int count) {
			putInt("intValue2", count); 
		}
	}
	
}
