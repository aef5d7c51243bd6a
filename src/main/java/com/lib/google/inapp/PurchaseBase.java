/*
 * Holds the state shared by the billing helpers (context, billing client, product type, sku,
 * product name and the autoConsume flag) and sends a consume request for one purchase by its
 * token. Subclasses build billingClient in their own constructors.
 */
package com.lib.google.inapp;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;

public class PurchaseBase {
  protected Context context;
  /**
   * Null until a subclass constructor assigns it; consumePurchase before that throws inside its
   * try and is only printed.
   */
  protected com.android.billingclient.api.BillingClient billingClient;
  
  protected String itemType;
  protected String sku;
  protected String productName;
  /**
   * Among the shown subclasses, this only selects code 7 or 8 in ProductPurchaser.
   */
  protected boolean autoConsume;

  public PurchaseBase(Context context, String itemType, String productName, boolean shouldConsume) {
    this.context = context;
    this.itemType = itemType;
    this.productName = productName;
    this.autoConsume = shouldConsume;
  }
  
  /**
   * Asynchronous: returns before the consume completes, and failures building the request or
   * dispatching it are printed.
   */
  public void consumePurchase(Purchase purchase) {
    try {
      ConsumeParams consumeParams =
              ConsumeParams.newBuilder()
                      .setPurchaseToken(purchase.getPurchaseToken())
                      .build();
      billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
        @Override
        public void onConsumeResponse(BillingResult result, String s) {
          result.getResponseCode();
        }
      });
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
