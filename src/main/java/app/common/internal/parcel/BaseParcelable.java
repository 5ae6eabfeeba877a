/*
 * Gives every safe-parcel subclass its describeContents answer, so each subclass only implements
 * writeToParcel.
 */
package app.common.internal.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Base of the safe-parcel classes: they write themselves, and hold no file descriptors. */
public abstract class BaseParcelable implements SafeParcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
