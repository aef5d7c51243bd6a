/*
 * Builds ProductPurchaser helpers for one-time, consumable or subscription products. purchase
 * connects, queries the details of the single sku, and launches the Play billing screen for the
 * matching entry. The outcome arrives later through the PurchasesUpdatedListener set in the
 * constructor, which consumes each returned purchase and reports 7 or 8 depending on autoConsume.
 * Each call reports at most once through a single-use callback.
 */
package com.lib.google.inapp;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.lib.with.util.Logger2;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 상품 정보를 조회해 결제 화면을 띄웁니다.<br>
 *   결과 코드: 0 연결 끊김, 1 오류, 2 상품 정보 없음, 7 결제 완료(소비형), 8 결제 완료
 */

public class ProductFactory {
  private ProductFactory() {}
  public static ProductPurchaser createInApp(Context context, String productId) {
    // createInApp and createConsumable both use type "inapp" and differ only in the autoConsume
    // flag.
    return new ProductPurchaser(context, "inapp", productId, false);
  }
  public static ProductPurchaser createConsumable(Context context, String productId) {
    return new ProductPurchaser(context, "inapp", productId, true);
  }
  public static ProductPurchaser createSubscription(Context context, String productId) {
    return new ProductPurchaser(context, "subs", productId, false);
  }
  

  public static class ProductPurchaser extends PurchaseBase {
    private ProductCallback callback;

    /**
     * Clears the callback after the first delivery, so only one code reaches the caller per
     * purchase call.
     */
    private void notifyResult(int result) {
      if (callback != null) {
        callback.onResult(result);
        callback = null;
      }
    }
    
    private ProductPurchaser(Context context, String itemType, String productName,
                             boolean shouldConsume) {
      super(context, itemType, productName, shouldConsume);
      billingClient = com.android.billingclient.api.BillingClient.newBuilder(context)
              .setListener(new PurchasesUpdatedListener() { 
                @Override
                public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                  Logger2.error(purchases);
                  // Purchases arrive here after the billing screen closes, not in
                  // queryAndLaunchPurchase.
                  if (billingResult.getResponseCode() == 0 && purchases != null) {
                    // 구매 확인
                    for (Purchase purchase : purchases) {
                      consumePurchase(purchase);
                      // With two purchases in one update, both are consumed but only the first
                      // notifyResult reaches the callback. The code depends only on autoConsume:
                      // true gives 7 and false gives 8.
                      notifyResult(autoConsume ? 7 : 8);
                    }
                  } else {
                    billingResult.getResponseCode();
                  }
                }
              }).enablePendingPurchases().build();
    }

    /**
     * Must run after the connection succeeds; it queries details of sku alone, under the current
     * itemType.
     */
    private void queryAndLaunchPurchase() {
      List<String> skuList = new ArrayList<>();
      skuList.add(sku);
      SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
      params.setSkusList(skuList).setType(itemType);

      billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
        @Override
        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
          if (billingResult.getResponseCode() == 0) {
            if(list == null || list.size() == 0) {
              // A successful query with no details reports 2.
              notifyResult(2); return;
            }
            for (int i = 0; i < list.size(); i++) {
              // If no entry matches sku, the loop ends without a report and the callback stays set
              // for a later purchase update or disconnect.
              if (StringUtil.isEqual(list.get(i).getSku(), sku)) {
                BillingFlowParams flowParams =
                        BillingFlowParams.newBuilder()
                                .setSkuDetails(list.get(i))
                                .build();
                // The context must be an Activity; the launch returns at once and the payment
                // outcome comes through onPurchasesUpdated.
                billingClient.launchBillingFlow((Activity)context, flowParams).getResponseCode();
                return;
              }
            }
          } else {
            // A failed details query reports 1.
            notifyResult(1);
          }
        }
      });
    }

    /**
     * Stores the callback and sku, then starts the connection; returns before any result.
     */
    public ProductPurchaser purchase(String productName, ProductCallback callback) {
      this.callback = callback;
      this.sku = productName;

      billingClient.startConnection(new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
          if (billingResult.getResponseCode() == 0) {
            queryAndLaunchPurchase();
          } else {
            // 구글 플레이 환경이 지원되지 않음
            notifyResult(1);
          }
        }

        @Override
        public void onBillingServiceDisconnected() {
          // Only reaches the caller if no result has been delivered yet, because notifyResult
          // clears the callback.
          notifyResult(0);
        }
      });
      return this;
    }

    public interface ProductCallback {
      void onResult(int resultCode);
    }
  }
}
