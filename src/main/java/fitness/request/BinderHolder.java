/*
 * Pairs a version code with a binder for sending over a Parcel. BinderHolderCreator serves as
 * CREATOR and does the writing.
 */
package fitness.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

/**
 * Holds one callback binder, under id 1 with the version under id 1000 (BinderHolderCreator).
 */
public class BinderHolder extends BaseParcelable {
    public static final Parcelable.Creator<BinderHolder> CREATOR = new BinderHolderCreator();
    public final int versionCode;
    public final IInterface binder;

    public BinderHolder(int versionCode, IBinder binder) {
        this.versionCode = versionCode;
        // binder is always a non-null wrapper. Inside it, asBinder sees the constructor parameter,
        // not the field, and returns it unchanged, even when it is null.
        this.binder = new IInterface() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        BinderHolderCreator.write(this, parcel);
    }
}
