/*
 * Converts ListenerRequest3 to and from a parcel with two fields: the callback's binder as field 1
 * and versionCode as field 1000. createFromParcel loops to the end offset and passes the raw
 * IBinder to the ListenerRequest3 constructor. It throws ParseException if reading overran that
 * offset.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

public class BinderRequestCreator2 implements Parcelable.Creator {
    public BinderRequestCreator2() {
    }

    public static void writeRequest(ListenerRequest3 request3, Parcel parcel) {
        int headerPosition = ParcelWriter.begin(parcel);
        // callback is dereferenced without a null check, so a request passed here must have a
        // callback.
        ParcelWriter.writeBinder(parcel, 1, request3.callback.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, request3.versionCode);
        ParcelWriter.finish(parcel, headerPosition);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int start = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        IBinder callback = null;
        while (parcel.dataPosition() < start) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    callback = ParcelReader.readBinder(parcel, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        // Fields not found stay at 0 or null; a position other than the end offset means the last
        // field overran it.
        if (parcel.dataPosition() != start) {
            throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", start), parcel);
        } else {
            return new ListenerRequest3(versionCode, callback);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new ListenerRequest3[size];
    }
}
