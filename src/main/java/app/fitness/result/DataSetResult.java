/*
 * A parcelable result pairing a Status with a single DataSet. ofDataType builds the DataSet from a
 * DataSource of the given type. The two-argument constructor fixes the version at 1, while the
 * three-argument one keeps the caller's version. equals and hashCode use status and dataSet only,
 * and toString prints the data set under the label dataPoint. Both CREATOR and writeToParcel route
 * through DataSetResultCreator.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.api.StatusResult;
import common.internal.ToStringHelper;
import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import java.util.Arrays;

public class DataSetResult extends BaseParcelable implements StatusResult {

    public static final Parcelable.Creator<DataSetResult> CREATOR = new DataSetResultCreator();
    public final int version;
    public final Status status;
    public final DataSet dataSet;

    /**
     * Builds a result from a data type alone. The DataSource gets the given type and stream type
     * 1, and the two-argument constructor sets version 1.
     */
    public static DataSetResult ofDataType(Status status, DataType dataType) {
        DataSource.Builder dataSourceBuilder = new DataSource.Builder();
        // The builder's fields are assigned directly, and only the type and stream type are set
        // before build().
        dataSourceBuilder.dataType = dataType;
        dataSourceBuilder.streamType = 1;
        // This constructor takes the data set first, the reverse of the three-argument form's
        // (version, status, dataSet) order.
        return new DataSetResult(DataSet.create(dataSourceBuilder.build()), status);
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof DataSetResult)) {
                return false;
            }

            DataSetResult otherDataSetResult = (DataSetResult)other;
            boolean normalized;
            // Version is left out of the comparison, and a null status throws NullPointerException
            // instead of returning false.
            if(this.status.equals(otherDataSetResult.status) && ParcelWriter.equal(this.dataSet, otherDataSetResult.dataSet)) {
                normalized = true;
            } else {
                normalized = false;
            }

            if(!normalized) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal results always get equal
        // hashes.
        return Arrays.hashCode(new Object[]{this.status, this.dataSet});
    }

    public DataSetResult(int version, Status status, DataSet dataSet) {
        this.version = version;
        this.status = status;
        this.dataSet = dataSet;
    }

    public DataSetResult(DataSet dataSet, Status status) {
        this.version = 1;
        this.status = status;
        this.dataSet = dataSet;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        ToStringHelper helper = ParcelWriter.toStringHelper(this);
        helper.add("status", this.status);
        helper.add("dataPoint", this.dataSet);
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataSetResultCreator.writeToParcel(this, parcel, flags);
    }
}
