/*
 * Stand-in for the Google Play services fitness RawBucket (the library version this code was written
 * against is not served): the parcel form of a Bucket, its data sets as RawDataSets that name their
 * sources in a list of sources that travels beside it.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.fitness.data.DataSource;
import app.fitness.data.DataSourceDescriptor;

import java.util.ArrayList;
import java.util.List;

public final class RawBucket extends BaseParcelable {
    public static final Parcelable.Creator<RawBucket> CREATOR = new Parcelable.Creator<RawBucket>() {
        @Override
        public RawBucket createFromParcel(Parcel parcel) {
            return new RawBucket(parcel.readLong(), parcel.readLong(), parcel.readTypedObject(DataSourceDescriptor.CREATOR),
                    parcel.readInt(), parcel.createTypedArrayList(RawDataSet.CREATOR), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public RawBucket[] newArray(int size) {
            return new RawBucket[size];
        }
    };

    public final long startTime;
    public final long endTime;
    public final DataSourceDescriptor session;
    public final int activity;
    public final List<RawDataSet> dataSets;
    public final int bucketType;
    public final boolean serverHasMoreData;

    private RawBucket(long startTime, long endTime, DataSourceDescriptor session, int activity,
                      List<RawDataSet> dataSets, int bucketType, boolean serverHasMoreData) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.session = session;
        this.activity = activity;
        this.dataSets = dataSets;
        this.bucketType = bucketType;
        this.serverHasMoreData = serverHasMoreData;
    }

    /** The sources of the bucket's data sets are looked up in (and, when new, added to) dataSources. */
    public RawBucket(Bucket bucket, List<DataSource> dataSources, List<DataType> dataTypes) {
        this(bucket.startTime, bucket.endTime, bucket.session, bucket.activity, new ArrayList<RawDataSet>(), bucket.bucketType,
                bucket.serverHasMoreData());
        for (DataSet dataSet : bucket.dataSets) {
            dataSets.add(new RawDataSet(dataSet, dataSources));
        }
    }

    public Bucket toBucket(List<DataSource> dataSources, List<DataType> dataTypes) {
        List<DataSet> sets = new ArrayList<>(dataSets.size());
        for (RawDataSet dataSet : dataSets) {
            sets.add(dataSet.toDataSet(dataSources));
        }
        return new Bucket(1, startTime, endTime, session, activity, sets, bucketType, serverHasMoreData);
    }

    /**
     * The fields are written bare and in this fixed order, which createFromParcel reads back in
     * the same order. The library's RawBucket writes them in the safe-parcel format with a header.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
        parcel.writeTypedObject(session, flags);
        parcel.writeInt(activity);
        parcel.writeTypedList(dataSets);
        parcel.writeInt(bucketType);
        parcel.writeInt(serverHasMoreData ? 1 : 0);
    }
}
