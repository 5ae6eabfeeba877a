package com.facebook.ads;

/** Stand-in for the Facebook Audience Network native-ad listener. */
public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);
}
