/*
 * Carries a DataSourceDescriptor session with lists of DataSets and DataPoints and a callback, for
 * sending over a Parcel. n0 serves as CREATOR, and writeToParcel hands the object and flags to
 * n0.write.
 */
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

public class SessionInsertRequest extends BaseParcelable {
    public static final Parcelable.Creator<SessionInsertRequest> CREATOR = new n0();
    public final int version;
    public final DataSourceDescriptor session;
    public final List<DataSet> dataSets;
    public final List<DataPoint> dataPoints;
    public final zzapf callback;

    public SessionInsertRequest(int version, DataSourceDescriptor session, List<DataSet> dataSets, List<DataPoint> dataPoints, IBinder callback) {
        this.version = version;
        this.session = session;
        this.dataSets = dataSets;
        this.dataPoints = dataPoints;
        // The raw callback binder becomes a zzapf through zzapf.zza.zzcJ. The lists are stored by
        // reference, so later changes to them show in this request.
        this.callback = zzapf.zza.zzcJ(callback);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        n0.write(this, parcel, flags);
    }
}
