/*
 * Serialises NamedServiceData as tagged fields: name under id 1, callback binder under id 3 and
 * version under id 1000. createFromParcel rebuilds the object by reading tags until the header's
 * end. Id 2 is neither written nor read, so a record holding it would have that field skipped.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class NamedServiceDataCreator implements Parcelable.Creator {
    public static void write(NamedServiceData namedServiceData, Parcel parcel) {
        int i = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeString(parcel, 1, namedServiceData.name, false);
        // callback is dereferenced, so it must be non-null when writing.
        ParcelWriter.writeBinder(parcel, 3, namedServiceData.callback.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, namedServiceData.versionCode);
        ParcelWriter.finishObject(parcel, i);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int i = ParcelReader.readHeader(parcel);
        String name = null;
        IBinder iBinder = null;
        int j = 0;
        while (parcel.dataPosition() < i) {
            int k = parcel.readInt();
            // Dispatch uses the low 16 bits of the tag; ids other than 1, 3 and 1000 are passed to
            // skipField.
            switch ((char) k) {
                case 1:
                    name = ParcelReader.readString(parcel, k);
                    break;
                case 3:
                    iBinder = ParcelReader.readBinder(parcel, k);
                    break;
                case 1000:
                    j = ParcelReader.readInt(parcel, k);
                    break;
                default:
                    ParcelReader.skipField(parcel, k);
                    break;
            }
        }
        // Accepts only when reading stopped exactly at the end; a missing name or binder stays
        // null.
        if (parcel.dataPosition() == i) {
            return new NamedServiceData(j, name, iBinder);
        }
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(i);
        throw new ParcelReader.ParseException(sb.toString(), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new NamedServiceData[i];
    }
}
