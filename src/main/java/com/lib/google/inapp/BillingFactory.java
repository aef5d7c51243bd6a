package com.lib.google.inapp;

import android.content.Context;

import b.j0_2;
import b.k0_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.o_2;

import java.util.List;

/**
 * 보유한 구매 내역을 조회해 소비 처리합니다.<br>
 *   결과 코드: 0 연결 끊김, 1 오류, 4 소비 완료
 */

public class BillingFactory {
  private BillingFactory() {}

  public static InAppPurchaser create(Context context, String sku) {
    return new InAppPurchaser(context, "inapp", sku);
  }

  public static InAppPurchaser createSubscription(Context context, String sku) {
    return new InAppPurchaser(context, "subs", sku);
  }
  

  public static class InAppPurchaser extends PurchaseBase {
    private PurchaseCallback callback;

    private void notifyResult(int result) {
      if (callback != null) {
        callback.onResult(result);
        callback = null;
      }
    }
    
    private InAppPurchaser(Context context, String itemType, String productName) {
      super(context, itemType, productName,false);
      billingClient = com.android.billingclient.api.d_2.i(context)
              .c(new o_2() { 
                @Override
                public void c(@j0_2 h_2 billingResult, @k0_2 List<Purchase> purchases) {
                  if (billingResult.b() != 0 || purchases == null) {
                    billingResult.b();
                  }
                }
              }).b().a();
    }

    public InAppPurchaser purchase(String productName, PurchaseCallback callback) {
      this.callback = callback;
      this.sku = productName;

      billingClient.n(new f_2() {
        @Override
        public void f(h_2 billingResult) {
          try {
            if (billingClient != null && billingResult != null && billingResult.b() == 0){
              Purchase.b_2 purchasesResult = billingClient.k(itemType);

              if (billingClient == null || purchasesResult == null) {
                notifyResult(1);
              } else {
                List<Purchase> list = purchasesResult.b();
                if(list != null) {
                  for(int i = 0; i < list.size(); i++) {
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
            notifyResult(1);
          }
        }

        @Override
        public void h() {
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
