package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK banner size. */
public final class AdSize {
    public static final AdSize d_4 = new AdSize(320, 50);
    public static final AdSize STANDARD = d_4;

    public final int width, height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
