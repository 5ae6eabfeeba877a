/*
 * Holds a DataSet with a start and end time in milliseconds, a version and a callback for Parcel
 * transport. writeToParcel passes the object, parcel and flags to
 * DataInsertRequestCreator.writeRequest.
 */
package fitness.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

import com.google.android.gms.fitness.data.DataSet;

/**
 * Inserts a DataSet over a time range; its layout is in DataInsertRequestCreator.
 */
public class DataInsertRequest extends BaseParcelable {
    public static final Parcelable.Creator<DataInsertRequest> CREATOR = new DataInsertRequestCreator();
    public final int version;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final DataSet dataSet;
    public final IInterface callback;

    public DataInsertRequest(int version, long startTimeMillis, long endTimeMillis, DataSet dataSet, IBinder callback) {
        this.version = version;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.dataSet = dataSet;
        // Inside this anonymous class, asBinder returns the IBinder parameter named callback,
        // which shadows the IInterface field of the same name. The field itself is never null.
        this.callback = new IInterface() {
            @Override
            public IBinder asBinder() {
                return callback;
            }
        };
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataInsertRequestCreator.writeRequest(this, parcel, flags);
    }
}
