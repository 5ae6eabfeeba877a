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

    public final int versionCode;
    public final DataSource dataSource;
    public final List<DataPoint> dataPoints;
    /** The data sources that the points name. */
    public final List<DataSource> dataSources;
    /** Partial: more data is held than this set gives. */
    public final boolean partial;

    public DataSet(int versionCode, DataSource dataSource, List rawPoints, List<DataSource> dataSources, boolean partial) {
        this.versionCode = versionCode;
        this.dataSource = dataSource;
        this.dataPoints = rawPoints == null ? new ArrayList<DataPoint>() : rawPoints;
        this.dataSources = dataSources == null ? new ArrayList<DataSource>() : dataSources;
        this.partial = partial;
    }

    /** The points as they go into a parcel; the sources they name are added to dataSources. */
    public List<DataPoint> rawPoints(List<DataSource> dataSources) {
        for (DataPoint point : dataPoints) {
            for (DataSource source : new DataSource[]{point.dataSource, point.originalDataSource}) {
                if (source != null && !dataSources.contains(source)) {
                    dataSources.add(source);
                }
            }
        }
        return dataPoints;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataSet && ParcelWriter.equal(dataSource, ((DataSet) o).dataSource)
                && dataPoints.equals(((DataSet) o).dataPoints) && partial == ((DataSet) o).partial;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{dataSource, dataPoints});
    }

    @Override
    public String toString() {
        return "DataSet{" + dataSource + " " + dataPoints + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataSetCreator.writeDataSet(this, parcel, flags);
    }

    /** An empty set for a source. */
    public static DataSet create(DataSource dataSource) {
        // A null source is accepted here, while the library's DataSet.create rejects it. This stub
        // also has no add method, so points can go in only through the dataPoints list.
        return new DataSet(3, dataSource, null, null, false);
    }
}
