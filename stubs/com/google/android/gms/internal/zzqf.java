/* Stand-in for the Google Mobile Ads logger: writes a warning with its cause to the Android log. */
package com.google.android.gms.internal;

import android.util.Log;

public final class zzqf {
    public static void zzc(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }
}
