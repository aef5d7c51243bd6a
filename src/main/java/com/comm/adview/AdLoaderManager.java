/*
 * Creates full-screen ad loaders: load waits on a short delay timer, then builds a test or live ad
 * for the configured unit and starts it loading, and show displays the ad if it has loaded,
 * reporting the outcome to a LoadCallback. The manager instance exists only as the enclosing
 * object that the inner AdLoader class needs.
 */
package com.comm.adview;

import android.content.Context;

import com.base.cont.AppConfig;
import com.lib.with.util.AdLoaderFactory;
import com.lib.with.util.AdLoaderFactory.AdLoader.AdLoadedListener;
import com.lib.with.util.HandlerTimerFactory;
import com.lib.with.util.HandlerTimerFactory.DelayTimer.DelayCallback;

public class AdLoaderManager {
	
	private static AdLoaderManager instance;
	
	private AdLoaderManager(){
		
	}
	
	private AdLoader createLoader(Context context){
		return new AdLoader(context);
	}
	
	/**
	 * Only the manager is cached; each call returns a new AdLoader with its own callback, ad and
	 * flags.
	 */
	public static AdLoader getInstance(Context context){
		if (instance==null) {
			instance = new AdLoaderManager();
		}
		return instance.createLoader(context);
	}
	
	public class AdLoader {
		
		AdLoaderFactory.AdLoader ad;
		
		Context context;
		
		LoadCallback callback;
		
		private boolean ready, loaded;
		
		private AdLoader(Context context){
			this.context = context;
		}
		
		private void notifyCallback(int failedReason) {
			if (callback!=null) {
				callback.onResult(failedReason);
			}
		}
		
		
		/**
		 * Clears ready and stores the callback at once, but ad and loaded change only when the
		 * timer fires, so show before then reports 1 on a fresh loader.
		 */
		public AdLoader load(LoadCallback callback) {
			this.callback = callback;
			ready = false;
			HandlerTimerFactory.delayTimerSecondsInt(1).start(new DelayCallback() {
				@Override
				public void onFinish() {
					final String unit = AppConfig.getInstance(context).getFullAdUnit();
					ad = AppConfig.testMode?AdLoaderFactory.createTestAd(context, unit):AdLoaderFactory.createAdKindTwo(context, unit);
					loaded = false;
					ad.load(new AdLoadedListener() {
						@Override
						public void onLoaded() {
							loaded = true;
						}
					});
				}
			});
			return this;
		}
		
		public AdLoader showDelayed(double second) {
			HandlerTimerFactory.delayTimerSeconds(second).start(new DelayCallback() {
				@Override
				public void onFinish() {
					show();
				}
			});
			return this;
		}
		
		// reports 0 when the ad was shown, 1 when it is not loaded yet, 2 when ads are disabled
		public AdLoader show() {
			if (ready) {
				if (loaded) {
					ad.showNow();
					notifyCallback(0);
				}
				else notifyCallback(1);
			}
			else {
				if (AppConfig.getInstance(context).isAdEnabled()) {
					if (loaded) {
						ad.showNow();
						notifyCallback(0);
					}
					else notifyCallback(1);
				}
				else notifyCallback(2);
			}
			return this;
		}
		
		public boolean isReady() {
			return ready;
		}
		
		public void setReady(boolean ready) {
			this.ready = ready;
		}
		
		
	}
	
	public interface LoadCallback {
		void onResult(int failed_reason);
	}
}
