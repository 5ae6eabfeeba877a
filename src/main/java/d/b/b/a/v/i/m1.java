/*
 * Writes and reads DataDeleteRequest objects as tagged parcel fields covering a time range, three
 * typed lists, two delete-all flags, a callback binder and the version. write places each value
 * under a fixed id. createFromParcel loops over headers until the object end, assigns each
 * recognised id to its local, and passes all nine values to the DataDeleteRequest constructor. The
 * ids used by both methods must stay in step, since a mismatched id would land in the wrong field
 * or be skipped.
 */
package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSource;
import app.fitness.data.DataSourceDescriptor;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;

public class m1 implements Parcelable.Creator {
    public static void write(DataDeleteRequest request, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeLong(parcel, 1, request.startTimeMillis);
        ParcelWriter.writeLong(parcel, 2, request.endTimeMillis);
        ParcelWriter.writeTypedList(parcel, 3, request.dataSources, false);
        ParcelWriter.writeTypedList(parcel, 4, request.dataTypes, false);
        ParcelWriter.writeTypedList(parcel, 5, request.sessions, false);
        ParcelWriter.writeBoolean(parcel, 6, request.deleteAllData);
        ParcelWriter.writeBoolean(parcel, 7, request.deleteAllSessions);
        // The version (id 1000) is written before the callback (id 8); the reader does not depend
        // on this order because it switches on each header's id.
        ParcelWriter.writeInt(parcel, 1000, request.version);
        // A null callback becomes a null binder rather than a call on null.
        ParcelWriter.writeIBinder(parcel, 8, request.callback == null ? null : request.callback.asBinder(), false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        int version = 0;
        // Lists stay null, not empty, when their ids are absent from the parcel, so the
        // constructor may receive null for any of the three lists.
        ArrayList sessions = null;
        boolean deleteAllData = false;
        int end = ParcelReader.validateObjectHeader(source);
        IBinder callback = null;
        boolean deleteAllSessions = false;
        ArrayList dataTypes = null;
        ArrayList dataSources = null;
        long startTimeMillis = 0;
        long endTimeMillis = 0;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                // Example: a header whose low 16 bits are 2 stores into endTimeMillis, and one
                // whose low 16 bits are 1000 (0x03E8) stores the version.
                case 1:
                    startTimeMillis = ParcelReader.readLong(source, header);
                    break;
                case 2:
                    endTimeMillis = ParcelReader.readLong(source, header);
                    break;
                case 3:
                    dataSources = ParcelReader.createTypedList(source, header, DataSource.CREATOR);
                    break;
                case 4:
                    dataTypes = ParcelReader.createTypedList(source, header, DataType.CREATOR);
                    break;
                case 5:
                    // Id 5 is read with DataSourceDescriptor.CREATOR, so the elements written from
                    // request.sessions must be DataSourceDescriptor parcelables for the read to
                    // match.
                    sessions = ParcelReader.createTypedList(source, header, DataSourceDescriptor.CREATOR);
                    break;
                case 6:
                    deleteAllData = ParcelReader.readBoolean(source, header);
                    break;
                case 7:
                    deleteAllSessions = ParcelReader.readBoolean(source, header);
                    break;
                case 8:
                    callback = ParcelReader.readIBinder(source, header);
                    break;
                case 1000:
                    version = ParcelReader.readInt(source, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // Equality with end confirms no read went beyond the object; otherwise a ParseException
        // reports the end offset.
        if (source.dataPosition() == end) {
            return new DataDeleteRequest(version, startTimeMillis, endTimeMillis, dataSources, dataTypes, sessions, deleteAllData, deleteAllSessions, callback);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, source);
    }

    @Override
    public Object[] newArray(int size) {
        return new DataDeleteRequest[size];
    }
}
