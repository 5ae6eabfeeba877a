/*
 * Converts a NamedCallbackRequest to and from a Parcel as a header-framed record. The name goes
 * under id 2, the callback binder under id 3 and the version under id 1000, and no field uses id
 * 1. Reading walks field headers until the recorded end, skips unknown ids and then builds the
 * request from the name, version and binder it collected.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class NamedCallbackRequestCreator implements Parcelable.Creator {
    public static void write(NamedCallbackRequest request, Parcel parcel) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, request.name,false);
        // A null callback is written as a null binder instead of failing on asBinder.
        ParcelWriter.writeIBinder(parcel, 3, request.callback == null?null:request.callback.asBinder(),false);
        ParcelWriter.writeInt(parcel, 1000, request.versionCode);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        // Any field missing from the parcel keeps its default: name and binder are null and
        // versionCode is 0.
        String name = null;
        int versionCode = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch(65535 & header) {
            case 2:
                name = ParcelReader.createString(parcel, header);
                break;
            case 3:
                binder = ParcelReader.readIBinder(parcel, header);
                break;
            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            default:
                ParcelReader.skipUnknownField(parcel, header);
            }
        }

        // The loop exits only at or past end, so a mismatch here means the last field read went
        // beyond the record.
        if(parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        } else {
            return new NamedCallbackRequest(versionCode, name, binder);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new NamedCallbackRequest[size];
    }
}
