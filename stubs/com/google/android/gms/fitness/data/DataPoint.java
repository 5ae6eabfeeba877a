/*
 * Stand-in for the Google Play services fitness DataPoint (the library version this code was written
 * against is not served): values of a data source over a time span, parcelled by the project's
 * DataPointCreator2.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataPointCreator2;
import app.fitness.data.DataSource;
import app.fitness.data.Value;

import java.util.Arrays;

/**
 * This stub is built through its public constructor and read through public fields. The library's
 * DataPoint is made through DataPoint.create or a builder and read through getters such as
 * getValue and getTimestamp, none of which this stub has.
 */
public final class DataPoint extends BaseParcelable {
    public static final Parcelable.Creator<DataPoint> CREATOR = new DataPointCreator2();

    public final int versionCode;
    public final DataSource dataSource;
    /** Start and end time (nanoseconds). */
    public final long startTime;
    public final long endTime;
    public final Value[] values;
    public final DataSource originalDataSource;
    /** Raw and insertion time stamps (nanoseconds). */
    public final long rawTimestamp;
    public final long timestamp;

    public DataPoint(int versionCode, DataSource dataSource, long startTime, long endTime, Value[] values,
                     DataSource originalDataSource, long rawTimestamp, long timestamp) {
        this.versionCode = versionCode;
        this.dataSource = dataSource;
        this.startTime = startTime;
        this.endTime = endTime;
        this.values = values;
        this.originalDataSource = originalDataSource;
        this.rawTimestamp = rawTimestamp;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataPoint)) {
            return false;
        }
        DataPoint p = (DataPoint) o;
        return ParcelWriter.equal(dataSource, p.dataSource) && startTime == p.startTime && endTime == p.endTime
                && Arrays.equals(values, p.values) && ParcelWriter.equal(originalDataSource, p.originalDataSource)
                && rawTimestamp == p.rawTimestamp && timestamp == p.timestamp;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{dataSource, startTime, endTime});
    }

    @Override
    public String toString() {
        return "DataPoint{" + Arrays.toString(values) + "@[" + startTime + ", " + endTime + "] " + dataSource + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataPointCreator2.writeDataPoint(this, parcel, flags);
    }
}
