/* Stand-in for the StartApp ad SDK: no ad is ever shown. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    /**
     * Does nothing, so no ad ever appears, unlike the StartApp SDK, whose showAd displays an ad.
     */
    public static void showAd(Context context) {
    }
}
