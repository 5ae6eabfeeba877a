/*
 * Parcel codec for DataReadResult. Inside one object header, write emits field 1 for the single
 * holder, field 2 for the holder list and field 1000 for versionCode, and createFromParcel reads
 * them back in any order. Absent fields stay null or 0, and a null list becomes a one-element list
 * in the DataReadResult constructor.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import java.util.ArrayList;

public class DataReadResultCreator2 implements Parcelable.Creator<DataReadResult> {
    public static void write(DataReadResult dataReadResult, Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeParcelable(dest, 1, dataReadResult.holder, flags, false);
        ParcelWriter.writeTypedList(dest, 2, dataReadResult.holders, false);
        ParcelWriter.writeInt(dest, 1000, dataReadResult.versionCode);
        ParcelWriter.finishObjectHeader(dest, header);
    }

    public DataReadResult createFromParcel(Parcel parcel) {
        DataHolder holder = null;
        ArrayList<DataHolder> holders = null;
        int objectLimit = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        while (parcel.dataPosition() < objectLimit) {
            int header = parcel.readInt();
            // The low 16 bits pick the field; 0x000103E8 & 0xFFFF is 1000, the version code.
            int field = 0xFFFF & header;
            switch (field) {
                case 1:
                    holder = ParcelReader.createParcelable(parcel, header, DataHolder.CREATOR);
                    break;
                case 2:
                    holders = ParcelReader.createTypedList(parcel, header, DataHolder.CREATOR);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // A position past objectLimit means a field overran the object, so parsing fails rather
        // than returning a partial result.
        if (parcel.dataPosition() != objectLimit) {
            throw new ParcelReader.ParseException("Overread allowed size end=" + objectLimit, parcel);
        }
        return new DataReadResult(versionCode, holder, holders);
    }

    public DataReadResult[] newArray(int size) {
        return new DataReadResult[size];
    }
}
