package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

import com.google.android.gms.fitness.data.DataType;

public class k1 extends BaseParcelable {
    public static final Parcelable.Creator<k1> CREATOR = new l1();
    public final int a;
    public final IInterface b;
    public final DataType c;
    public final boolean d_4;

    public k1(int version, IBinder callback, DataType dataType, boolean includeZeroTotal) {
        this.a = version;
        this.b = new IInterface() {
            @Override
            public IBinder asBinder() {
                return callback;
            }
        };
        this.c = dataType;
        this.d_4 = includeZeroTotal;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        l1.a(this, parcel, flags);
    }
}
