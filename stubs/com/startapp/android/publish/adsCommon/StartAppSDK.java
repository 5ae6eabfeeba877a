/* Stand-in for the StartApp ad SDK: initialising does nothing. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * Ignores all its arguments and sets nothing up, unlike the StartApp SDK's init, which
     * registers the app id before ads can be shown.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
