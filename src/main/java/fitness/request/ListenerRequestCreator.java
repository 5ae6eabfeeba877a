/*
 * Converts a ListenerRequest to and from a Parcel as a header-framed record with the listener
 * binder under id 1 and the version code under id 1000. write must close the header with the start
 * offset returned when it was opened. Reading walks field headers until the recorded end, skips
 * unknown ids and builds the request from the binder and the version.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class ListenerRequestCreator implements Parcelable.Creator {
    public static void write(ListenerRequest request, Parcel parcel) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        // request.listener must be non-null, because asBinder is called on it with no check.
        ParcelWriter.writeIBinder(parcel, 1, request.listener.asBinder(),false);
        ParcelWriter.writeInt(parcel, 1000, request.versionCode);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        IBinder binder = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch(65535 & header) {
            case 1:
                binder = ParcelReader.readIBinder(parcel, header);
                break;
            case 1000:
                // versionCode stays 0 and binder stays null when their ids are missing from the
                // parcel.
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            default:
                ParcelReader.skipUnknownField(parcel, header);
            }
        }

        // The loop stops only at or past end, so any mismatch means a field read ran beyond the
        // record.
        if(parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        } else {
            return new ListenerRequest(versionCode, binder);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new ListenerRequest[size];
    }
}
