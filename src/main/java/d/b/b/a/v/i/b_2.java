package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.fitness.data.DataSource;
import app.fitness.data.DataSourceDescriptor;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.zzapf;

import java.util.List;

public class b_2 extends BaseParcelable {
    public static final Parcelable.Creator<b_2> CREATOR = new m1();
    public final int a;
    public final long b;
    public final long c;
    public final List<DataSource> d_4;
    public final List<DataType> e;
    public final List<DataSourceDescriptor> f;
    public final boolean g;
    public final boolean h;
    public final zzapf i;

    public b_2(int version, long startTimeMillis, long endTimeMillis, List<DataSource> dataSources, List<DataType> dataTypes,
               List<DataSourceDescriptor> sessions, boolean g, boolean h, IBinder callback) {
        this.a = version;
        this.b = startTimeMillis;
        this.c = endTimeMillis;
        this.d_4 = dataSources;
        this.e = dataTypes;
        this.f = sessions;
        this.g = g;
        this.h = h;
        this.i = zzapf.zza.zzcJ(callback);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        m1.a(this, parcel);
    }
}
