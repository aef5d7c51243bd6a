/*
 * Starts purchases of the consumables inapp1990 and inapp999 and a restore of the in-app product
 * inapp2990, turning billing result codes into toasts, AppConfig.purchased updates and
 * PurchaseCallback results. Each call stores its callback in the handler's single callback field
 * before starting the billing request.
 */
package com.comm.adview;

import android.content.Context;

import com.base.cont.AppConfig;
import com.lib.frag.parent.FragmentTransactorFactory.FragmentTransactor;
import com.lib.google.inapp.ProductFactory;
import com.lib.google.inapp.ProductFactory.ProductPurchaser.ProductCallback;
import com.lib.with.util.Strings;
import com.lib.with.vtil.ToastHelper;
import com.mcu.game.word.remind.free.R;

public class PurchaseDialogs {
	
	private PurchaseDialogs(){
		
	}
	
	public static PurchaseHandler create(Context context){
		return new PurchaseHandler(context);
	}
	
	public static class PurchaseHandler {
		
		private Context context;
		
		private PurchaseCallback callback;
		
		private PurchaseHandler(Context context){
			this.context = context;
		}
		
        /**
         * Reached only on a successful consumable purchase, always with 2; failures show a toast
         * instead of calling back.
         */
        private void notifyPurchase(int result) {
            if (callback!=null) {
                callback.onResult(result);
            }
        }
        
        public PurchaseHandler purchaseBasic(PurchaseCallback callback) {
            // Replaces any callback from an earlier call, so if two purchases overlap, the first
            // one's success notifies the newer callback.
            this.callback = callback;
            ProductFactory.createConsumable(context, 
                    "YOUR_BASE64_ENCODED_PUBLIC_KEY"
                    ).purchase("inapp1990", new ProductCallback() {
                        @Override
                        public void onResult(int result) {
                            // 7 means the consumable was bought
                            if (result==7) {
                                notifyPurchase(2);
                            }
                            else {
                                ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_purchase_failed_please_try_again_in_a_few_minutes)).show();
                            }
                        }
                    });
            return this;
        }
        
        public PurchaseHandler purchasePremium(PurchaseCallback callback) {
            // Same flow as purchaseBasic for inapp999, also reporting 2 on success.
            this.callback = callback;
            ProductFactory.createConsumable(context, 
                    "YOUR_BASE64_ENCODED_PUBLIC_KEY"
                    ).purchase("inapp999", new ProductCallback() {
                        @Override
                        public void onResult(int result) {
                            // 7 means the consumable was bought
                            if (result==7) {
                                notifyPurchase(2);
                            }
                            else {
                                ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_purchase_failed_please_try_again_in_a_few_minutes)).show();
                            }
                        }
                    });
            return this;
        }
		
		/**
		 * Unlike the two consumable calls, this goes through ProductFactory.createInApp and tells
		 * four outcomes apart.
		 */
		public PurchaseHandler restorePurchase(final FragmentTransactor transactor, PurchaseCallback callback){
			this.callback = callback;
			ProductFactory.createInApp(context, 
					"YOUR_BASE64_ENCODED_PUBLIC_KEY"
					).purchase("inapp2990", new ProductCallback() {
						@Override
						public void onResult(int result) {
							// 8: bought, 6: already owned, 3: nothing to report
							if (result==8) {
								// Both 8 and 6 make the shared PurchaseFlow call showCurrent on
								// the transactor before the app is marked purchased.
								InAppPurchaseManager.getInstance(context).onPurchaseDone(transactor);
								AppConfig.purchased = true;
							}
							else if (result==6) {
								InAppPurchaseManager.getInstance(context).onPurchaseDone(transactor);
								AppConfig.purchased = true;
								// Only the already-owned case adds a notice; code 3 is ignored and
								// any other code shows the failure toast.
								ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_you_have_already_purchased)).show();
							}
							else if (result==3) {
								
							}
							else {
								ToastHelper.getSimpleToastWithText(context, Strings.getStringRes(context, R.string.mcu_purchase_failed_please_try_again_in_a_few_minutes)).show();
							}
						}
					});
			return this;
		}
		
		public static interface PurchaseCallback {
			void onResult(int reason);
		}
	}
}
