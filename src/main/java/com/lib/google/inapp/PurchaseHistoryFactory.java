/*
 * Builds HistoryChecker helpers that report whether a product appears in the account's purchase
 * history for the "inapp" or "subs" type. check connects, and on success queries the full history
 * for the type and scans each record's skus for a match. The single-use callback receives one
 * code.
 */
package com.lib.google.inapp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryFactory {
  private PurchaseHistoryFactory() {}
  public static HistoryChecker createInApp(Context context, String productId) {
    return new HistoryChecker(context, "inapp", productId);
  }

  public static HistoryChecker createSubscription(Context context, String productId) {
    return new HistoryChecker(context, "subs", productId);
  }

  /**
   * Each instance owns its own billing client and reuses it across check calls.
   */
  public static class HistoryChecker extends PurchaseBase {
    private HistoryCallback callback;



    private HistoryChecker(Context context,  String itemType, String productName) {
      super(context, itemType, productName, false);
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
     * Clearing the callback makes each check report once, even if a disconnect follows.
     */
    private void notifyResult(int result) {
      if (callback != null) {
        callback.onResult(result);
        callback = null;
      }
    }

    private void queryHistory() {
      List<String> skuList = new ArrayList<>();
      skuList.add(sku);
      SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType);

      // The history query accepts only the type, so matching by sku is done here. For example,
      // with records [a] and [b, c] and sku c, the second record matches and 3 is reported.
      billingClient.queryPurchaseHistoryAsync(itemType, new PurchaseHistoryResponseListener() {
        @Override
        public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult,
                      @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
          if (billingResult.getResponseCode() == 0) {
            if (purchaseHistoryRecordList != null) {
              for (int i=0;i<purchaseHistoryRecordList.size();i++) {
                ArrayList<String> skuL = purchaseHistoryRecordList.get(i).getSkus();
                for(int ii=0;ii<skuL.size();ii++) {
                  if(StringUtil.isEqual(skuL.get(ii),sku)) {
                    notifyResult(3);
                    return;
                  }
                }
              }
            }
            // A null list or a list with no matching sku reports 2.
            notifyResult(2);
          }
          else {
            // A non-zero response from the history query reports 1.
            notifyResult(1);
          }
        }
      });
    }

    /**
     * Replaces the pending callback and sku, then connects; returns immediately.
     */
    public HistoryChecker check(String productName, HistoryCallback callback) {
      this.callback = callback;
      this.sku = productName;

      billingClient.startConnection(new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
          if (billingResult.getResponseCode() == 0) {
            queryHistory();
          } else {
            // 구글 플레이 환경이 지원되지 않음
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

    // 결과 코드: 0 연결 끊김, 1 오류, 2 구매 내역 없음, 3 구매 내역 있음
    public interface HistoryCallback {
      void onResult(int resultCode);
    }
  }
}
