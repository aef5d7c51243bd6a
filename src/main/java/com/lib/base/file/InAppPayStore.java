/*
 * Holds in-app purchase identifiers in the private "RInAppPay" preferences, through one lazily
 * created shared object whose first Context is kept. Each product (Full, Light, Batch, Export,
 * Cloud, Password, Adview) has an sku_ key and a pid_ key, and two aid_ keys stand alone. Every
 * setter commits at once, and every getter returns an empty string when its key is missing.
 */
package com.lib.base.file;

import android.content.Context;

import com.lib.base.cont.PreferenceStore;

public class InAppPayStore {
	private static InAppPayStore instance;
	private static InAppPayPrefs prefs;

	private InAppPayStore() {
	}
	
	private InAppPayPrefs createPrefs(Context c) {
		return new InAppPayPrefs(c);
	}
	
	public static InAppPayPrefs getPrefs(Context c) {
		if (instance == null)
			instance = new InAppPayStore();
		if (prefs == null)
			prefs = instance.createPrefs(c);
		
		return prefs;
	}
	
	public class InAppPayPrefs extends PreferenceStore {
		/**
		 * The setters below write only to preferences and leave these fields as they are.
		 */
		public String skuFull;
		public String pidFull;
		public String aidGoogle;
		public String aidTstore;
		public String skuLight;
		public String pidLight;
		public String skuBatch;
		public String pidBatch;
		public String skuExport;
		public String pidExport;
		public String skuCloud;
		public String pidCloud;
		public String skuPassword;
		public String pidPassword;
		public String skuAdview;
		public String pidAdview;

		private InAppPayPrefs(Context context) {
			super(context, "RInAppPay");
		}
		
	    /**
	     * Passing null removes sku_Full, after which getSkuFull returns an empty string; every
	     * setter here behaves the same.
	     */
	    public void setSkuFull(String skuFull) {
	    	this.putString("sku_Full", skuFull);
	    }
		
		public String getSkuFull() {
			return this.getString("sku_Full");
		}

		public void setPidFull(String pidFull) {
	    	this.putString("pid_Full", pidFull);
		}
		
		public String getPidFull() {
			return this.getString("pid_Full");
		}

		/**
		 * aid_Google and aid_Tstore are stored independently of the product key pairs.
		 */
		public void setAidGoogle(String aidGoogle) {
	    	this.putString("aid_Google", aidGoogle);
		}
		
		public String getAidGoogle() {
			return this.getString("aid_Google");
		}
		
	    public void setAidTstore(String aidTstore) {
	    	this.putString("aid_Tstore", aidTstore);
	    }
		
		public String getAidTstore() {
			return this.getString("aid_Tstore");
		}
		
	    public void setSkuLight(String skuLight) {
	    	this.putString("sku_Light", skuLight);
	    }
		
		public String getSkuLight() {
			return this.getString("sku_Light");
		}

		public void setPidLight(String pidLight) {
	    	this.putString("pid_Light", pidLight);
		}
		
		public String getPidLight() {
			return this.getString("pid_Light");
		}
		
	    public void setSkuBatch(String skuBatch) {
	    	this.putString("sku_Batch", skuBatch);
	    }
		
		public String getSkuBatch() {
			return this.getString("sku_Batch");
		}

		public void setPidBatch(String pidBatch) {
	    	this.putString("pid_Batch", pidBatch);
		}
		
		public String getPidBatch() {
			return this.getString("pid_Batch");
		}
		
	    public void setSkuExport(String skuExport) {
	    	this.putString("sku_Export", skuExport);
	    }
		
		public String getSkuExport() {
			return this.getString("sku_Export");
		}

		public void setPidExport(String pidExport) {
	    	this.putString("pid_Export", pidExport);
		}
		
		public String getPidExport() {
			return this.getString("pid_Export");
		}
		
	    public void setSkuCloud(String skuCloud) {
	    	this.putString("sku_Cloud", skuCloud);
	    }
		
		public String getSkuCloud() {
			return this.getString("sku_Cloud");
		}

		public void setPidCloud(String pidCloud) {
	    	this.putString("pid_Cloud", pidCloud);
		}
		
		public String getPidCloud() {
			return this.getString("pid_Cloud");
		}

	    public void setSkuPassword(String skuPassword) {
	    	this.putString("sku_Password", skuPassword);
	    }
		
		public String getSkuPassword() {
			return this.getString("sku_Password");
		}

		public void setPidPassword(String pidPassword) {
	    	this.putString("pid_Password", pidPassword);
		}
		
		public String getPidPassword() {
			return this.getString("pid_Password");
		}

	    public void setSkuAdview(String skuAdview) {
	    	this.putString("sku_Adview", skuAdview);
	    }
		
		public String getSkuAdview() {
			return this.getString("sku_Adview");
		}

		/**
		 * A new product needs its own sku_ and pid_ key pair, with a setter and a getter using the
		 * same key strings.
		 */
		public void setPidAdview(String pidAdview) {
	    	this.putString("pid_Adview", pidAdview);
		}
		
		public String getPidAdview() {
			return this.getString("pid_Adview");
		}
	}
}
