package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK interstitial: it never reports loaded and shows nothing. */
public class InterstitialAd {
    public final Core a = new Core();
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return a.loaded;
    }

    /** The ad itself, reached through the field a as the callers do. */
    public static class Core {
        String adUnitId;
        boolean loaded;

        public void setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public void zza(AdRequest.Data request) {
        }

        public void show() {
        }
    }
}
