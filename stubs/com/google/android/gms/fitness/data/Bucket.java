/*
 * Stand-in for the Google Play services fitness Bucket (the library version this code was written
 * against is not served): the data sets of one time span, parcelled by the project's BucketCreator.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.fitness.data.BucketCreator;
import app.fitness.data.DataSourceDescriptor;

import java.util.List;

/**
 * Times are public fields taken as they are. The library's Bucket gives them through getStartTime
 * and getEndTime, which take a TimeUnit.
 */
public final class Bucket extends BaseParcelable {
    public static final Parcelable.Creator<Bucket> CREATOR = new BucketCreator();

    public final int versionCode;
    public final long startTime;
    public final long endTime;
    public final DataSourceDescriptor session;
    public final int activity;
    public final List<DataSet> dataSets;
    public final int bucketType;
    private final boolean serverHasMoreData;

    public Bucket(int versionCode, long startTime, long endTime, DataSourceDescriptor session, int activity,
                  List<DataSet> dataSets, int bucketType, boolean serverHasMoreData) {
        this.versionCode = versionCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.session = session;
        this.activity = activity;
        this.dataSets = dataSets;
        this.bucketType = bucketType;
        this.serverHasMoreData = serverHasMoreData;
    }

    /** Whether the server holds more data for this span than the bucket gives. */
    public boolean serverHasMoreData() {
        return serverHasMoreData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        BucketCreator.write(this, parcel, flags);
    }
}
