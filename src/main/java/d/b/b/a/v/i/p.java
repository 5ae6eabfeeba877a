package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

import com.google.android.gms.internal.zzaon;

public class p extends BaseParcelable {
    public static final Parcelable.Creator<p> CREATOR = new q();
    public final int version;
    public final zzaon callback;

    /**
     * Unlike n1 and ClaimBleDeviceRequest, no constructor here fixes version 4, so the version is
     * kept as given.
     */
    public p(int version, IBinder callback) {
        this.version = version;
        this.callback = zzaon.zza.zzcr(callback);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        q.write(this, parcel);
    }
}
