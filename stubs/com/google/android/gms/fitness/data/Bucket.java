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

public final class Bucket extends BaseParcelable {
    public static final Parcelable.Creator<Bucket> CREATOR = new BucketCreator();

    public final int a;
    /** Start and end time. */
    public final long b;
    public final long c;
    /** Session. */
    public final DataSourceDescriptor d_4;
    /** Activity. */
    public final int e;
    public final List<DataSet> f;
    /** Bucket type. */
    public final int g;
    private final boolean serverHasMoreData;

    public Bucket(int versionCode, long startTime, long endTime, DataSourceDescriptor session, int activity,
                  List<DataSet> dataSets, int bucketType, boolean serverHasMoreData) {
        this.a = versionCode;
        this.b = startTime;
        this.c = endTime;
        this.d_4 = session;
        this.e = activity;
        this.f = dataSets;
        this.g = bucketType;
        this.serverHasMoreData = serverHasMoreData;
    }

    /** Whether the server holds more data for this span than the bucket gives. */
    public boolean l() {
        return serverHasMoreData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        BucketCreator.write(this, parcel, flags);
    }
}
