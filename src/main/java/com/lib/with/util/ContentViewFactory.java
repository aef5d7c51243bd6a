package com.lib.with.util;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ContentViewFactory {

    private ContentViewFactory() {
    }

    // Banner of the given ad unit
    public static ContentHolder create(Activity activity, String adUnitId) {
        return new ContentHolder(activity, adUnitId);
    }

    public static class ContentHolder {
        private AdView view;

        private ContentHolder(Activity activity, String adUnitId) {
            view = new AdView(activity);
            view.setAdSize(AdSize.BANNER);
            view.setAdUnitId(adUnitId);
        }

        public AdView getView() {
            return view;
        }

        public void load() {
            view.loadAd(new AdRequest.Builder().build());
        }

        public void clear() {
            view = null;
        }
    }
}
