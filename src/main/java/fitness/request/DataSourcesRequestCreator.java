/*
 * Moves a DataSourcesRequest into and out of a Parcel. write frames the request with an object
 * header and emits each field under its id. createFromParcel reads field headers until the frame's
 * end and keeps the last value seen for each known id. It constructs the request only once the
 * position lands exactly on the end.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;

/**
 * Creator for DataSourcesRequest: data types 1, source types 2, includeDbOnlySources 3, the
 * listener binder 4 and the version 1000.
 */
public class DataSourcesRequestCreator implements Parcelable.Creator<DataSourcesRequest> {

    public static void write(DataSourcesRequest request, Parcel parcel) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeTypedList(parcel, 1, request.dataTypes, false);
        // sourceTypes goes out as a plain list rather than a typed list. It is read back through
        // readList with this class's class loader.
        ParcelWriter.writeList(parcel, 2, request.sourceTypes, false);
        ParcelWriter.writeBoolean(parcel, 3, request.includeDbOnlySources);
        // A null listener goes out as a null binder.
        ParcelWriter.writeIBinder(parcel, 4, request.listener == null ? null : request.listener.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, request.versionCode);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Override
    public DataSourcesRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        // Absent fields keep these defaults: null lists, includeDbOnlySources false, a null binder
        // and versionCode 0.
        ArrayList<DataType> dataTypes = null;
        ArrayList<Integer> sourceTypes = null;
        boolean includeDbOnlySources = false;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id, and a repeated id overwrites the
            // earlier value.
            switch (65535 & header) {
                case 1:
                    dataTypes = ParcelReader.createTypedList(parcel, header, DataType.CREATOR);
                    break;
                case 2:
                    // A fresh list is made for each id 2 field, and readList fills it in place.
                    sourceTypes = new ArrayList<>();
                    ParcelReader.readList(parcel, header, sourceTypes, DataSourcesRequestCreator.class.getClassLoader());
                    break;
                case 3:
                    includeDbOnlySources = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    binder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Ids not handled above go to skipUnknownField, so the loop can move on to the
                    // next header.
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Stopping past end means the last field overran the frame, which throws ParseException
        // instead of building a request.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        return new DataSourcesRequest(versionCode, dataTypes, sourceTypes, includeDbOnlySources, binder);
    }

    @Override
    public DataSourcesRequest[] newArray(int size) {
        return new DataSourcesRequest[size];
    }
}
