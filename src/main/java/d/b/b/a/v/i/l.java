package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.fitness.data.DataSource;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.zzapf;

import java.util.List;

public class l extends BaseParcelable {
    public static final Parcelable.Creator<l> CREATOR = new p0();
    public final int version;
    public final String b;
    public final String c;
    public final long d_4;
    public final long e;
    public final List<DataType> dataTypes;
    public final List<DataSource> dataSources;
    public final boolean h;
    public final boolean i;
    public final List<String> j;
    public final zzapf callback;

    public l(int version, String b, String c, long d, long e, List<DataType> dataTypes, List<DataSource> dataSources,
             boolean h, boolean i, List<String> j, IBinder callback) {
        this.version = version;
        this.b = b;
        this.c = c;
        this.d_4 = d;
        this.e = e;
        this.dataTypes = dataTypes;
        this.dataSources = dataSources;
        this.h = h;
        this.i = i;
        this.j = j;
        this.callback = zzapf.zza.zzcJ(callback);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        p0.write(this, parcel);
    }
}
