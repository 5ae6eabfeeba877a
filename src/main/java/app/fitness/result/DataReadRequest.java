/*
 * Carries the outcome of a fitness read and exposes its Status through StatusResult. The
 * constructor keeps the data sets, sources and types as given. It builds the bucket list itself by
 * converting each raw bucket against the shared source and type lists. writeToParcel hands the
 * layout to DataReadRequestCreator.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.RawBucket;
import com.google.android.gms.fitness.data.RawDataSet;

import java.util.ArrayList;
import java.util.List;

import app.common.api.StatusResult;
import app.common.internal.parcel.BaseParcelable;
import app.fitness.data.DataSource;

/**
 * The data a read gave back (despite its name, a result, not app.fitness.data.DataReadRequest):
 * data sets in their parcel form, buckets, the bucket type, and the sources and types the raw
 * forms point into. The layout is in DataReadRequestCreator, which turns each Bucket back into a
 * RawBucket; the constructor turns each RawBucket into a Bucket.
 */
public class DataReadRequest extends BaseParcelable implements StatusResult {
    public static final Parcelable.Creator<DataReadRequest> CREATOR = new DataReadRequestCreator();
    public final int version;
    public final Status status;
    public final List<Bucket> buckets;
    public final int bucketType;
    public final List<DataSource> dataSources;
    public final List<DataType> dataTypes;
    /**
     * Kept only in raw form and reached only through getDataSets.
     */
    private final List<RawDataSet> dataSets;

    public DataReadRequest(int version, List<RawDataSet> dataSets, Status status, List<RawBucket> rawBuckets, int bucketType, List<DataSource> dataSources, List<DataType> dataTypes) {
        this.version = version;
        this.dataSets = dataSets;
        this.status = status;
        this.bucketType = bucketType;
        this.dataSources = dataSources;
        this.dataTypes = dataTypes;
        // rawBuckets must not be null, since its size is read first. An empty list gives an empty
        // bucket list, and each Bucket keeps the position of its RawBucket.
        this.buckets = new ArrayList<>(rawBuckets.size());
        for (RawBucket rawBucket : rawBuckets) {
            // Every conversion receives the same dataSources and dataTypes references passed to
            // the constructor, so they must already hold every entry the raw buckets need.
            buckets.add(rawBucket.toBucket(dataSources, dataTypes));
        }
    }

    public List<RawDataSet> getDataSets() {
        return dataSets;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataReadRequestCreator.writeToParcel(this, parcel, flags);
    }
}
