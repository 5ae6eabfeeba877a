/* Stand-in for the Google Mobile Ads SDK banner size. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize d_4 = new AdSize();
    public static final AdSize STANDARD = d_4;

    private AdSize() {
    }
}
