/*
 * Shows rewarded ads: setListener stores the listener and creates the rewarded ad loader for the
 * configured unit, passing the test-mode flag, then showAd loads the ad and turns its response
 * code into toasts and a listener result.
 */
package com.comm.adview;

import android.content.Context;

import com.base.cont.AppConfig;
import com.lib.with.util.MatcherFactory;
import com.lib.with.util.RewardedAds;
import com.lib.with.util.RewardedAds.RewardedAdLoader;
import com.lib.with.util.Strings;
import com.lib.with.vtil.ToastHelper;
import com.mcu.game.word.remind.free.R;

public class RewardAds {
	
	private RewardAds(){
		
	}
	
	public static Builder newBuilder(Context context) {
		return new Builder(context);
	}
	
	public static class Builder {
		
		Context context;
		
		RewardedAdLoader adLoader;
		
		ResultListener listener;
		
		public Builder(Context context) {
			this.context = context;
		}
		
		private void notifyResult(int reason) {
			if (listener!=null) {
				listener.onResult(reason);
			}
		}
		
		/**
		 * Must run before showAd, as this is the only place adLoader is assigned; calling it again
		 * builds a new loader.
		 */
		public Builder setListener(ResultListener listener) {
			this.listener = listener;
			adLoader = RewardedAds.createAd(context, AppConfig.getInstance(context).getRewardAdUnit(), AppConfig.testMode);
			return this;
		}
		
		public Builder showAd(final boolean messageOnCharged) {
			// The wait toast appears on every call, before loading starts.
			ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_preparing_your_ad_please_wait)).show();
			adLoader.load(new RewardedAdLoader.ResultCallback() {
				@Override
				public void onResult(int responseCode, int resultCode) {
					// codes 0 to 2 report a load failure, 3 a granted reward
					if (MatcherFactory.intMatcher(responseCode).isOneOf(0, 1, 2)) {
						ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_the_network_is_unstable_please_try_again_in_a_few_minutes)).show();
					}
					else if (responseCode == 3) {
						if (messageOnCharged) {
							ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_congratulations_charged)).show();
						}
						// A granted reward always reports 1; response codes other than 0 to 3
						// produce neither a toast nor a result.
						notifyResult(1);
					}
				}
			});
			return this;
		}
		
		public static interface ResultListener {
			void onResult(int reason);
		}
	}
}
