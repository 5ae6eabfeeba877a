/*
 * Holds a version code, a service binder, a list of DataTypes and two integer lists for Parcel
 * transport. DataRequestCreator is both its CREATOR and its writer, and writeToParcel drops the
 * flags argument.
 */
package fitness.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

import com.google.android.gms.fitness.data.DataType;

import java.util.List;

/**
 * Data types with objective and activity types, and the service binder; its layout is in
 * DataRequestCreator.
 */
public class DataTypeReadRequest extends BaseParcelable {
    public static final Parcelable.Creator<DataTypeReadRequest> CREATOR = new DataRequestCreator();
    public final int versionCode;
    public final IInterface service;
    public final List<DataType> dataTypes;
    public final List<Integer> objectiveTypes;
    public final List<Integer> activityTypes;

    public DataTypeReadRequest(int versionCode, IBinder service, List<DataType> dataTypes, List<Integer> objectiveTypes, List<Integer> activityTypes) {
        this.versionCode = versionCode;
        // service is always a non-null wrapper. Its asBinder returns the IBinder parameter, which
        // shadows the field of the same name here, so the raw binder comes back, possibly null.
        this.service = new IInterface() {
            @Override
            public IBinder asBinder() {
                return service;
            }
        };
        // The three lists are stored by reference, not copied.
        this.dataTypes = dataTypes;
        this.objectiveTypes = objectiveTypes;
        this.activityTypes = activityTypes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataRequestCreator.write(this, parcel);
    }
}
