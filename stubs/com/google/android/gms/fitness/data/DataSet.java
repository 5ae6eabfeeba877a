/*
 * Stand-in for the Google Play services fitness DataSet (the library version this code was written
 * against is not served): the data points of one data source, parcelled by the project's
 * DataSetCreator.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSetCreator;
import app.fitness.data.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DataSet extends BaseParcelable {
    public static final Parcelable.Creator<DataSet> CREATOR = new DataSetCreator();

    public final int a;
    /** Data source. */
    public final DataSource b;
    /** Data points. */
    public final List<DataPoint> c;
    /** The data sources that the points name. */
    public final List<DataSource> d_4;
    /** Partial: more data is held than this set gives. */
    public final boolean e;

    public DataSet(int versionCode, DataSource dataSource, List rawPoints, List<DataSource> dataSources, boolean partial) {
        this.a = versionCode;
        this.b = dataSource;
        this.c = rawPoints == null ? new ArrayList<DataPoint>() : rawPoints;
        this.d_4 = dataSources == null ? new ArrayList<DataSource>() : dataSources;
        this.e = partial;
    }

    /** The points as they go into a parcel; the sources they name are added to dataSources. */
    public List<DataPoint> a(List<DataSource> dataSources) {
        for (DataPoint point : c) {
            for (DataSource source : new DataSource[]{point.dataSource, point.originalDataSource}) {
                if (source != null && !dataSources.contains(source)) {
                    dataSources.add(source);
                }
            }
        }
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataSet && ParcelWriter.equal(b, ((DataSet) o).b) && c.equals(((DataSet) o).c) && e == ((DataSet) o).e;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{b, c});
    }

    @Override
    public String toString() {
        return "DataSet{" + b + " " + c + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataSetCreator.writeDataSet(this, parcel, flags);
    }

    /** An empty set for a source. */
    public static DataSet a(DataSource dataSource) {
        return new DataSet(3, dataSource, null, null, false);
    }
}
