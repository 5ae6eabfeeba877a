/*
 * A parcelable request holding a scan listener and a status listener, written through
 * ServiceRequestCreator2 with a version.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

import com.google.android.gms.internal.zzapf;

public class ServiceRequest extends BaseParcelable {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator2();
    public final int version;
    public final BleScanCallback listener;
    public final zzapf statusListener;

    public ServiceRequest(int version, IBinder listener, IBinder statusListener) {
        this.version = version;
        // Raw binders, such as those read from a parcel, are wrapped into interfaces here.
        this.listener = BleScanCallback.Stub.asInterface(listener);
        this.statusListener = zzapf.zza.zzcJ(statusListener);
    }

    public ServiceRequest(ListenerKey key, zzapf statusListener) {
        // Looks the listener up by key in the registry singleton, and this constructor fixes the
        // version at 3.
        this.listener = ListenerAdapter.ListenerRegistry.instance.getListener(key);
        version = 3;
        this.statusListener = statusListener;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel flags are not passed on to the writer.
        ServiceRequestCreator2.writeRequest(this, parcel);
    }
}
