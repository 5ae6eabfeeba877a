/*
 * Serialises a DataTypeReadRequest as tagged fields: a service binder (id 1), lists of data types,
 * objective types and activity types (ids 2 to 4) and a version code (id 1000). createFromParcel
 * reads the fields in any order until the header's end and skips unknown ids. It builds the
 * request only if reading stopped exactly at that end.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import java.util.ArrayList;

public class DataRequestCreator implements Parcelable.Creator {

    public static void write(DataTypeReadRequest dataRequest, Parcel parcel) {
        int i = ParcelWriter.beginObject(parcel);
        // service is dereferenced, so it must be non-null when writing.
        ParcelWriter.writeBinder(parcel, 1, dataRequest.service.asBinder(), false);
        ParcelWriter.writeList(parcel, 2, dataRequest.dataTypes, false);
        ParcelWriter.writeList(parcel, 3, dataRequest.objectiveTypes, false);
        ParcelWriter.writeList(parcel, 4, dataRequest.activityTypes, false);
        ParcelWriter.writeInt(parcel, 1000, dataRequest.versionCode);
        ParcelWriter.finishObject(parcel, i);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int i = ParcelReader.readHeader(parcel);
        int j = 0;
        IBinder iBinder = null;
        // The three lists start empty, so a record without ids 2 to 4 still yields empty lists
        // rather than null.
        ArrayList<Integer> activityTypes = new ArrayList<>();
        ArrayList<Integer> objectiveTypes = new ArrayList<>();
        ArrayList<DataType> dataTypes = new ArrayList<>();
        while (parcel.dataPosition() < i) {
            int k = parcel.readInt();
            switch ((char) k) {
                case 1:
                    iBinder = ParcelReader.readBinder(parcel, k);
                    break;
                case 2:
                    // readList adds into the given list and takes this class's loader for the
                    // elements it reads.
                    ParcelReader.readList(parcel, k, dataTypes, DataRequestCreator.class.getClassLoader());
                    break;
                case 3:
                    ParcelReader.readList(parcel, k, objectiveTypes, DataRequestCreator.class.getClassLoader());
                    break;
                case 4:
                    ParcelReader.readList(parcel, k, activityTypes, DataRequestCreator.class.getClassLoader());
                    break;
                case 1000:
                    j = ParcelReader.readInt(parcel, k);
                    break;
                default:
                    ParcelReader.skipField(parcel, k);
                    break;
            }
        }
        // The loop exits once the position reaches or passes the end. Only an exact match is
        // accepted; anything past it throws ParseException.
        if (parcel.dataPosition() == i) {
            return new DataTypeReadRequest(j, iBinder, dataTypes, objectiveTypes, activityTypes);
        }
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(i);
        throw new ParcelReader.ParseException(sb.toString(), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new DataTypeReadRequest[i];
    }
}
