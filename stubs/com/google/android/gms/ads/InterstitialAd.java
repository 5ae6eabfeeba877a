/* Stand-in for the Google Mobile Ads SDK interstitial: it never reports loaded and shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public final Core a = new Core();

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return a.loaded;
    }

    /** The ad itself, reached through the field a as the callers do. */
    public static class Core {
        boolean loaded;

        public void setAdUnitId(String adUnitId) {
        }

        public void zza(AdRequest.Data request) {
        }

        public void show() {
        }
    }
}
