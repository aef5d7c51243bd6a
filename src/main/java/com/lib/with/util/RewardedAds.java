/*
 * Loads a Google Mobile Ads rewarded ad and shows it as soon as it loads, reporting the outcome
 * through a one-shot ResultCallback. createAd picks mode 0 or 2 from its flag, and createAdOfType
 * uses mode 1; only mode 0 alters the unit id. load stores the listener, starts the request and
 * returns at once. The load, full-screen and reward callbacks later report type 2 for failure or
 * dismissal and type 3 for a reward. notifyResult clears the listener after its first call, so
 * only the first of these events reaches the caller.
 */
package com.lib.with.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public class RewardedAds {

    private RewardedAds() {
    }

    public static RewardedAdLoader createAd(Context context, String adUnitId , boolean isAdDev){
        if(isAdDev) return new RewardedAdLoader(context, adUnitId, 0); // 테스트모드
        else return new RewardedAdLoader(context, adUnitId, 2); // 실제광고모드
    }

    public static RewardedAdLoader createAdOfType(Context context, String adUnitId){
        return new RewardedAdLoader(context, adUnitId, 1);
    }

    public static class RewardedAdLoader {
        Context context;
        ResultCallback listener;
        com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
        String adUnitId;
        private RewardedAdLoader(Context _context, String _unitId, int adType){
            context = _context;
            adUnitId = _unitId;
            // The given id is swapped for the fixed id only in mode 0, and only when
            // StringUtils.hasText accepts it; modes 1 and 2 keep the id as passed.
            if(StringUtils.hasText(adUnitId) && adType == 0) {
                // 테스트 광고 단위
                adUnitId = "ca-app-pub-3940256099942544/5224354917";
            }
        }
        private void notifyResult(int type, int value){
            if(listener != null) listener.onResult(type, value);
            // Cleared after every call, so once a reward has been reported, a later dismissal or
            // failure is not delivered to the same listener.
            listener = null;
        }

        private void onRewardEarned(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
            notifyResult( 3, rewardItem.getAmount() );
        }

        private void showAd(){
            // Nothing is shown until a load has succeeded and stored the ad.
            if(rewardedAd == null) return;
            RewardedAdLoader _this = this;
            // The context must be an Activity here, or the cast throws ClassCastException.
            rewardedAd.show((Activity) context, rewardItem -> _this.onRewardEarned(rewardItem));
        }
        public RewardedAdLoader load(ResultCallback _listener){
            listener = _listener;
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            com.google.android.gms.ads.rewarded.RewardedAd.load(context, adUnitId, adRequest, new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull com.google.android.gms.ads.LoadAdError loadAdError) {
                    Logger2.debug("보상형 광로 loadFail", loadAdError.toString());
                    // A load failure is reported as type 2 with value 0.
                    notifyResult(2, 0);
                    rewardedAd = null;
                }
                @Override
                public void onAdLoaded(@NonNull com.google.android.gms.ads.rewarded.RewardedAd _rewardedAd) {
                    rewardedAd = _rewardedAd;
                    // Showing starts right after loading; the full-screen callback is attached on
                    // the next statement.
                    showAd();

                    rewardedAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                        // 컨텐츠 전체화면 광고가 전체화면 컨텐츠를 표시하지 못한 경우 호출됩니다.
                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            rewardedAd = null;
                            notifyResult(2, 0);
                        }
                        @Override
                        public void onAdClicked() {}
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dismissal also reports type 2, but this reaches the listener only if
                            // no reward was reported first.
                            rewardedAd = null;
                            notifyResult(2, 0);
                        }
                        @Override
                        public void onAdImpression() {}
                        @Override
                        public void onAdShowedFullScreenContent() {}
                    });
                    Logger2.debug("보상형 광로 loaded");
                }
            });
            // Returns before any result arrives; the outcome is delivered later through the
            // listener.
            return this;
        }
        public interface ResultCallback {
            /**
             * @param type - 2: 광고 로드 실패, 표시 실패 또는 닫힘,  3: 광고 리워드 지급
             * @param value - 리워드 값
             * */
            void onResult(int type, int value);
        }
    }
}
