/* Stand-in for the Google Play services precondition: a null check that returns its argument. */
package com.google.android.gms.internal;

public final class zzbln {
    public static <T> T zzw(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
