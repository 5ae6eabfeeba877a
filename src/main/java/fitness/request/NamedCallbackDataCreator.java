/*
 * Writes and reads NamedCallbackData as tagged fields: name (id 1), identifier (id 2), callback
 * binder (id 3) and version (id 1000). The reader loops until the header's end and dispatches on
 * the low 16 bits of each tag, skipping unknown ids. It rejects a record whose last field ran past
 * the end.
 */
package fitness.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class NamedCallbackDataCreator implements Parcelable.Creator {

    public static void write(NamedCallbackData namedCallbackData, Parcel parcel) {
        int i = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeString(parcel, 1, namedCallbackData.name, false);
        ParcelWriter.writeString(parcel, 2, namedCallbackData.identifier, false);
        IInterface iInterface = namedCallbackData.callback;
        // A null callback is written as a null binder rather than dereferenced.
        ParcelWriter.writeBinder(parcel, 3, iInterface == null ? null : iInterface.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, namedCallbackData.versionCode);
        ParcelWriter.finishObject(parcel, i);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int i = ParcelReader.readHeader(parcel);
        IBinder iBinder = null;
        String identifier = null;
        int j = 0;
        String name = null;
        while (parcel.dataPosition() < i) {
            int k = parcel.readInt();
            // A tag whose low 16 bits are 3 stores the binder; any id not listed is passed to
            // skipField.
            switch ((char) k) {
                case 1:
                    name = ParcelReader.readString(parcel, k);
                    break;
                case 2:
                    identifier = ParcelReader.readString(parcel, k);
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
        // Fields absent from the record stay null, and the version stays 0.
        if (parcel.dataPosition() == i) {
            return new NamedCallbackData(j, name, identifier, iBinder);
        }
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(i);
        throw new ParcelReader.ParseException(sb.toString(), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new NamedCallbackData[i];
    }
}
