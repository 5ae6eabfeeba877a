/*
 * Converts a BinderHolder to and from a Parcel as a tagged record. write puts the binder under
 * field id 1 and the version code under id 1000, between beginObject and finishObject.
 * createFromParcel reads tagged fields until the end position returned by readHeader.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class BinderHolderCreator implements Parcelable.Creator {

    public static void write(BinderHolder binderHolder, Parcel parcel) {
        int i = ParcelWriter.beginObject(parcel);
        // binder is dereferenced here, so it must be non-null when writing.
        ParcelWriter.writeBinder(parcel, 1, binderHolder.binder.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, binderHolder.versionCode);
        ParcelWriter.finishObject(parcel, i);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int i = ParcelReader.readHeader(parcel);
        IBinder iBinder = null;
        int j = 0;
        while (parcel.dataPosition() < i) {
            int k = parcel.readInt();
            // The cast keeps the low 16 bits of the tag as the field id, so 0x000403E8 gives 1000;
            // the full int k still goes to the readers.
            char c = (char) k;
            if (c == 1) {
                iBinder = ParcelReader.readBinder(parcel, k);
            } else if (c != 1000) {
                ParcelReader.skipField(parcel, k);
            } else {
                j = ParcelReader.readInt(parcel, k);
            }
        }
        // Missing fields keep their defaults, a null binder and version 0; a position past the end
        // throws.
        if (parcel.dataPosition() == i) {
            return new BinderHolder(j, iBinder);
        }
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(i);
        throw new ParcelReader.ParseException(sb.toString(), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new BinderHolder[i];
    }
}
