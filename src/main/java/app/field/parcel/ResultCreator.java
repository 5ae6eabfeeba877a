/*
 * Rebuilds a Result from a parcel laid out as an object header followed by tagged fields, and
 * writes one back in the same layout. createFromParcel reads field headers until the end position
 * that validateObjectHeader returns, storing each known field and skipping the rest. write emits
 * fields 1 to 4 between beginObjectHeader and finishObjectHeader, so the field numbers on both
 * sides must stay matched.
 */
package app.field.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class ResultCreator implements Parcelable.Creator<Result>
{
    @Override
    public Result createFromParcel (Parcel parcel)
    {
        int size, end;

        String name = null;
        long time = 0;
        // Stays -1 when field 4 is absent, so a parcel that carries only id and name yields a
        // length of -1 rather than 0.
        int length = -1;
        int id = 0;

        end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            size = parcel.readInt();
            // Only the low 16 bits of the header pick the field, and the full header goes to the
            // reader; a repeated field number overwrites the earlier value.
            switch (0xffff & size) {
            case 1:
                id = ParcelReader.readInt(parcel, size);
                break;

            case 2:
                name = ParcelReader.createString(parcel, size);
                break;

            case 3:
                time = ParcelReader.readLong(parcel, size);
                break;

            case 4:
                length = ParcelReader.readInt(parcel, size);
                break;

            default:
                ParcelReader.skipUnknownField(parcel, size);
            }
        }

        // Ending anywhere but exactly on end means a read went past the object's bounds, and that
        // is rejected with ParseException.
        if (parcel.dataPosition() == end) {
            return new Result(id, name, time, length);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public Result[] newArray (int size)
    {
        return new Result[size];
    }

    public static void write (Result result, Parcel parcel)
    {
        int position = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, result.id);
        ParcelWriter.writeString(parcel, 2, result.name, false);
        ParcelWriter.writeLong(parcel, 3, result.time);
        ParcelWriter.writeInt(parcel, 4, result.contentLength);
        ParcelWriter.finishObjectHeader(parcel, position);
    }
}
