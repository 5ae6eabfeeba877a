/*
 * Carries statistics for one data source as a parcelable with a version code: the source, two
 * timestamps, an active flag and two counters. Its parcel layout is kept in
 * DataSourceStatsCreator.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.fitness.data.DataSource;

public class DataSourceStats extends BaseParcelable {
    public static final Parcelable.Creator<DataSourceStats> CREATOR = new DataSourceStatsCreator();
    public final int versionCode;
    public final DataSource dataSource;
    public final long firstSeenMillis;
    public final boolean isActive;

    public final long lastSeenMillis;
    public final long totalCount;
    public final long errorCount;

    public DataSourceStats(int versionCode, DataSource dataSource, long firstSeenMillis, boolean isActive, long lastSeenMillis, long totalCount, long errorCount) {
        this.versionCode = versionCode;
        this.dataSource = dataSource;
        this.firstSeenMillis = firstSeenMillis;
        this.isActive = isActive;
        this.lastSeenMillis = lastSeenMillis;
        this.totalCount = totalCount;
        this.errorCount = errorCount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The creator writes source as id 1, first seen as 2, active as 3, last seen as 4, the two
        // counts as 5 and 6, and the version as 1000.
        DataSourceStatsCreator.writeToParcel(this, parcel, flags);
    }
}
