/*
 * Writes a Parcelable into a pooled Parcel, rewinds to the start and reads it back with the given
 * Creator, recycling the Parcel whether or not reading succeeds.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

/** Test helper: writes a Parcelable and reads it back with a creator. */
public final class Parcels {
    private Parcels() {
    }

    public static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
