/*
 * Writes and reads a ListenerRequest2 as a header-framed record. The listener binder goes under id
 * 1, a string list of names under id 2 and the version under id 1000. Reading walks field headers
 * until the recorded end and skips unknown ids. It then passes the binder and names to the
 * ListenerRequest2 constructor.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import java.util.ArrayList;

public class ServiceRequestCreator implements Parcelable.Creator {
    public static void write(ListenerRequest2 request, Parcel parcel) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        // request.listener must be non-null, because asBinder is called on it with no check.
        ParcelWriter.writeIBinder(parcel, 1, request.listener.asBinder(),false);
        ParcelWriter.writeStringList(parcel, 2, request.names, false);
        ParcelWriter.writeInt(parcel, 1000, request.versionCode);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // If id 2 is missing, names stays null rather than an empty list, and the same null
        // reaches the constructor.
        ArrayList<String> names = null;
        IBinder binder = null;
        int versionCode = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch(65535 & header) {
            case 1:
                binder = ParcelReader.readIBinder(parcel, header);
                break;
            case 2:
                names = ParcelReader.createStringList(parcel, header);
                break;
            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            default:
                ParcelReader.skipUnknownField(parcel, header);
            }
        }

        // The loop exits only at or beyond end, so a mismatch means a field read went past the
        // record's bounds.
        if(parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        } else {
            return new ListenerRequest2(versionCode, binder, names);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new ListenerRequest2[size];
    }
}
