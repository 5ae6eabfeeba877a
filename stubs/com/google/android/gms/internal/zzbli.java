/* Stand-in for the Google Play services interpolator factories: the material enter and exit curves. */
package com.google.android.gms.internal;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

public final class zzbli {
    /** Fast out, slow in: for what enters. */
    public static TimeInterpolator zzUO() {
        return new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    }

    /** Fast out, linear in: for what leaves. */
    public static TimeInterpolator zzUP() {
        return new PathInterpolator(0.4f, 0f, 1f, 1f);
    }
}
