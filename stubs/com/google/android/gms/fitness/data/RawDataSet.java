/*
 * Stand-in for the Google Play services fitness RawDataSet (the library version this code was written
 * against is not served): the parcel form of a DataSet, naming its data source by its index in a list
 * of sources that travels beside it.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.fitness.data.DataSource;

import java.util.List;

public final class RawDataSet extends BaseParcelable {
    public static final Parcelable.Creator<RawDataSet> CREATOR = new Parcelable.Creator<RawDataSet>() {
        @Override
        public RawDataSet createFromParcel(Parcel parcel) {
            return new RawDataSet(parcel.readInt(), parcel.createTypedArrayList(DataPoint.CREATOR), parcel.readInt() != 0);
        }

        @Override
        public RawDataSet[] newArray(int size) {
            return new RawDataSet[size];
        }
    };

    public final int sourceIndex;
    public final List<DataPoint> points;
    public final boolean partial;

    private RawDataSet(int sourceIndex, List<DataPoint> points, boolean partial) {
        this.sourceIndex = sourceIndex;
        this.points = points;
        this.partial = partial;
    }

    /** The source is looked up in (and, when new, added to) dataSources. */
    public RawDataSet(DataSet dataSet, List<DataSource> dataSources) {
        this(indexOf(dataSet.dataSource, dataSources), dataSet.dataPoints, dataSet.partial);
    }

    private static int indexOf(DataSource source, List<DataSource> dataSources) {
        if (!dataSources.contains(source)) {
            dataSources.add(source);
        }
        return dataSources.indexOf(source);
    }

    public DataSet toDataSet(List<DataSource> dataSources) {
        return new DataSet(1, dataSources.get(sourceIndex), points, dataSources, partial);
    }

    /**
     * The source index, points and flag are written bare, with the points as whole DataPoints. The
     * library's RawDataSet uses the safe-parcel format and RawDataPoints.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(sourceIndex);
        parcel.writeTypedList(points);
        parcel.writeInt(partial ? 1 : 0);
    }
}
