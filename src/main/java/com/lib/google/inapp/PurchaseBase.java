package com.lib.google.inapp;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;

public class PurchaseBase {
  protected Context context;
  protected com.android.billingclient.api.d_2 billingClient;
  
  protected String itemType;
  protected String sku;
  protected String productName;
  protected boolean autoConsume;

  public PurchaseBase(Context context, String itemType, String productName, boolean shouldConsume) {
    this.context = context;
    this.itemType = itemType;
    this.productName = productName;
    this.autoConsume = shouldConsume;
  }
  
  public void consumePurchase(Purchase purchase) {
    try {
      i_2 consumeParams =
              i_2.b()
                      .b(purchase.h())
                      .a();
      billingClient.b(consumeParams, new j_2() {
        @Override
        public void i(h_2 result, String s) {
          result.b();
        }
      });
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
