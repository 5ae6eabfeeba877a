/*
 * Converts DataTypeResult to and from tagged parcel fields. The status uses id 1, the data type id
 * 3 and the version id 1000. createFromParcel reads fields until the end marked by the object
 * header and builds the result, and writeToParcel emits the same three ids.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class DataTypeResultCreator implements Parcelable.Creator {
    public DataTypeResultCreator() {
    }

    @Override
    public DataTypeResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        Status status = null;
        // type stays null if id 3 is absent, and status stays null if id 1 is absent.
        DataType type = null;
        int version = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                case 3:
                    // The data type is decoded through DataType.CREATOR.
                    type = ParcelReader.readParcelable(parcel, header, DataType.CREATOR);
                    break;
                default:
                    switch (65535 & header) {
                        case 1000:
                            version = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            // Id 2 has no case, so it is skipped here like every other id except
                            // 1000.
                            ParcelReader.skipField(parcel, header);
                    }
            }
        }

        // An overrun past end throws. For example, end 48 with position 52 gives "Overread allowed
        // size end=48".
        if (parcel.dataPosition() != end) {
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new ParcelReader.ParseException(message.toString(), parcel);
        } else {
            return new DataTypeResult(version, status, type);
        }
    }

    @Override
    public DataTypeResult[] newArray(int size) {
        return new DataTypeResult[size];
    }

    public static void writeToParcel(DataTypeResult result, Parcel parcel, int flags) {
        // The ids written must match the cases above, and they must sit between the begin and
        // finish header calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, result.status, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, result.type, flags, false);
        ParcelWriter.writeInt(parcel, 1000, result.version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
