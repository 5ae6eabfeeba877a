package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class ApplicationInfoCreator implements Parcelable.Creator {
    /**
     * Field 2 is always written and holds the empty label.
     */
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
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        String str = null;
        int i = 0;
        String str2 = null;
        while (parcel.dataPosition() < readObjectHeader) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    // the label is read but not kept
                    ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 1000:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Reading past the recorded end throws.
        if (parcel.dataPosition() == readObjectHeader) {
            // A parcel without field 1 leaves the package name null, which the constructor
            // rejects.
            return new ApplicationInfo(i, str, str2);
        }
        throw new ParcelReader.ParseException(new StringBuilder("Overread allowed size end=").append(readObjectHeader).toString(), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new ApplicationInfo[i];
    }
}
