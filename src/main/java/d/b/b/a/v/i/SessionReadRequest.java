/*
 * Carries a session name and id, a millisecond time range, lists of data types and data sources,
 * two flags, excluded package names and a callback. It travels over a Parcel through p0, which is
 * its CREATOR. writeToParcel calls p0.write with only the object and the parcel, so flags are
 * dropped.
 */
package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.fitness.data.DataSource;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.zzapf;

import java.util.List;

public class SessionReadRequest extends BaseParcelable {
    public static final Parcelable.Creator<SessionReadRequest> CREATOR = new p0();
    public final int version;
    public final String sessionName;
    public final String sessionId;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final List<DataType> dataTypes;
    public final List<DataSource> dataSources;
    public final boolean includeSessionsFromAllApps;
    public final boolean serverQueriesEnabled;
    public final List<String> excludedPackages;
    public final zzapf callback;

    /**
     * Every argument is stored as given except callback, whose raw binder becomes a zzapf through
     * zzapf.zza.zzcJ. The three lists are kept by reference, not copied.
     */
    public SessionReadRequest(int version, String sessionName, String sessionId, long startTimeMillis, long endTimeMillis,
                              List<DataType> dataTypes, List<DataSource> dataSources, boolean includeSessionsFromAllApps,
                              boolean serverQueriesEnabled, List<String> excludedPackages, IBinder callback) {
        this.version = version;
        this.sessionName = sessionName;
        this.sessionId = sessionId;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.dataTypes = dataTypes;
        this.dataSources = dataSources;
        this.includeSessionsFromAllApps = includeSessionsFromAllApps;
        this.serverQueriesEnabled = serverQueriesEnabled;
        this.excludedPackages = excludedPackages;
        this.callback = zzapf.zza.zzcJ(callback);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        p0.write(this, parcel);
    }
}
