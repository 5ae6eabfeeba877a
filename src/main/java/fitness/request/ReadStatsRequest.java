/*
 * Carries a version code, a zzapc callback built from a binder and a list of DataSource values,
 * and is written through ReadStatsRequestCreator.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.fitness.data.DataSource;
import com.google.android.gms.internal.zzapc;

import app.common.internal.parcel.BaseParcelable;

import java.util.List;

public class ReadStatsRequest extends BaseParcelable {
   public static final Parcelable.Creator<ReadStatsRequest> CREATOR = new ReadStatsRequestCreator();
    public final int versionCode;
    public final zzapc callback;
    public final List<DataSource> dataSources;

   public ReadStatsRequest(int version, IBinder binder, List<DataSource> dataSources) {
        this.versionCode =version;
        callback = zzapc.zza.zzcG(binder);
        // The list is stored as given, not copied.
        this.dataSources = dataSources;
    }

    @Override
    public String toString() {
       // Returns a fixed label, so logs show neither the callback nor the data sources.
       return "ReadStatsRequest";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ReadStatsRequestCreator.write(this, parcel);
    }
}
