/*
 * Copies an application record into a Parcel as a tagged object and rebuilds it from one. write
 * places each field under a numeric id between beginObjectHeader and finishObjectHeader.
 * createFromParcel reads the object header to learn where the object ends, then reads field
 * headers until that end and dispatches on the id, so the order of fields in the stream does not
 * matter.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class ApplicationInfoCreator implements Parcelable.Creator {
    public static void write(ApplicationInfo application, Parcel parcel) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, application.packageName, false);
        ParcelWriter.writeString(parcel, 2, application.label, false);
        ParcelWriter.writeString(parcel, 3, application.processName, false);
        ParcelWriter.writeInt(parcel, 1000, application.versionCode);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // end is the absolute data position where this object stops, and the field reads must land
        // exactly on it.
        int end = ParcelReader.readObjectHeader(parcel);
        String packageName = null;
        int versionCode = 0;
        String processName = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a field header hold the field id; for example a header of
            // 0x00080003 masks to 3, the process name, and the full header goes to the reader.
            switch (65535 & header) {
                case 1:
                    packageName = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    // the label is read but not kept
                    ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    processName = ParcelReader.readString(parcel, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // An id with no case here is skipped rather than rejected, so a stream
                    // carrying extra fields still parses.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fields absent from the stream keep their defaults here (null strings, version 0); ending
        // beyond end means some field ran past the object and throws instead.
        if (parcel.dataPosition() == end) {
            return new ApplicationInfo(versionCode, packageName, processName);
        }
        throw new ParcelReader.ParseException(new StringBuilder("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new ApplicationInfo[i];
    }
}
