package com.lib.google.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProductPurchaseTest {

    @Test
    public void aProductIsPaidOnlyWhenTheStoreReportsItsPurchase() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ArrayList<Integer> results = new ArrayList<>();

        ProductFactory.createInApp(activity, "inapp999").purchase("inapp999", new ProductFactory.ProductPurchaser.ProductCallback() {
            @Override
            public void onResult(int resultCode) {
                results.add(resultCode);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // no store on this machine: nothing is bought
        assertTrue(results.isEmpty());

        // the store reports a purchase the way Play does, by broadcast
        ArrayList<String> data = new ArrayList<>();
        data.add("{\"orderId\":\"GPA.1\",\"packageName\":\"" + activity.getPackageName() + "\",\"productId\":\"inapp999\","
                + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-1\"}");
        ArrayList<String> signatures = new ArrayList<>();
        signatures.add("signature");
        activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data)
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals(8, (int) results.get(0));
    }
}
