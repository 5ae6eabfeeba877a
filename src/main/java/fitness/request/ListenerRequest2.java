/*
 * Carries a version code, a listener binder and a list of strings for Parcel transport, with
 * ServiceRequestCreator as CREATOR and writer. writeToParcel drops flags.
 */
package fitness.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

import java.util.List;

/**
 * A listener with a list of names; its layout is in ServiceRequestCreator.
 */
public class ListenerRequest2 extends BaseParcelable {
    public static final Parcelable.Creator<ListenerRequest2> CREATOR = new ServiceRequestCreator();
    public final int versionCode;
    public final IInterface listener;
    public final List<String> names;

    public ListenerRequest2(int versionCode, IBinder listener, List<String> names) {
        this.versionCode = versionCode;
        // Inside this anonymous class, asBinder returns the IBinder parameter named listener,
        // which shadows the field of that name. names is stored by reference.
        this.listener = new IInterface() {
            @Override
            public IBinder asBinder() {
                return listener;
            }
        };
        this.names = names;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ServiceRequestCreator.write(this, parcel);
    }
}
