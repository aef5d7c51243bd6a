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

    private GoldItemDialogs.GoldItemDialog openHintOffer() {
        GoldItemDialogs.GoldItemDialog dialog = GoldItemDialogs.createDialog(activity).setListener(new GoldItemDialogs.GoldItemDialog.GoldItemListener() {
            @Override public void onResult(int result) { answers.add(result); }
        }).setProduct(ItemManager.getInstance(activity).findItem(ItemManager.ITEM_ONE));
        dialog.show();
        return dialog;
    }

    @Test
    public void buyingSpendsTheCostAndAddsTheItems() {
        GoldManager.getInstance(activity).setMidGold(1000);
        int hints = ItemManager.getInstance(activity).getItemCount(ItemManager.ITEM_ONE);
        GoldItemDialogs.GoldItemDialog dialog = openHintOffer();

        dialog.contentView.findViewById(R.id.groYes).performClick();

        assertEquals(800, GoldManager.getInstance(activity).getMidGold());
        assertEquals(hints + 3, ItemManager.getInstance(activity).getItemCount(ItemManager.ITEM_ONE));
        assertEquals(List.of(1), answers);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withTooLittleGoldTheGoldShopOpensInstead() {
        GoldManager.getInstance(activity).setMidGold(100);
        GoldItemDialogs.GoldItemDialog dialog = openHintOffer();

        dialog.contentView.findViewById(R.id.groYes).performClick();

        assertEquals(100, GoldManager.getInstance(activity).getMidGold());
        assertTrue(answers.isEmpty());
        assertFalse(dialog.isShowing());
        Dialog shop = ShadowDialog.getLatestDialog();
        assertTrue(shop.isShowing());
        assertNotNull(shop.findViewById(R.id.groPay1));
    }
}
