/*
 * Carries a millisecond time range, lists of data sources, data types and sessions, two delete-all
 * flags and a callback, for sending over a Parcel. CREATOR is an m1 instance, and writeToParcel
 * hands the object to m1.write.
 */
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

public class DataDeleteRequest extends BaseParcelable {
    public static final Parcelable.Creator<DataDeleteRequest> CREATOR = new m1();
    public final int version;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final List<DataSource> dataSources;
    public final List<DataType> dataTypes;
    public final List<DataSourceDescriptor> sessions;
    public final boolean deleteAllData;
    public final boolean deleteAllSessions;
    public final zzapf callback;

    public DataDeleteRequest(int version, long startTimeMillis, long endTimeMillis, List<DataSource> dataSources, List<DataType> dataTypes,
               List<DataSourceDescriptor> sessions, boolean deleteAllData, boolean deleteAllSessions, IBinder callback) {
        this.version = version;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.dataSources = dataSources;
        this.dataTypes = dataTypes;
        this.sessions = sessions;
        this.deleteAllData = deleteAllData;
        this.deleteAllSessions = deleteAllSessions;
        // The raw callback binder becomes a zzapf through zzapf.zza.zzcJ. The other arguments,
        // lists included, are stored as given, without copies.
        this.callback = zzapf.zza.zzcJ(callback);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags are not passed on, because m1.write takes only the object and the parcel.
        m1.write(this, parcel);
    }
}
