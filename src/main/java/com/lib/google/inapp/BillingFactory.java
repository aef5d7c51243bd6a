/*
 * Builds InAppPurchaser helpers for the "inapp" or "subs" product type. query connects to the
 * billing service, synchronously fetches the purchases currently owned for that type, and sends a
 * consume request for each. It reports once through a single-use callback.
 */
package com.lib.google.inapp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * 보유한 구매 내역을 조회해 소비 처리합니다.<br>
 *   결과 코드: 0 연결 끊김, 1 오류, 4 소비 완료
 */

public class BillingFactory {
  private BillingFactory() {}

  public static InAppPurchaser createInApp(Context context, String sku) {
    return new InAppPurchaser(context, "inapp", sku);
  }

  public static InAppPurchaser createSubscription(Context context, String sku) {
    return new InAppPurchaser(context, "subs", sku);
  }
  

  /**
   * Owns its own billing client, built in the constructor, and reuses it on every query call.
   */
  public static class InAppPurchaser extends PurchaseBase {
    private PurchaseCallback callback;

    /**
     * Clearing the callback after the first delivery makes each query report once; a later
     * disconnect after a result does not call back again.
     */
    private void notifyResult(int result) {
      if (callback != null) {
        callback.onResult(result);
        callback = null;
      }
    }
    
    private InAppPurchaser(Context context, String itemType, String productName) {
      // autoConsume is false here; owned purchases are consumed by query regardless.
      super(context, itemType, productName,false);
      billingClient = com.android.billingclient.api.BillingClient.newBuilder(context)
              .setListener(new PurchasesUpdatedListener() { 
                @Override
                public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                  if (billingResult.getResponseCode() != 0 || purchases == null) {
                    billingResult.getResponseCode();
                  }
                }
              }).enablePendingPurchases().build();
    }

    /**
     * Replaces any pending callback and the sku, then returns immediately; the result arrives
     * later on the billing callback.
     */
    public InAppPurchaser query(String productName, PurchaseCallback callback) {
      this.callback = callback;
      this.sku = productName;

      billingClient.startConnection(new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
          try {
            if (billingClient != null && billingResult != null && billingResult.getResponseCode() == 0){
              // The owned-purchase lookup is filtered only by itemType, so every owned purchase of
              // that type is consumed, not just the one named by sku.
              Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(itemType);

              if (billingClient == null || purchasesResult == null) {
                notifyResult(1);
              } else {
                List<Purchase> list = purchasesResult.getPurchasesList();
                if(list != null) {
                  for(int i = 0; i < list.size(); i++) {
                    // Each consume is asynchronous, so 4 is reported once the requests are sent,
                    // not when they finish. A null or empty list also reports 4.
                    consumePurchase(list.get(i));
                  }
                }
                notifyResult(4);
              }
            }
            else {
              // 구글 플레이 환경이 지원되지 않음
              notifyResult(1);
            }
          }
          catch (Exception e) {
            e.printStackTrace();
            // Any exception during the lookup or the consume dispatch reports 1.
            notifyResult(1);
          }
        }

        @Override
        public void onBillingServiceDisconnected() {
          notifyResult(0);
        }
      });
      return this;
    }

    public interface PurchaseCallback {
      void onResult(int resultCode);
    }
  }
  
}
