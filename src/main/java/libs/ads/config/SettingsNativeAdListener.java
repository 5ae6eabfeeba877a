/*
 * Listens for the settings screen's native ad and hands it to the activity to bind once it has
 * loaded.
 */
package libs.ads.config;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.norlafen.lockapps.Applock_SettingsActivity;

/** The settings screen's native ad: a loaded ad is bound into the screen; an error leaves it out. */
public class SettingsNativeAdListener implements NativeAdListener {
    private final Applock_SettingsActivity activity;

    public SettingsNativeAdListener(Applock_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad the activity currently holds is bound; this identity check ignores a load
        // callback for any other Ad object.
        if (ad == activity.nativeAd) activity.bindNativeAd(activity.nativeAd);
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }
}
