/*
 * Routes writeToParcel straight to writeToParcelInternal with the same parcel and flags, so a
 * subclass supplies only that method and inherits describeContents.
 */
package app.drive;

import android.os.Parcel;

import app.common.internal.parcel.BaseParcelable;

/**
 * A parcelable event whose subclass writes itself in writeToParcelInternal.
 */
public abstract class ParcelableEventBase extends BaseParcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcelInternal(dest, flags);
    }

    public abstract void writeToParcelInternal(Parcel dest, int flags);
}
