package com.lib.google.inapp;

import android.content.Context;

import b.j0_2;
import b.k0_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.p_2;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryFactory {
  private PurchaseHistoryFactory() {}
  public static HistoryChecker create(Context context, String productId) {
    return new HistoryChecker(context, "inapp", productId);
  }

  public static HistoryChecker createSubscription(Context context, String productId) {
    return new HistoryChecker(context, "subs", productId);
  }

  public static class HistoryChecker extends PurchaseBase {
    private HistoryCallback callback;



    private HistoryChecker(Context context,  String itemType, String productName) {
      super(context, itemType, productName, false);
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

    private void notifyResult(int result) {
      if (callback != null) {
        callback.onResult(result);
        callback = null;
      }
    }

    private void queryHistory() {
      List<String> skuList = new ArrayList<>();
      skuList.add(sku);
      p_2.c().b(skuList).c(itemType);

      billingClient.j(itemType, new m_2() {
        @Override
        public void e(@j0_2 h_2 billingResult,
                      @k0_2 List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
          if (billingResult.b() == 0) {
            if (purchaseHistoryRecordList != null) {
              for (int i=0;i<purchaseHistoryRecordList.size();i++) {
                ArrayList<String> skuL = purchaseHistoryRecordList.get(i).g();
                for(int ii=0;ii<skuL.size();ii++) {
                  if(StringUtil.isEqual(skuL.get(ii),sku)) {
                    notifyResult(3);
                    return;
                  }
                }
              }
            }
            notifyResult(2);
          }
          else {
            notifyResult(1);
          }
        }
      });
    }

    public HistoryChecker check(String productName, HistoryCallback callback) {
      this.callback = callback;
      this.sku = productName;

      billingClient.n(new f_2() {
        @Override
        public void f(h_2 billingResult) {
          if (billingResult.b() == 0) {
            queryHistory();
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

    // 결과 코드: 0 연결 끊김, 1 오류, 2 구매 내역 없음, 3 구매 내역 있음
    public interface HistoryCallback {
      void onResult(int resultCode);
    }
  }
}
