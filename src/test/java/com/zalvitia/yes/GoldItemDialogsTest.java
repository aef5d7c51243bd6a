package com.zalvitia.yes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.mcu.game.word.remind.free.R;
import com.solvetro.score.GoldManager;
import com.solvetro.score.ItemManager;
import com.solvetro.score.ResultPopupFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoldItemDialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> answers = new ArrayList<>();

    /** With no hint left, asking for one offers to buy hints with gold; Yes is pressed. */
    private Dialog buyHintWithGold(int gold) {
        GoldManager.getInstance(activity).setMidGold(gold);
        ItemManager.getInstance(activity).setItemCount(ItemManager.ITEM_ONE, 0);
        ResultPopupFactory.create(activity).show(ItemManager.ITEM_ONE, new ResultPopupFactory.ResultPopup.ResultListener() {
            @Override public void onResult(int result) { answers.add(result); }
        });
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(offer.findViewById(R.id.groBuy));
        offer.findViewById(R.id.groYes).performClick();
        assertFalse(offer.isShowing());
        return offer;
    }

    @Test
    public void buyingSpendsTheCostAndTheHintIsUsed() {
        buyHintWithGold(1000);

        assertEquals(800, GoldManager.getInstance(activity).getMidGold());
        assertEquals(3 - 1, ItemManager.getInstance(activity).getItemCount(ItemManager.ITEM_ONE));
        assertEquals(List.of(0), answers);
    }

    @Test
    public void withTooLittleGoldTheGoldShopOpensInstead() {
        Dialog offer = buyHintWithGold(100);

        assertEquals(100, GoldManager.getInstance(activity).getMidGold());
        assertTrue(answers.isEmpty());
        Dialog shop = ShadowDialog.getLatestDialog();
        assertTrue(shop != offer && shop.isShowing());
        assertNotNull(shop.findViewById(R.id.groPay1));
    }
}
