/*
 * Serializes and deserializes k1 requests as tagged parcel fields. write emits a callback binder,
 * a DataType, a boolean and the version inside one object header. createFromParcel walks the
 * fields until the header's end and builds a k1 from whatever was present. Field ids 1, 2, 4 and
 * 1000 must match between the two methods, but write order does not matter because reading
 * dispatches on the id.
 */
package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import com.google.android.gms.fitness.data.DataType;

public class l1 implements Parcelable.Creator {
    public static void write(k1 request, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // request.callback must not be null, since asBinder is called on it without a check.
        ParcelWriter.writeIBinder(parcel, 1, request.callback.asBinder(), false);
        ParcelWriter.writeParcelable(parcel, 2, request.dataType, flags, false);
        ParcelWriter.writeBoolean(parcel, 4, request.includeZeroTotal);
        ParcelWriter.writeInt(parcel, 1000, request.version);
        // finishObjectHeader needs the position returned by beginObjectHeader, so every field
        // write must happen between the two calls.
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Fields absent from the parcel keep these defaults: version 0, a null DataType and
        // binder, and false.
        int version = 0;
        DataType dataType = null;
        boolean includeZeroTotal = false;
        int end = ParcelReader.validateObjectHeader(source);
        IBinder iBinder = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    iBinder = ParcelReader.readIBinder(source, header);
                    break;
                case 2:
                    dataType = ParcelReader.createParcelable(source, header, DataType.CREATOR);
                    break;
                case 4:
                    includeZeroTotal = ParcelReader.readBoolean(source, header);
                    break;
                case 1000:
                    version = ParcelReader.readInt(source, header);
                    break;
                default:
                    // Ids with no case here, such as 3, are skipped rather than failing, so
                    // parcels carrying extra fields still read.
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // Landing exactly on end means every field fit inside the object; a position past end
        // throws below.
        if (source.dataPosition() == end) {
            return new k1(version, iBinder, dataType, includeZeroTotal);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, source);
    }

    @Override
    public Object[] newArray(int size) {
        return new k1[size];
    }
}
