/*
 * Carries a list of data types, a list of source types and a flag for database-only sources,
 * together with a zzaon listener. It is written through DataSourcesRequestCreator. One constructor
 * rebuilds the request from parcel fields and turns a raw binder into the listener. The other
 * copies an existing request's filters and attaches a new listener.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.zzaon;

import common.internal.ToStringHelper;
import app.common.internal.parcel.ParcelWriter;
import app.common.internal.parcel.BaseParcelable;

import java.util.List;

public class DataSourcesRequest extends BaseParcelable
{
    public static final Parcelable.Creator<DataSourcesRequest> CREATOR = new DataSourcesRequestCreator();
    public final int versionCode;
    public final List<DataType> dataTypes;
    public final List<Integer> sourceTypes;
    public final boolean includeDbOnlySources;
    public final zzaon listener;

    /**
     * Assigns the three filter fields from request, so both objects share the same list instances.
     * The version code is set to 4 whatever request carried.
     */
    public DataSourcesRequest(DataSourcesRequest request, zzaon listener) {
        super();
        versionCode =4;
        dataTypes = request.dataTypes;
        sourceTypes = request.sourceTypes;
        includeDbOnlySources = request.includeDbOnlySources;
        this.listener = listener;
    }

    public DataSourcesRequest(int versionCode, List<DataType> dataTypes, List<Integer> sourceTypes, boolean includeDbOnlySources, IBinder binder) {
        this.versionCode =versionCode;
        this.dataTypes =dataTypes;
        this.sourceTypes =sourceTypes;
        this.includeDbOnlySources = includeDbOnlySources;
        // The listener comes from binder through zzaon.zza.zzcr, and the binder itself is not
        // stored.
        listener = zzaon.zza.zzcr(binder);
    }

    @Override
    public String toString() {
        final ToStringHelper helper = ParcelWriter.toStringHelper(this);
        helper.add("dataTypes", dataTypes);
        helper.add("sourceTypes", sourceTypes);
        // The flag is added only when it is true, so a false value leaves it out of the text
        // entirely.
        if (includeDbOnlySources) {
            helper.add("includeDbOnlySources", "true");
        }

        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataSourcesRequestCreator.write(this, parcel);
    }
}
