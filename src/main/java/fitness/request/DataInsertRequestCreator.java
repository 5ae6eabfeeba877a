/*
 * Converts DataInsertRequest to and from a parcel. writeRequest writes the start time as field 1,
 * the end time as field 2, the data set as field 3, the callback binder as field 4 and the version
 * as field 1000, between begin and finish. createFromParcel reads fields in any order by the low
 * 16 bits of each header and skips unknown ids. It rebuilds the request from the raw values,
 * passing the callback as an IBinder.
 */
package fitness.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

import com.google.android.gms.fitness.data.DataSet;

public class DataInsertRequestCreator implements Parcelable.Creator {
    public DataInsertRequestCreator() {
    }

    public static void writeRequest(DataInsertRequest request, Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.begin(parcel);
        ParcelWriter.writeLong(parcel, 1, request.startTimeMillis);
        ParcelWriter.writeLong(parcel, 2, request.endTimeMillis);
        ParcelWriter.writeParcelable(parcel, 3, request.dataSet, flags, false);
        IInterface callback = request.callback;
        // The callback is optional, so a null one is written as a null binder instead of being
        // dereferenced.
        ParcelWriter.writeBinder(parcel, 4, callback == null ? null : callback.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, request.version);
        ParcelWriter.finish(parcel, headerPosition);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int start = ParcelReader.readHeader(parcel);
        int version = 0;
        IBinder callback = null;
        DataSet dataSet = null;
        // Both times default to 0 when their fields are absent, and the reader does not check that
        // start precedes end.
        long startTime = 0;
        long endTime = 0;
        while (parcel.dataPosition() < start) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    startTime = ParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    endTime = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    dataSet = ParcelReader.createParcelable(parcel, header, DataSet.CREATOR);
                    break;
                case 4:
                    callback = ParcelReader.readBinder(parcel, header);
                    break;
                case 1000:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        // Reading must stop exactly at the end offset; overrunning it throws ParseException.
        if (parcel.dataPosition() != start) {
            throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", start), parcel);
        } else {
            return new DataInsertRequest(version, startTime, endTime, dataSet, callback);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new DataInsertRequest[size];
    }
}
