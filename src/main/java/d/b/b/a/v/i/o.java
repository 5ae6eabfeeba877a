/*
 * Serializes g2 requests as a callback binder (id 1) and a version (id 1000) inside one object
 * header, and reads them back by looping over headers until the object end. Missing fields default
 * to a null binder and version 0, and unknown ids are skipped.
 */
package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class o implements Parcelable.Creator {
    /**
     * request.callback must not be null, since asBinder is called on it without a check.
     */
    public static void write(g2 request, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 and 1000 here must match the cases in createFromParcel.
        ParcelWriter.writeIBinder(parcel, 1, request.callback.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, request.version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int version = 0;
        int end = ParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    iBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 1000:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Exactly reaching end means every read stayed inside the object; overrunning it throws
        // ParseException.
        if (parcel.dataPosition() == end) {
            return new g2(version, iBinder);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new g2[size];
    }
}
