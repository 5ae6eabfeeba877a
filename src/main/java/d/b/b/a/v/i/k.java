package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.fitness.data.DataSourceDescriptor;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.internal.zzapf;

import java.util.List;

public class k extends BaseParcelable {
    public static final Parcelable.Creator<k> CREATOR = new n0();
    public final int a;
    public final DataSourceDescriptor b;
    public final List<DataSet> c;
    public final List<DataPoint> d_4;
    public final zzapf e;

    public k(int version, DataSourceDescriptor session, List<DataSet> dataSets, List<DataPoint> dataPoints, IBinder callback) {
        this.a = version;
        this.b = session;
        this.c = dataSets;
        this.d_4 = dataPoints;
        this.e = zzapf.zza.zzcJ(callback);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        n0.a(this, parcel, flags);
    }
}
