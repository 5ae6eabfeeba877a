/*
 * Pairs a version code with a listener binder for Parcel transport. ListenerRequestCreator is its
 * CREATOR and writer, and the flags argument is dropped.
 */
package fitness.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

/**
 * A request that carries only a listener; its layout is in ListenerRequestCreator.
 */
public class ListenerRequest extends BaseParcelable {
    public static final Parcelable.Creator<ListenerRequest> CREATOR = new ListenerRequestCreator();
    public final int versionCode;
    public final IInterface listener;

    public ListenerRequest(int versionCode, IBinder binder) {
        this.versionCode = versionCode;
        // listener is always a non-null wrapper whose asBinder returns the constructor's binder,
        // which may itself be null.
        this.listener = new IInterface() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ListenerRequestCreator.write(this, parcel);
    }
}
