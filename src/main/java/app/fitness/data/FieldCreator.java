/*
 * Parcels a FieldDef: name, format, a label, an option string, an index, a type and a version
 * code. createFromParcel reads ids until the header's end and builds the FieldDef from everything
 * except the label. writeField writes all seven ids and chooses how to encode the option from the
 * type.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzapu;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class FieldCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String name = null;
        String format = null;
        String option = null;
        int index = 0;
        int type = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
            default:
                ParcelReader.skipUnknownField(parcel, header);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;

            case 1: // '\001'
                name = ParcelReader.readString(parcel, header);
                break;

            case 2: // '\002'
                format = ParcelReader.readString(parcel, header);
                break;

            case 3: // '\003'
                // Field 3 is written from label; here it is read only to move the position past
                // it, since the FieldDef constructor takes no label.
                ParcelReader.readString(parcel, header);
                break;

            case 4: // '\004'
                option = ParcelReader.readString(parcel, header);
                break;

            case 5: // '\005'
                index = ParcelReader.readInt(parcel, header);
                break;

            case 6: // '\006'
                type = ParcelReader.readInt(parcel, header);
                break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        } else {
            // index and type default to 0 when their fields are missing.
            return new FieldDef(versionCode, name, format, option, index, type);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new FieldDef[size];
    }

    public static void writeField(FieldDef field, Parcel parcel) {
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.write(parcel, 1, field.name, false);
        ParcelWriter.write(parcel, 2, field.format, false);
        ParcelWriter.write(parcel, 3, field.label, false);
        // With type 1 the option goes out as is; with any other type, such as 0 or 2, it first
        // passes through zzapu.zzek, and the reader stores field 4 into option exactly as read.
        ParcelWriter.write(parcel, 4, field.type == 1 ? field.option : zzapu.zzek(field.option), false);
        ParcelWriter.write(parcel, 5, field.index);
        ParcelWriter.write(parcel, 6, field.type);
        ParcelWriter.write(parcel, 1000, field.versionCode);
        ParcelWriter.finishHeader(parcel, start);
    }
}
