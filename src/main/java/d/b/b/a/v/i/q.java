/*
 * Writes and reads a p as a header-framed Parcel with a callback binder under id 1 and a version
 * under id 1000. createFromParcel walks field headers up to the end offset and takes ids 1 and
 * 1000. It sends all other ids to skipUnknownField and builds the result with new p(version,
 * iBinder).
 */
package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class q implements Parcelable.Creator<p> {
    /**
     * Callback 1 (null allowed), version 1000.
     */
    public static void write(p request, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // A null callback is written as a null binder rather than calling asBinder on null.
        ParcelWriter.writeIBinder(parcel, 1, request.callback == null ? null : request.callback.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, request.version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public p createFromParcel(Parcel parcel) {
        int version = 0;
        IBinder iBinder = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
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
        // The method returns only when the position equals end, and overreading the frame throws
        // ParseException. Missing fields leave version 0 and the binder null.
        if (parcel.dataPosition() == end) {
            return new p(version, iBinder);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public p[] newArray(int size) {
        return new p[size];
    }
}
