package d.b.b.a.v.i;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

import com.google.android.gms.internal.zzapf;

public class l0 extends BaseParcelable {
    public static final Parcelable.Creator<l0> CREATOR = new m0();
    public final int a_4;
    public final IInterface b;
    public final PendingIntent c;
    public final zzapf d_4;

    public l0(int version, IBinder listener, PendingIntent pendingIntent, IBinder callback) {
        this.a_4 = version;
        this.b = listener == null ? null : new IInterface() {
            @Override
            public IBinder asBinder() {
                return listener;
            }
        };
        this.c = pendingIntent;
        this.d_4 = zzapf.zza.zzcJ(callback);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        m0.a(this, parcel, flags);
    }
}
