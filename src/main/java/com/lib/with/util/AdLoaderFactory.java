package com.lib.with.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoaderFactory {

    private AdLoaderFactory() {
    }

    public static AdLoader createAdKindTwo(Context context, String adUnitId) {
        return new AdLoader(context, adUnitId, 2);
    }

    public static AdLoader createAdKindOne(Context context, String adUnitId) {
        return new AdLoader(context, adUnitId, 1);
    }

    public static AdLoader createTestAd(Context context, String adUnitId) {
        return new AdLoader(context, adUnitId, 0);
    }


    public static class AdLoader {
        InterstitialAd interstitial;
        AdCallback callback;
        Context context;
        String adUnitId;
        AdLoadedListener loadedListener;

        private AdLoader(Context context, String adUnitId, int adKind) {
            this.context = context;
            this.adUnitId = adUnitId;

            if(StringUtils.isEmpty(this.adUnitId) && adKind == 0) {
                this.adUnitId =  "ca-app-pub-3940256099942544/1033173712";
            }
        }

        public void notifyDismissed() {
            if(this.callback != null) {
                this.callback.onAdDismissed();
            }
        }
        public void notifyShown() {
            if(this.callback != null) {
                this.callback.onAdShown();
            }
        }

        public AdLoader showNow() {
            if(interstitial != null) {
                interstitial.show(((Activity)context));
            }
            return this;
        }
        public AdLoader show(AdLoader.AdCallback callback) {
            this.callback = callback;
            if(interstitial != null) {
                interstitial.show(((Activity)context));
            }
            return this;
        }

        public AdLoader load(AdLoadedListener loadedListener) {
            this.loadedListener = loadedListener;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this.context, this.adUnitId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            interstitial = interstitialAd;

                            if(AdLoader.this.loadedListener != null) {
                                AdLoader.this.loadedListener.onLoaded();
                            }
                            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    interstitial = null;
                                    notifyDismissed();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    interstitial = null;
                                    notifyDismissed();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    notifyShown();
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Logger2.debug("광고, onAdFailedToLoad", loadAdError.toString());
                            interstitial = null;
                            notifyDismissed();
                        }
                    });
            return this;
        }

        public AdLoader showWithoutCallback() {
            show(null);
            return this;
        }

        public interface AdCallback {
            void onAdShown();
            void onAdDismissed();
        }
        public interface AdLoadedListener {
            void onLoaded();
        }
    }
}
