/*
 * Stand-in for Google Mobile Ads (not served by any registry): the reward a rewarded ad grants.
 */
package com.google.android.gms.ads.rewarded;

public class RewardItem {

    private final int amount;

    RewardItem(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
