/*
 * Pairs a version code with a callback binder for sending over a Parcel. CallbackRequestCreator is
 * both its CREATOR and its writer.
 */
package fitness.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

/**
 * A request that carries only a callback; its layout is in CallbackRequestCreator.
 */
public class CallbackRequest extends BaseParcelable {
    public static final Parcelable.Creator<CallbackRequest> CREATOR = new CallbackRequestCreator();
    public final int versionCode;
    public final IInterface callback;

    public CallbackRequest(int versionCode, IBinder binder) {
        this.versionCode = versionCode;
        // callback is always a non-null wrapper, and its asBinder returns the constructor's
        // binder, which may be null. Calls on callback need no null check, but the binder they
        // return might be null.
        this.callback = new IInterface() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        CallbackRequestCreator.write(this, parcel);
    }
}
