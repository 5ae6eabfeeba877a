/*
 * Converts l0 requests to and from tagged parcel fields: a listener binder (id 1), a PendingIntent
 * (id 2), a callback binder (id 3) and the version (id 1000). createFromParcel reads fields until
 * the object end, keeping defaults for any that are missing, and rejects data that runs past that
 * end.
 */
package d.b.b.a.v.i;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class m0 implements Parcelable.Creator {
    public static void write(l0 request, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // A null listener is written as a null binder, so the read side gets null back for field 1
        // instead of failing here; the callback on field 3 is handled the same way.
        ParcelWriter.writeIBinder(parcel, 1, request.listener == null ? null : request.listener.asBinder(), false);
        ParcelWriter.writeParcelable(parcel, 2, request.pendingIntent, flags, false);
        ParcelWriter.writeIBinder(parcel, 3, request.callback == null ? null : request.callback.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, request.version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        int version = 0;
        IBinder callback = null;
        int end = ParcelReader.validateObjectHeader(source);
        PendingIntent pendingIntent = null;
        IBinder listener = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    listener = ParcelReader.readIBinder(source, header);
                    break;
                case 2:
                    pendingIntent = ParcelReader.createParcelable(source, header, PendingIntent.CREATOR);
                    break;
                case 3:
                    callback = ParcelReader.readIBinder(source, header);
                    break;
                case 1000:
                    version = ParcelReader.readInt(source, header);
                    break;
                default:
                    // Unknown ids are skipped instead of raising an error, so parcels carrying ids
                    // this reader doesn't know still parse.
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // Reading stops once the position reaches end; a position beyond end means a field read
        // overran the object, so a ParseException is thrown instead of returning an l0.
        if (source.dataPosition() == end) {
            return new l0(version, listener, pendingIntent, callback);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, source);
    }

    @Override
    public Object[] newArray(int size) {
        return new l0[size];
    }
}
