/*
 * Converts DataTypesRequest to and from a parcel. writeRequest writes the data types as field 1,
 * the listener binder as field 2, timeoutSecs as field 3, the optional status callback binder as
 * field 4 and the version as field 1000. createFromParcel walks fields up to the end offset by the
 * low 16 bits of each header and skips unknown ids. It passes the list, the raw binders and the
 * timeout to the DataTypesRequest constructor.
 */
package fitness.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;

public class DataSourceRequestCreator implements Parcelable.Creator {
    public DataSourceRequestCreator() {
    }

    public static void writeRequest(DataTypesRequest request, Parcel parcel) {
        int headerPosition = ParcelWriter.begin(parcel);
        // The list is wrapped before writing, so a null dataTypes throws NullPointerException
        // here.
        ParcelWriter.writeTypedList(parcel, 1, Collections.unmodifiableList(request.dataTypes), false);
        // The listener is required because it is dereferenced without a null check, while the
        // status callback below may be null.
        ParcelWriter.writeBinder(parcel, 2, request.listener.asBinder(), false);
        ParcelWriter.writeInt(parcel, 3, request.timeoutSecs);
        IInterface callback = request.statusCallback;
        ParcelWriter.writeBinder(parcel, 4, callback == null ? null : callback.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, request.version);
        ParcelWriter.finish(parcel, headerPosition);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int start = ParcelReader.readHeader(parcel);
        int version = 0;
        IBinder listener = null;
        // A missing timeout field leaves timeoutSecs at 0, and a missing type list leaves
        // dataTypes null.
        int timeoutSecs = 0;
        IBinder statusCallback = null;
        ArrayList dataTypes = null;
        while (parcel.dataPosition() < start) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    dataTypes = ParcelReader.createTypedList(parcel, header, DataType.CREATOR);
                    break;
                case 2:
                    listener = ParcelReader.readBinder(parcel, header);
                    break;
                case 3:
                    timeoutSecs = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    statusCallback = ParcelReader.readBinder(parcel, header);
                    break;
                case 1000:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        // Any position other than the end offset means a field ran past it, so ParseException is
        // thrown.
        if (parcel.dataPosition() != start) {
            throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", start), parcel);
        } else {
            return new DataTypesRequest(version, dataTypes, listener, timeoutSecs, statusCallback);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new DataTypesRequest[size];
    }
}
