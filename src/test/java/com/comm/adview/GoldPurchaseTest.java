package com.comm.adview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.base.main.GoldShop;
import com.mcu.game.word.remind.free.R;
import com.solvetro.score.GoldManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GoldPurchaseTest {

    @Test
    public void theGoldPackIsAddedOnlyForAPurchaseTheStoreReports() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int before = GoldManager.getInstance(activity).getMidGold();

        GoldShop.GoldShopView shop = GoldShop.create(activity).bindPrices();
        shop.show();
        shop.contentView.findViewById(R.id.groPay1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // no store on this machine: nothing is bought
        assertEquals(before, GoldManager.getInstance(activity).getMidGold());

        // the test hands in the purchase of inapp999 the way the store reports one
        ArrayList<String> data = new ArrayList<>();
        data.add("{\"orderId\":\"GPA.7\",\"packageName\":\"" + activity.getPackageName() + "\",\"productId\":\"inapp999\","
                + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-7\"}");
        ArrayList<String> signatures = new ArrayList<>();
        signatures.add("signature");
        activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data)
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 4000, GoldManager.getInstance(activity).getMidGold());
    }
}
