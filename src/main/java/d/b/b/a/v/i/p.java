package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

import com.google.android.gms.internal.zzaon;

public class p extends BaseParcelable {
    public static final Parcelable.Creator<p> CREATOR = new q();
    public final int a;
    public final zzaon b;

    /**
     * Unlike n1 and o0, this request has no constructor that fixes version 4, so the version is
     * kept as given.
     */
    public p(int version, IBinder callback) {
        this.a = version;
        this.b = zzaon.zza.zzcr(callback);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        q.a(this, parcel);
    }
}
