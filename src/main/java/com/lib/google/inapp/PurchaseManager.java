package com.lib.google.inapp;

import android.content.Context;

import b.j0_2;
import b.k0_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.p_2;
import com.android.billingclient.api.q_2;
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
    com.android.billingclient.api.d_2 billingClient;
    List<SkuDetails> skuDetails;
    ResultListener listener;

    private BillingManager(Context context) {
      this.context = context;
    }

    private void notifyResult(int result) {
      if(listener != null) listener.onResult(result);
    }

    private void restorePurchaseHistory() {
      ArrayList<String> skuList = new ArrayList<>();
      p_2.c().b(skuList).c("inapp");

      billingClient.j("inapp", new m_2() {
        @Override
        public void e(@j0_2 h_2 billingResult,
                      @k0_2 List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
          if (billingResult.b() == 0) { Logger2.error(purchaseHistoryRecordList); }
        }
      });
    }

    /**
     * 연결 성공 후 보유한 인앱 구매를 조회해 소비합니다.<br>
     */
    private void restorePurchases() {
      ArrayList<String> skuList = new ArrayList<>();
      p_2.a_2 params = p_2.c();
      params.b(skuList).c("inapp");

      billingClient.m(params.a(), new q_2() {
        @Override
        public void b(h_2 billingResult, List<SkuDetails> list) {
          Logger2.error(list);
          Purchase.b_2 purchaseResult = billingClient.k("inapp");
          List<Purchase> purchases = purchaseResult.b();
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

    public BillingManager initialize(ResultListener listener) {
      this.listener = listener;
      billingClient = com.android.billingclient.api.d_2.i(context)
              .c(new o_2() {
                @Override
                public void c(@j0_2 h_2 billingResult, @k0_2 List<Purchase> purchases) {
                  Logger2.error(purchases);
                  if (billingResult.b() == 0 && purchases != null) {
                    // 구매 확인
                    for (Purchase purchase : purchases) {

                      }
                    } else {
                      billingResult.b();
                    }
                }
              }).b().a();
      return this;
    }

    public BillingManager connectAndRestore() {
      billingClient.n(new f_2() {
        @Override
        public void f(h_2 billingResult) {
          if (billingResult.b() == 0) {
            restorePurchaseHistory();
            restorePurchases();
          } else {
            // 구글 플레이 환경이 지원되지 않음
          }
        }

        @Override
        public void h() {}
      });
      return this;
    }

    public void reconnect() {
      billingClient.n(new f_2() {
          @Override
          public void f(h_2 billingResult) {
            if (billingResult.b() == 0) {
              restorePurchases();
            } else {
            // 구글 플레이 환경이 지원되지 않음
            }
        }

          @Override
          public void h() {}
      });
    }

    void consumePurchase(Purchase purchase) {
      i_2 consumeParams =
              i_2.b()
                      .b(purchase.h())
                      .a();
      j_2 listener = new j_2() {
        @Override
        public void i(h_2 result, String s) {
          if (result.b() == 0) {
            Logger2.error("consume");
          }
        }
      };

      billingClient.b(consumeParams, listener);
    }
  }
}
