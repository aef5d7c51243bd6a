/*
 * Drives up to thirty promo campaign views: the constructor binds layouts looked up by the names
 * groCampaign0 to groCampaign29, makes them invisible, and has each click open the promo URL.
 * showAt and showAll each create a new PromoLoader whose config callback stores the latest
 * PromoSettings, shared by all click handlers, and starts rotation on the UI thread when promos
 * apply.
 */
package com.comm.adview;

import android.content.Context;
import android.view.ViewGroup;

import com.base.cont.AppConfig;
import com.lib.google.fire.PromoManager;
import com.lib.google.fire.PromoManager.PromoLoader;
import com.lib.google.fire.PromoManager.PromoLoader.ConfigCallback;
import com.lib.google.fire.PromoManager.PromoSettings;
import com.lib.with.util.DelayedTaskFactory;
import com.lib.with.util.DelayedTaskFactory.DelayedTask;
import com.lib.with.util.IntentFactory;
import com.lib.with.util.ResourceHelperFactory;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder.ClickListener;

import java.util.ArrayList;

public class GroAds {
	
	private GroAds(){
		
	}
	
	public static GroAdSet create(Context context, ViewGroup parent) {
		return new GroAdSet(context, parent);
	}
	
	public static class GroAdSet {
		
		private PromoSettings promoSettings;
		
		private Context context;
		
		ArrayList<AnimatedViewBuilder> campaigns = new ArrayList<AnimatedViewBuilder>(); 
		
		private GroAdSet(Context context, ViewGroup parent){
			this.context = context;

			for (int i = 0; i < 30; i++) {
				campaigns.add(ViewAnimationFactory.createBuilderForLayout(context, parent, ResourceHelperFactory.getHelper(context).getViewId("groCampaign"+i)).makeInvisible());
			}
			
			for (int i = 0; i < campaigns.size(); i++) {
				campaigns.get(i).setClickListener(new ClickListener() {
					
					@Override
					public void onClick2() {
						// Clicks do nothing until some loader has delivered settings, and nothing
						// while AppConfig.purchased is set.
						if (promoSettings!=null) {
							if (!AppConfig.purchased)
							IntentFactory.getBuilder(GroAdSet.this.context).setUrl(promoSettings.getUrl()).start();
						}
					}
				});
			}
		}
		
		private PromoLoader createCallbackAd() {
			return PromoManager.create(context).setCallback(new ConfigCallback() {
				
				@Override
				public void onConfigLoaded(PromoSettings settings) {
					promoSettings = settings;
					// Rotation starts when promos are not disabled and either test mode is on, or
					// settings arrived, the user has not purchased and the settings report no URL.
					if (!AppConfig.promoDisabled && (AppConfig.testMode || (promoSettings!=null && !AppConfig.purchased && !promoSettings.hasUrl()))) {
						DelayedTaskFactory.create().runOnUiThread(context, new DelayedTask.Callback() {
							
							@Override
							public void run() {
								// Checked again because the test-mode branch passes even when the
								// loaded settings are null.
								if (promoSettings!=null) {
									promoSettings.startRotation();
								}
								
							}
						});
					}
				}
			});
		}
		
		public void showAt(int index) {
			createCallbackAd().loadAndApply(index, campaigns);
		}
		
		public void showAll() {
			createCallbackAd().load(campaigns);
		}
		
		
	}
}
