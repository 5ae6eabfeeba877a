/* Stand-in for the Google Mobile Ads SDK listener: no ad ever loads, so nothing calls these. */
package com.google.android.gms.ads;

/**
 * Lacks the library's failure, open and click callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
