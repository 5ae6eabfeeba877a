/* Stand-in for the Google Play services geometry helper: the reach from a point to a rectangle. */
package com.google.android.gms.internal;

public final class zzblj {
    /** Distance from (x, y) to the farthest corner of the rectangle: the radius of a circle that covers it. */
    public static float zza(float x, float y, float left, float top, float right, float bottom) {
        float dx = Math.max(Math.abs(x - left), Math.abs(x - right));
        float dy = Math.max(Math.abs(y - top), Math.abs(y - bottom));
        return (float) Math.hypot(dx, dy);
    }
}
