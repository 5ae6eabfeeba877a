/*
 * Carries a version, a callback binder, a DataType and an includeZeroTotal flag for sending over a
 * Parcel. l1 is the CREATOR, and writeToParcel passes the flags on to l1.write.
 */
package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

import com.google.android.gms.fitness.data.DataType;

public class k1 extends BaseParcelable {
    public static final Parcelable.Creator<k1> CREATOR = new l1();
    public final int version;
    public final IInterface callback;
    public final DataType dataType;
    public final boolean includeZeroTotal;

    public k1(int version, IBinder callback, DataType dataType, boolean includeZeroTotal) {
        this.version = version;
        // callback is always a non-null wrapper whose asBinder returns the given binder, which may
        // itself be null.
        this.callback = new IInterface() {
            @Override
            public IBinder asBinder() {
                return callback;
            }
        };
        this.dataType = dataType;
        this.includeZeroTotal = includeZeroTotal;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        l1.write(this, parcel, flags);
    }
}
