/*
 * Wraps a SharedPreferences file with typed getters that take defaults and setters that commit
 * each change before returning. The one-argument constructor uses the app's default preferences,
 * and the two-argument one uses a named private file. Lists are stored as one string joined with
 * "####" and split back on read.
 */
package com.lib.base.cont;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lib.with.util.ListUtil;

import java.util.ArrayList;

public class PreferenceStore {
	public Context context;
	public SharedPreferences prefs;

	public PreferenceStore(Context context) {
		this.context = context;
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public PreferenceStore(Context context, String name) {
		this.context = context;
		this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Doubles are stored and read as floats, which keep about seven significant digits. Reading a
	 * key written with another type throws ClassCastException from SharedPreferences.
	 */
	public double getDouble(String key, double dv) {
		return prefs.getFloat(key, (float) dv);
	}

	public float getFloat(String key, float dv) {
		return prefs.getFloat(key, dv);
	}

	public int getInt(String key, int dv) {
		return prefs.getInt(key, dv);
	}

	public long getLong(String key, long dv) {
		return prefs.getLong(key, dv);
	}

	/**
	 * Returns an empty string, not null, when the key is missing.
	 */
	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public String getStringOrDefault(String key, String dv) {
		return prefs.getString(key, dv);
	}

	public boolean getBoolean(String key, boolean dv) {
		return prefs.getBoolean(key, dv);
	}

	/**
	 * Returns null when the key is missing, including after putStringList(key, null), because
	 * putting a null string removes the key.
	 */
	public ArrayList<String> getStringList(String key) {
		String content = getStringOrDefault(key, null);
		if (content != null) {
			return ListUtil.from(content).split("####");
		}
		return null;
	}

	public ArrayList<Boolean> getBooleanList(String key) {
		String content = getStringOrDefault(key, null);
		if (content != null) {
			ArrayList<String> contents =
				ListUtil.from(content).split("####");

			ArrayList<Boolean> values = new ArrayList<Boolean>();
			if (contents != null) {
				for (int i = 0; i < contents.size(); i++) {
					// Boolean.parseBoolean gives false for any piece other than "true", in any
					// letter case.
					boolean value = Boolean.parseBoolean(contents.get(i));
					values.add(value);
				}
				return values;
			}
		}
		return null;
	}

	public ArrayList<Integer> getIntegerList(String key) {
		String content = getStringOrDefault(key, null);
		if (content != null) {
			ArrayList<String> contents =
				ListUtil.from(content).split("####");

			ArrayList<Integer> values = new ArrayList<Integer>();
			if (contents != null) {
				for (int i = 0; i < contents.size(); i++) {
					// A piece that is not a decimal integer makes Integer.parseInt throw
					// NumberFormatException to the caller.
					int value = Integer.parseInt(contents.get(i));
					values.add(value);
				}
				return values;
			}
		}
		return null;
	}

	/**
	 * A missing key counts as dv, so toggleBoolean(k, true) on a fresh file stores false.
	 */
	public void toggleBoolean(String key, boolean dv) {
		boolean enabled = getBoolean(key, dv);
		putBoolean(key, !enabled);
	}

	public void putDouble(String key, double value) {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putFloat(key, (float) value);
		// commit writes on the calling thread, and its boolean result is ignored.
		edit.commit();
	}

	public void putFloat(String key, float value) {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putFloat(key, value);
		edit.commit();
	}

	public void putInt(String key, int value) {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt(key, value);
		edit.commit();
	}

	public void putLong(String key, long value) {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putLong(key, value);
		edit.commit();
	}

	public void putString(String key, String value) {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(key, value);
		edit.commit();
	}

	public void putBoolean(String key, boolean value) {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}

	/**
	 * Joins without a trailing separator: [a, b, c] becomes "a####b####c" and an empty list
	 * becomes "". A null list stores null, which removes the key. An element that itself contains
	 * "####" comes back as several elements.
	 */
	public void putStringList(String key, ArrayList<String> values) {
		String value = null;
		if (values != null) {
			value = "";
			for (int i = 0; i < values.size(); i++) {
				if (i == values.size() - 1) {
					value += values.get(i);
				} else {
					value += values.get(i) + "####";
				}
			}
		}
		putString(key, value);
	}

	public void putBooleanList(String key, ArrayList<Boolean> values) {
		String value = null;
		if (values != null) {
			value = "";
			for (int i = 0; i < values.size(); i++) {
				if (i == values.size() - 1) {
					value += values.get(i);
				} else {
					value += values.get(i) + "####";
				}
			}
		}
		putString(key, value);
	}

	public void putIntegerList(String key, ArrayList<Integer> values) {
		String value = null;
		if (values != null) {
			value = "";
			for (int i = 0; i < values.size(); i++) {
				if (i == values.size() - 1) {
					value += values.get(i);
				} else {
					value += values.get(i) + "####";
				}
			}
		}
		putString(key, value);
	}
}
