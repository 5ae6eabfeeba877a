/*
 * Carries a version, a listener binder, a PendingIntent and a callback over a Parcel. m0 is the
 * CREATOR, and writeToParcel passes flags on to m0.write.
 */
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
    public final int version;
    public final IInterface listener;
    public final PendingIntent pendingIntent;
    public final zzapf callback;

    public l0(int version, IBinder listener, PendingIntent pendingIntent, IBinder callback) {
        this.version = version;
        // Unlike callback, a null listener stays null instead of being wrapped, so code reading
        // listener must check for null. A non-null one is wrapped so that asBinder returns it.
        this.listener = listener == null ? null : new IInterface() {
            @Override
            public IBinder asBinder() {
                return listener;
            }
        };
        this.pendingIntent = pendingIntent;
        this.callback = zzapf.zza.zzcJ(callback);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        m0.write(this, parcel, flags);
    }
}
