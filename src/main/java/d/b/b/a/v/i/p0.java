/*
 * Converts SessionReadRequest objects to and from tagged parcel fields. These hold a session name
 * and id, a start and end time, lists of DataType and DataSource, two boolean flags, a list of
 * excluded package names, a callback binder and the version. write places each value under a fixed
 * id between beginObjectHeader and finishObjectHeader. createFromParcel loops over headers up to
 * the object end, stores each known id into a local, skips the rest, and passes all eleven values
 * to the SessionReadRequest constructor. The id-to-field mapping in the two methods must stay
 * identical.
 */
package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSource;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;

public class p0 implements Parcelable.Creator {
    public static void write(SessionReadRequest request, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, request.sessionName, false);
        ParcelWriter.writeString(parcel, 2, request.sessionId, false);
        ParcelWriter.writeLong(parcel, 3, request.startTimeMillis);
        ParcelWriter.writeLong(parcel, 4, request.endTimeMillis);
        ParcelWriter.writeTypedList(parcel, 5, request.dataTypes, false);
        ParcelWriter.writeTypedList(parcel, 6, request.dataSources, false);
        ParcelWriter.writeBoolean(parcel, 7, request.includeSessionsFromAllApps);
        // The version (id 1000) goes out between ids 7 and 8; since reading switches on the id,
        // this order has no effect on the result.
        ParcelWriter.writeInt(parcel, 1000, request.version);
        ParcelWriter.writeBoolean(parcel, 8, request.serverQueriesEnabled);
        ParcelWriter.writeStringList(parcel, 9, request.excludedPackages, false);
        // A null callback is sent as a null binder, so the reader leaves callback null.
        ParcelWriter.writeIBinder(parcel, 10, request.callback == null ? null : request.callback.asBinder(), false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Every local keeps its default when its id is missing: null strings and lists, 0 for the
        // times and version, false for the flags.
        IBinder callback = null;
        long endTimeMillis = 0;
        int version = 0;
        boolean includeSessionsFromAllApps = false;
        ArrayList dataTypes = null;
        ArrayList dataSources = null;
        ArrayList<String> excludedPackages = null;
        String sessionName = null;
        String sessionId = null;
        long startTimeMillis = 0;
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean serverQueriesEnabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    // Example: a header whose low 16 bits are 1 fills sessionName and one with 2
                    // fills sessionId; swapping these ids on only one side would swap the two
                    // strings.
                    sessionName = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    sessionId = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    startTimeMillis = ParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    endTimeMillis = ParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    dataTypes = ParcelReader.createTypedList(parcel, header, DataType.CREATOR);
                    break;
                case 6:
                    dataSources = ParcelReader.createTypedList(parcel, header, DataSource.CREATOR);
                    break;
                case 7:
                    includeSessionsFromAllApps = ParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    serverQueriesEnabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    // Field 9 is a plain list of strings, read with createStringList rather than a
                    // typed creator.
                    excludedPackages = ParcelReader.createStringList(parcel, header);
                    break;
                case 10:
                    callback = ParcelReader.readIBinder(parcel, header);
                    break;
                case 1000:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Ids outside 1 to 10 and 1000 are skipped, so unknown fields don't abort the
                    // read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Reaching exactly end returns the request; a position past end means a read overran the
        // object, and a ParseException is thrown.
        if (parcel.dataPosition() == end) {
            return new SessionReadRequest(version, sessionName, sessionId, startTimeMillis, endTimeMillis, dataTypes, dataSources, includeSessionsFromAllApps, serverQueriesEnabled, excludedPackages, callback);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new SessionReadRequest[size];
    }
}
