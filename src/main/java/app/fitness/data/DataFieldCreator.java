/*
 * createFromParcel reads the object header to find the end, then loops over field headers,
 * dispatching on the id and skipping ids it does not know. Before building the DataField, it
 * checks that it stopped exactly at the end. Fields missing from the parcel keep their defaults:
 * null name, zero format and version. writeDataField writes the same ids inside an object header
 * that is patched when finished.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

/**
 * Reads and writes DataField objects: name (1), format (2), optional (3) and version (1000).
 */
public class DataFieldCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {

        int end = ParcelReader.readHeader(parcel);
        String name = null;
        // optional is a Boolean object, so a missing field 3 leaves it null, which is not the same
        // as false.
        Boolean optional = null;
        int versionCode = 0;
        int format = 0;
        // Each pass consumes one whole field, so the loop ends when the position reaches the
        // object's end.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
            default:
                // Unrecognised ids are passed over by their size, so the next header is read at
                // the right place.
                ParcelReader.skipUnknownField(parcel, header);
                break;

            case 1000:
                // Version is accepted wherever it appears, since the switch does not depend on
                // field order.
                versionCode = ParcelReader.readInt(parcel, header);
                break;

            case 1: // '\001'
                name = ParcelReader.readString(parcel, header);
                break;

            case 2: // '\002'
                format = ParcelReader.readInt(parcel, header);
                break;

            case 3: // '\003'
                optional = ParcelReader.readBooleanObject(parcel, header);
                break;

            }
        }
        // The position must land exactly on end, or parsing fails.
        if (parcel.dataPosition() != end)
            throw new ParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        else
            return new DataField(versionCode, name, format, optional);
    }

    @Override
    public Object[] newArray(int size) {
        return new DataField[size];
    }

    public static void writeDataField(DataField field, Parcel parcel) {
        int start = ParcelWriter.beginHeader(parcel);
        // A null name is left out rather than written empty, so the reader keeps its null default.
        ParcelWriter.write(parcel, 1, field.name, false);
        ParcelWriter.write(parcel, 2, field.format);
        // Resolves to the Boolean overload, so a null optional is left out and reads back as null,
        // not false.
        ParcelWriter.write(parcel, 3, field.optional, false);
        ParcelWriter.write(parcel, 1000, field.versionCode);
        // Patches the object size so the reader's end position covers all four fields.
        ParcelWriter.finishHeader(parcel, start);
    }
}
