/*
 * Pairs a status with a list of per-source statistics as a parcelable result that carries a
 * version code. Parcel writing goes through DataStatsResultCreator, and toString gives a short
 * summary of the status and the number of sources.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.Locale;

import app.common.api.StatusResult;
import app.common.internal.parcel.BaseParcelable;

public class DataStatsResult extends BaseParcelable implements StatusResult {
    public static final Parcelable.Creator<DataStatsResult> CREATOR = new DataStatsResultCreator();
    public final List<DataSourceStats> sources;
    public final int versionCode;
    public final com.google.android.gms.common.api.Status status;

    public DataStatsResult(int versionCode, Status status, List<DataSourceStats> sources) {
        this.versionCode = versionCode;
        this.status = status;
        this.sources = sources;
    }

    @Override
    public com.google.android.gms.common.api.Status getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        // A null sources list counts as 0. A result holding three stats formats as the status
        // followed by "3 sources", and the number is formatted with the default locale.
        return String.format(Locale.getDefault(), "DataStatsResult{%s %d sources}", this.status, this.sources == null ? 0 : this.sources.size());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataStatsResultCreator.writeToParcel(this, parcel, flags);
    }
}
