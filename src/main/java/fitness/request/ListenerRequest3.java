/*
 * Parcelable wrapper around a zzapt callback and a version code, written and read through
 * BinderRequestCreator2. The binder constructor serves parcel reads; the callback constructor
 * builds new requests at version 2.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzapt;

import app.common.internal.parcel.BaseParcelable;

public class ListenerRequest3 extends BaseParcelable {
    public static final Parcelable.Creator<ListenerRequest3> CREATOR = new BinderRequestCreator2();
    public final zzapt callback;
    public final int versionCode;

    public ListenerRequest3(int versionCode, IBinder binder) {
        this.versionCode = versionCode;
        this.callback = zzapt.zza.zzcM(binder);
    }

    public ListenerRequest3(zzapt callback) {
        this.versionCode = 2;
        this.callback = callback;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        BinderRequestCreator2.writeRequest(this, parcel);
    }
}
