/*
 * Stand-in for the Google Play services SafeParcelable interface (the library version this code was
 * written against is not served): a Parcelable written in the safe-parcel format of
 * app.common.internal.parcel.ParcelWriter.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
}
