/*
 * Carries a version code, a string and a callback binder for Parcel transport.
 * NamedCallbackRequestCreator is the CREATOR, and writeToParcel hands it the object and parcel
 * without flags.
 */
package fitness.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

/**
 * A name with a callback, under ids 2 and 3 (NamedCallbackRequestCreator).
 */
public class NamedCallbackRequest extends BaseParcelable {
    public static final Parcelable.Creator<NamedCallbackRequest> CREATOR = new NamedCallbackRequestCreator();
    public final int versionCode;
    public final String name;
    public final IInterface callback;

    public NamedCallbackRequest(int versionCode, String name, IBinder binder) {
        this.versionCode = versionCode;
        this.name = name;
        // callback is always a non-null wrapper, and its asBinder returns the given binder
        // unchanged, null included.
        this.callback = new IInterface() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        NamedCallbackRequestCreator.write(this, parcel);
    }
}
