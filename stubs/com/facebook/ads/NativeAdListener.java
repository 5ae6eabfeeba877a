/* Stand-in for the Facebook Audience Network native-ad listener. */
package com.facebook.ads;

/**
 * Lacks the library's click, impression and media callbacks.
 */
public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);
}
