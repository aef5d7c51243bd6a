/*
 * Keeps one location record, made of position readings, tracking thresholds and point-of-interest
 * details, in the private "RLocation" preferences through a lazily created shared object. Every
 * setter commits its own key at once, and clear resets the whole record by calling the setters one
 * by one. Double values go through PreferenceStore's float storage, so latitude, longitude,
 * altitude, poiRate and time keep only float precision.
 */
package com.lib.base.file;

import android.content.Context;

import com.lib.base.cont.PreferenceStore;

public class LocationStore {
	private static LocationStore instance;
	private static LocationPrefs prefs;

	private LocationStore() {
	}
	
	private LocationPrefs createPrefs(Context c) {
		return new LocationPrefs(c);
	}
	
	/**
	 * The first caller's Context is kept in the static field; later arguments are ignored.
	 */
	public static LocationPrefs getPrefs(Context c) {
		if (instance == null)
			instance = new LocationStore();
		if (prefs == null)
			prefs = instance.createPrefs(c);
		
		return prefs;
	}
	
	public class LocationPrefs extends PreferenceStore {
		private int id;
		private int type;
		private int minTime;
		private int minDistance;
		private int gapSecond;
		private int gapMeter;
		private String regDate;
		private String regTime;
		private float accuracy;
		private double altitude;
		private float bearing;
		private double latitude;
		private double longitude;
		private float speedKm;
		private double time;

		private String provider;
		private String title;
		private String poiName;
		private String poiPhoneNumber;
		private String poiAddress;
		private String poiPathThumb;
		private double poiRate;
		private String poiComment;

		private LocationPrefs(Context context) {
			super(context, "RLocation");
		}

		public float getAccuracy() {
			return this.getFloat("accuracy", 0);
		}

		public double getAltitude() {
			return this.getDouble("altitude", 0);
		}

		public float getBearing() {
			return this.getFloat("bearing", 0);
		}

		public int getGapMeter() {
			return this.getInt("gapMeter", 0);
		}

		public int getGapSecond() {
			return this.getInt("gapSecond", 0);
		}
		
	    /**
	     * id reads 0 both before any setId and after clear.
	     */
	    public void setId(int id) {
	    	this.putInt("id", id);
	    }
		
		public int getId() {
			return this.getInt("id", 0);
		}

	    public void setLatitude(double latitude) {
	    	this.putDouble("latitude", latitude);
	    }
		
		/**
		 * Reads 0 both when never set and after clear, so a stored latitude of 0.0 cannot be told
		 * apart from an empty record.
		 */
		public double getLatitude() {
			return this.getDouble("latitude", 0);
		}

	    public void setLongitude(double longitude) {
	    	this.putDouble("longitude", longitude);
	    }
		
		public double getLongitude() {
			return this.getDouble("longitude", 0);
		}

		public int getMinDistance() {
			return getInt("minDistance", 0);
		}

		public int getMinTime() {
			return getInt("minTime", 0);
		}

		/**
		 * String getters return an empty string when the key is missing, including after clear
		 * stores null.
		 */
		public String getPoiAddress() {
			return this.getString("poiAddress");
		}

		public String getPoiComment() {
			return this.getString("poiComment");
		}

		public String getPoiName() {
			return this.getString("poiName");
		}

		public String getPoiPathThumb() {
			return this.getString("poiPathThumb");
		}

		public String getPoiPhoneNumber() {
			return this.getString("poiPhoneNumber");
		}

		public double getPoiRate() {
			return this.getDouble("poiRate", 0);
		}

		public String getProvider() {
			return this.getString("provider");
		}

		public String getRegDate() {
			return this.getString("regDate");
		}

		public String getRegTime() {
			return this.getString("regTime");
		}

		public float getSpeedKm() {
			return this.getFloat("speedKm", 0);
		}

		public double getTime() {
			return this.getDouble("time", 0);
		}

		public String getTitle() {
			return this.getString("title");
		}

		/**
		 * Defaults to -1 when never set, but clear stores 0, so -1 tells a fresh file from a
		 * cleared one.
		 */
		public int getType() {
			return this.getInt("type", -1);
		}
		
		public void setAccuracy(float accuracy) {
			this.putFloat("accuracy", accuracy);
		}
		
		public void setAltitude(double altitude) {
			this.putDouble("altitude", altitude);
		}

		public void setBearing(float bearing) {
			this.putFloat("bearing", bearing);
		}

		public void setGapMeter(int gapMeter) {
			this.putInt("gapMeter", gapMeter);
		}

		public void setGapSecond(int gapSecond) {
			this.putInt("gapSecond", gapSecond);
		}

		public void setMinDistance(int minDistance) {
			this.putInt("minDistance", minDistance);
		}

		public void setMinTime(int minTime) {
			this.putInt("minTime", minTime);
		}

		public void setPoiAddress(String poiAddress) {
			this.putString("poiAddress", poiAddress);
		}

		public void setPoiComment(String poiComment) {
			this.putString("poiComment", poiComment);
		}

		public void setPoiName(String poiName) {
			this.putString("poiName", poiName);
		}

		public void setPoiPathThumb(String poiPathThumb) {
			this.putString("poiPathThumb", poiPathThumb);
		}

		public void setPoiPhoneNumber(String poiPhoneNumber) {
			this.putString("poiPhoneNumber", poiPhoneNumber);
		}

		public void setPoiRate(double poiRate) {
			this.putDouble("poiRate", poiRate);
		}

		public void setProvider(String provider) {
			this.putString("provider", provider);
		}

		public void setRegDate(String regDate) {
			this.putString("regDate", regDate);
		}

		public void setRegTime(String regTime) {
			this.putString("regTime", regTime);
		}
		
		public void setSpeedKm(float speedKm) {
			this.putFloat("speedKm", speedKm);
		}

		public void setTime(double time) {
			this.putDouble("time", time);
		}

	    public void setTitle(String title) {
	    	this.putString("title", title);
	    }
		
	    public void setType(int type) {
	    	this.putInt("type", type);
	    }

		/**
		 * Makes 23 separate commits, one per setter, so an interruption partway leaves some keys
		 * cleared and others not. Strings set to null are removed from the file, while numbers are
		 * written as 0 rather than removed.
		 */
		public void clear() {
			setId(0);
			setTitle(null);
			setType(0);
			
			// These thresholds reset to 0, the same value their getters return for a missing key.
			setMinTime(0);
			setMinDistance(0);
			setGapSecond(0);
			setGapMeter(0);
			setRegTime(null);
			setRegDate(null);
			
			setAccuracy(0);
			setAltitude(0);
			setBearing(0);
			setLatitude(0);
			setLongitude(0);
			setSpeedKm(0);
			setTime(0);
			setProvider(null);
			
			// The point-of-interest strings are removed, and poiRate is written as 0.
			setPoiName(null);
			setPoiPhoneNumber(null);
			setPoiAddress(null);
			setPoiPathThumb(null);
			setPoiRate(0);
			setPoiComment(null);
		}
	}
}
