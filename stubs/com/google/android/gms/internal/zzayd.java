/* Stand-in for the Google Play services Nearby response-type payload of an update (flag 16). */
package com.google.android.gms.internal;

public class zzayd {
}
