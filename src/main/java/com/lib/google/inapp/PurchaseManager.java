/*
 * BillingManager sets up a billing client and, once connected, logs the "inapp" purchase history
 * and consumes every currently owned "inapp" purchase. initialize must run before
 * connectAndRestore or reconnect because it creates the client. reconnect repeats only the consume
 * step.
 */
package com.lib.google.inapp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.lib.with.util.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * 결제 내역을 조회하고 보유한 인앱 구매를 소비합니다.<br>
 */

public class PurchaseManager {
  private PurchaseManager() {}

  public static BillingManager create(Context context) {
    return new BillingManager(context);
  }
  public static class BillingManager {
    Context context;
    com.android.billingclient.api.BillingClient billingClient;
    List<SkuDetails> skuDetails;
    /**
     * Set by initialize and read by notifyResult.
     */
    ResultListener listener;

    private BillingManager(Context context) {
      this.context = context;
    }

    private void notifyResult(int result) {
      if(listener != null) listener.onResult(result);
    }

    /**
     * Logs the history records on a successful response; nothing else is done with them.
     */
    private void restorePurchaseHistory() {
      ArrayList<String> skuList = new ArrayList<>();
      SkuDetailsParams.newBuilder().setSkusList(skuList).setType("inapp");

      billingClient.queryPurchaseHistoryAsync("inapp", new PurchaseHistoryResponseListener() {
        @Override
        public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult,
                      @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
          if (billingResult.getResponseCode() == 0) { Logger2.error(purchaseHistoryRecordList); }
        }
      });
    }

    /**
     * 연결 성공 후 보유한 인앱 구매를 조회해 소비합니다.<br>
     */
    private void restorePurchases() {
      // The details query runs with an empty sku list; it is used to trigger the owned-purchase
      // lookup in its callback.
      ArrayList<String> skuList = new ArrayList<>();
      SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
      params.setSkusList(skuList).setType("inapp");

      billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
        @Override
        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
          Logger2.error(list);
          // The lookup runs inside the callback whatever response code the details query returned,
          // and it is synchronous.
          Purchase.PurchasesResult purchaseResult = billingClient.queryPurchases("inapp");
          List<Purchase> purchases = purchaseResult.getPurchasesList();
          // Every owned "inapp" purchase is consumed, each through an asynchronous request.
          for(int i=0;i<purchases.size();i++) {
            consumePurchase(purchases.get(i));
          }
          Logger2.error(purchaseResult);
        }
      });
    }

    public interface ResultListener {
      /**** 결제반환 결과 ****/
      void onResult(int resultCode);
    }

    /**
     * Creates a new billing client on every call, replacing any earlier one, and returns this so
     * connectAndRestore can be chained.
     */
    public BillingManager initialize(ResultListener listener) {
      this.listener = listener;
      billingClient = com.android.billingclient.api.BillingClient.newBuilder(context)
              .setListener(new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                  Logger2.error(purchases);
                  if (billingResult.getResponseCode() == 0 && purchases != null) {
                    // 구매 확인
                    for (Purchase purchase : purchases) {

                      }
                    } else {
                      billingResult.getResponseCode();
                    }
                }
              }).enablePendingPurchases().build();
      return this;
    }

    public BillingManager connectAndRestore() {
      billingClient.startConnection(new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
          // On a successful connection, the history is logged and owned purchases are consumed;
          // both requests are asynchronous, so their callbacks may arrive in either order.
          if (billingResult.getResponseCode() == 0) {
            restorePurchaseHistory();
            restorePurchases();
          } else {
            // 구글 플레이 환경이 지원되지 않음
          }
        }

        @Override
        public void onBillingServiceDisconnected() {}
      });
      return this;
    }

    public void reconnect() {
      // Like connectAndRestore but skips the history step.
      billingClient.startConnection(new BillingClientStateListener() {
          @Override
          public void onBillingSetupFinished(BillingResult billingResult) {
            if (billingResult.getResponseCode() == 0) {
              restorePurchases();
            } else {
            // 구글 플레이 환경이 지원되지 않음
            }
        }

          @Override
          public void onBillingServiceDisconnected() {}
      });
    }

    void consumePurchase(Purchase purchase) {
      ConsumeParams consumeParams =
              ConsumeParams.newBuilder()
                      .setPurchaseToken(purchase.getPurchaseToken())
                      .build();
      // This local listener hides the ResultListener field of the same name within this method.
      ConsumeResponseListener listener = new ConsumeResponseListener() {
        @Override
        public void onConsumeResponse(BillingResult result, String s) {
          // Only a successful consume is logged; other response codes are ignored.
          if (result.getResponseCode() == 0) {
            Logger2.error("consume");
          }
        }
      };

      billingClient.consumeAsync(consumeParams, listener);
    }
  }
}
