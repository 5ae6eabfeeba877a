/*
 * Parcels a DataType as a name, a typed list of DataField entries and a version code. The reader
 * gathers ids 1, 2 and 1000 until the block end and throws on an overrun. writeDataType writes the
 * same three ids and, unlike the other writers here, takes no flags argument.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class DataTypeCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {

        int end = ParcelReader.readHeader(parcel);
        String name = null;
        // Stays null if field 2 is absent; when present, readTypedList builds a new list with
        // DataField.CREATOR.
        ArrayList fields = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
            default:
                ParcelReader.skipUnknownField(parcel, header);
                break;

            case 1: // '\001'
                name = ParcelReader.readString(parcel, header);
                break;

            case 2: // '\002'
                fields = ParcelReader.readTypedList(parcel, header, DataField.CREATOR);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        } else {
            // A missing name stays null and a missing version stays 0.
            return new DataType(versionCode, name, fields);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new DataType[size];
    }

    public static void writeDataType(DataType dataType, Parcel parcel) {
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.write(parcel, 1, dataType.name, false);
        ParcelWriter.writeTypedList(parcel, 2, dataType.fields, false);
        ParcelWriter.write(parcel, 1000, dataType.versionCode);
        ParcelWriter.finishHeader(parcel, start);
    }
}
