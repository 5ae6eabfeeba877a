/*
 * Static, mutable ad switches and unit ids, read by Splace_Activity when it builds its ad
 * placements.
 */
package com.appsupport.common;

/** The ad settings: whether ads are shown and the ad unit ids every screen uses. */
public class AdConfig {
    public static boolean adsEnabled = true;
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
}
