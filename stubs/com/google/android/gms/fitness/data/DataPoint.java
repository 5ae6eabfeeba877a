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

public final class DataPoint extends BaseParcelable {
    public static final Parcelable.Creator<DataPoint> CREATOR = new DataPointCreator2();

    public final int a;
    /** Data source. */
    public final DataSource b;
    /** Start and end time (nanoseconds). */
    public final long c;
    public final long d_4;
    public final Value[] e;
    /** Original data source. */
    public final DataSource f;
    /** Raw and insertion time stamps (nanoseconds). */
    public final long g;
    public final long h;

    public DataPoint(int versionCode, DataSource dataSource, long startTime, long endTime, Value[] values,
                     DataSource originalDataSource, long rawTimestamp, long timestamp) {
        this.a = versionCode;
        this.b = dataSource;
        this.c = startTime;
        this.d_4 = endTime;
        this.e = values;
        this.f = originalDataSource;
        this.g = rawTimestamp;
        this.h = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataPoint)) {
            return false;
        }
        DataPoint p = (DataPoint) o;
        return ParcelWriter.equal(b, p.b) && c == p.c && d_4 == p.d_4 && Arrays.equals(e, p.e)
                && ParcelWriter.equal(f, p.f) && g == p.g && h == p.h;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{b, c, d_4});
    }

    @Override
    public String toString() {
        return "DataPoint{" + Arrays.toString(e) + "@[" + c + ", " + d_4 + "] " + b + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataPointCreator2.writeDataPoint(this, parcel, flags);
    }
}
