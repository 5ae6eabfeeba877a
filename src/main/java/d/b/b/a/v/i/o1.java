/*
 * Serializes n1 requests as a DataSet (id 1), a callback binder (id 2), the overwrite flag (id 4)
 * and the version (id 1000). It rebuilds them by scanning headers up to the object end. It serves
 * as n1's CREATOR, and its write is what n1.writeToParcel calls.
 */
package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import com.google.android.gms.fitness.data.DataSet;

public class o1 implements Parcelable.Creator {
    public static void write(n1 request, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, request.dataSet, flags, false);
        // The callback is optional: null is written as a null binder, and n1's IBinder constructor
        // then receives null.
        ParcelWriter.writeIBinder(parcel, 2, request.callback == null ? null : request.callback.asBinder(), false);
        ParcelWriter.writeBoolean(parcel, 4, request.overwrite);
        ParcelWriter.writeInt(parcel, 1000, request.version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Defaults for absent fields: overwrite false, no binder, version 0, no data set.
        boolean overwrite = false;
        IBinder iBinder = null;
        int version = 0;
        int end = ParcelReader.validateObjectHeader(source);
        DataSet dataSet = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    dataSet = ParcelReader.createParcelable(source, header, DataSet.CREATOR);
                    break;
                case 2:
                    iBinder = ParcelReader.readIBinder(source, header);
                    break;
                case 4:
                    overwrite = ParcelReader.readBoolean(source, header);
                    break;
                case 1000:
                    version = ParcelReader.readInt(source, header);
                    break;
                default:
                    // Id 3 has no case, so a parcel carrying it is skipped over like any other
                    // unknown id.
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        if (source.dataPosition() == end) {
            // The IBinder constructor of n1 is used here, so the version read from the parcel is
            // kept rather than replaced by 4.
            return new n1(version, dataSet, iBinder, overwrite);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, source);
    }

    @Override
    public Object[] newArray(int size) {
        return new n1[size];
    }
}
