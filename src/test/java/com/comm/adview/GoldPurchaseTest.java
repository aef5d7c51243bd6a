package com.comm.adview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.base.main.GoldShop;
import com.lib.google.inapp.TestPlayStore;
import com.mcu.game.word.remind.free.R;
import com.solvetro.score.GoldManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoldPurchaseTest {

    private static Activity tapPack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoldShop.GoldShopView shop = GoldShop.create(activity).bindPrices();
        shop.show();
        shop.contentView.findViewById(R.id.groPay1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withoutAStoreNothingIsBoughtAndTheShopSaysSo() {
        int before = GoldManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getMidGold();
        Activity activity = tapPack();
        assertEquals(before, GoldManager.getInstance(activity).getMidGold());
        assertEquals(activity.getString(R.string.mcu_purchase_failed_please_try_again_in_a_few_minutes), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePackBoughtInTheStoreAddsItsGold() throws InterruptedException {
        TestPlayStore.install();
        int before = GoldManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getMidGold();
        Activity activity = tapPack();
        TestPlayStore.awaitBuyScreen(activity);
        assertEquals(before, GoldManager.getInstance(activity).getMidGold());
        TestPlayStore.handInPurchase(activity, "inapp999");
        assertEquals(before + 4000, GoldManager.getInstance(activity).getMidGold());
    }
}
