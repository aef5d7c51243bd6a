package com.lib.google.inapp;

import android.app.Activity;
import android.content.Context;

import b.j0_2;
import b.k0_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.p_2;
import com.android.billingclient.api.q_2;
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

    private void notifyResult(int result) {
      if (callback != null) {
        callback.onResult(result);
        callback = null;
      }
    }
    
    private ProductPurchaser(Context context, String itemType, String productName,
                             boolean shouldConsume) {
      super(context, itemType, productName, shouldConsume);
      billingClient = com.android.billingclient.api.d_2.i(context)
              .c(new o_2() { 
                @Override
                public void c(@j0_2 h_2 billingResult, @k0_2 List<Purchase> purchases) {
                  Logger2.error(purchases);
                  if (billingResult.b() == 0 && purchases != null) {
                    // 구매 확인
                    for (Purchase purchase : purchases) {
                      consumePurchase(purchase);
                      notifyResult(autoConsume ? 7 : 8);
                    }
                  } else {
                    billingResult.b();
                  }
                }
              }).b().a();
    }

    private void queryAndLaunchPurchase() {
      List<String> skuList = new ArrayList<>();
      skuList.add(sku);
      p_2.a_2 params = p_2.c();
      params.b(skuList).c(itemType);

      billingClient.m(params.a(), new q_2() {
        @Override
        public void b(h_2 billingResult, List<SkuDetails> list) {
          if (billingResult.b() == 0) {
            if(list == null || list.size() == 0) {
              notifyResult(2); return;
            }
            for (int i = 0; i < list.size(); i++) {
              if (StringUtil.isEqual(list.get(i).n(), sku)) {
                g_2 flowParams =
                        g_2.b()
                                .d(list.get(i))
                                .a();
                billingClient.g((Activity)context, flowParams).b();
                return;
              }
            }
          } else {
            notifyResult(1);
          }
        }
      });
    }

    public ProductPurchaser purchase(String productName, ProductCallback callback) {
      this.callback = callback;
      this.sku = productName;

      billingClient.n(new f_2() {
        @Override
        public void f(h_2 billingResult) {
          if (billingResult.b() == 0) {
            queryAndLaunchPurchase();
          } else {
            // 구글 플레이 환경이 지원되지 않음
          }
        }

        @Override
        public void h() {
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
