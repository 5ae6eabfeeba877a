/* Stand-in for the Google Mobile Ads app-install native ad (an ad service: nothing is loaded here). */
package com.google.android.gms.internal;

public class zzgv {
}
