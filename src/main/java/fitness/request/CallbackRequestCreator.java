/*
 * Converts a CallbackRequest to and from a Parcel as a header-framed record with two fields: the
 * callback binder under id 1 and the version code under id 1000. write opens a header, appends the
 * fields, then closes the header using the start offset it got back. createFromParcel reads field
 * headers until the recorded end, keeps the known ids, skips the others and then builds the
 * request.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class CallbackRequestCreator implements Parcelable.Creator {
    public static void write(CallbackRequest request, Parcel parcel) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        // request.callback must be non-null, because asBinder is called on it with no check.
        ParcelWriter.writeIBinder(parcel, 1, request.callback.asBinder(), false);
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
                // If no id 1000 field is present, versionCode stays 0. For example, a header whose
                // low 16 bits are 0x03E8 (1000) comes here whatever its upper bits hold.
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            default:
                ParcelReader.skipUnknownField(parcel, header);
            }
        }

        // The loop stops only at or beyond end, so a mismatch here means the last field read went
        // past the record's bounds.
        if(parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        } else {
            return new CallbackRequest(versionCode, binder);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new CallbackRequest[size];
    }
}
