/*
 * Keeps one process-wide PurchaseFlow that queries in-app products and checks whether inapp2990 is
 * owned, setting AppConfig.purchased when it is and otherwise opening the content screen with its
 * banner ad. getInstance lazily creates the manager and the flow, then points the flow at the
 * caller's context.
 */
package com.comm.adview;

import android.content.Context;

import com.base.cont.AppConfig;
import com.lib.frag.parent.FragmentTransactorFactory.FragmentTransactor;
import com.lib.frag.view.ContentFragment;
import com.lib.google.inapp.BillingFactory;
import com.lib.google.inapp.PurchaseHistoryFactory;
import com.lib.google.inapp.PurchaseHistoryFactory.HistoryChecker.HistoryCallback;
import com.mcu.game.word.remind.free.R;

public class InAppPurchaseManager {
	
	private static InAppPurchaseManager instance;
	
	private static PurchaseFlow flow;
	
	private InAppPurchaseManager(){
		
	}
	
	private PurchaseFlow createFlow(Context context) {
		return new PurchaseFlow(context);
	}
	
	public static PurchaseFlow getInstance(Context context) {
		if (instance==null) {
			instance = new InAppPurchaseManager();
		}
		if (flow==null) {
			flow = instance.createFlow(context);
		}
		// Repointed on every call, so callbacks that read the context field later use whichever
		// caller came last.
		flow.setContext(context);
		return flow;
	}
	
	public class PurchaseFlow {
		
		private Context context;
		
		private PurchaseFlow(Context context) {
			this.context = context;
		}
		
		protected void setContext(Context context) {
			this.context = context;
		}
		
		/**
		 * Queries only inapp2990, with no result callback.
		 */
		public PurchaseFlow queryInAppProducts() {
			BillingFactory.createInApp(context, 
					"YOUR_BASE64_ENCODED_PUBLIC_KEY").query("inapp2990", null);
			return this;
		}
		
		public PurchaseFlow purchase(FragmentTransactor transactor) {
			return purchaseWithFlag(transactor, false);
		}
		
		public PurchaseFlow purchaseWithFlag(final FragmentTransactor transactor, final boolean skipContentAccess) {
			PurchaseHistoryFactory.createInApp(context, 
					"YOUR_BASE64_ENCODED_PUBLIC_KEY"
					).check("inapp2990", new HistoryCallback() {
						@Override
						public void onResult(int result) {
							// 3 means the item is owned
							if (result==3) {
								AppConfig.purchased = true;
							}
							else {
								// Leaves purchased as it was, so a result other than owned never
								// clears an earlier true.
								AppConfig.purchased = !AppConfig.purchased?false:true;
								// Without the skip flag the frameAdview container is replaced by a
								// ContentFragment built with the banner ad unit.
								if (!skipContentAccess) {
									transactor.replaceAndTrack(R.id.frameAdview, ContentFragment.newInstance(context, AppConfig.getInstance(context).getBannerAdUnit()));
								}
							}
						}
						
					});
			// These queries start right after check, without waiting for its callback.
			BillingFactory.createInApp(context, 
			        "YOUR_BASE64_ENCODED_PUBLIC_KEY"
			        ).query("inapp2990", null);
			BillingFactory.createInApp(context, 
					"YOUR_BASE64_ENCODED_PUBLIC_KEY"
					).query("inapp999", null);
			BillingFactory.createInApp(context, 
					"YOUR_BASE64_ENCODED_PUBLIC_KEY"
					).query("inapp1990", null);
			return this;
		}
		
		public PurchaseFlow onPurchaseDone(FragmentTransactor transactor) {
			transactor.showCurrent();
			return this;
		}
	}
}
