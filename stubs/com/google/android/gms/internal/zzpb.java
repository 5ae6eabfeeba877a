/* Stand-in for the Google Mobile Ads holder of a loaded custom-template native ad. */
package com.google.android.gms.internal;

public class zzpb {
    public final zzgx zzWi;

    public zzpb(zzgx ad) {
        this.zzWi = ad;
    }
}
