/*
 * Wraps one DataType with the call's Status and passes its parcel layout to DataTypeResultCreator.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;

import app.common.api.StatusResult;
import app.common.internal.parcel.BaseParcelable;

/**
 * One DataType with the Status of the call; the layout is in DataTypeResultCreator.
 */
public class DataTypeResult extends BaseParcelable implements StatusResult {
    public static final Parcelable.Creator<DataTypeResult> CREATOR = new DataTypeResultCreator();
    public final int version;
    public final Status status;
    public final DataType type;

    /**
     * Takes status before type, so a creator rebuilding this object must pass them in that order;
     * no argument is checked for null.
     */
    public DataTypeResult(int version, Status status, DataType type) {
        this.version = version;
        this.status = status;
        this.type = type;
    }

    @Override
    public Status getStatus() {
        // Returns the stored Status directly, so a null status given to the constructor comes back
        // as null.
        return status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataTypeResultCreator.writeToParcel(this, parcel, flags);
    }
}
