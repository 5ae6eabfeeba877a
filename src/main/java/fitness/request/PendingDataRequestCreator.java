/*
 * Serialises PendingDataRequest as tagged fields: DataSource (id 1), DataType (id 2),
 * PendingIntent (id 3), callback binder (id 4) and version (id 1000). The three parcelables are
 * written with the caller's flags and read back with their own CREATOR objects. The reader walks
 * tags in any order until the header's end and skips ids it does not know. It accepts the record
 * only if it stops exactly at that end.
 */
package fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSource;

public class PendingDataRequestCreator implements Parcelable.Creator {

    public static void write(PendingDataRequest pendingDataRequest, Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(parcel);
        // The flags i pass through to the writing of each nested parcelable.
        ParcelWriter.writeParcelable(parcel, 1, pendingDataRequest.dataSource, i, false);
        ParcelWriter.writeParcelable(parcel, 2, pendingDataRequest.dataType, i, false);
        ParcelWriter.writeParcelable(parcel, 3, pendingDataRequest.pendingIntent, i, false);
        IInterface iInterface = pendingDataRequest.callback;
        // A null callback is written as a null binder rather than dereferenced.
        ParcelWriter.writeBinder(parcel, 4, iInterface == null ? null : iInterface.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, pendingDataRequest.versionCode);
        ParcelWriter.finishObject(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        IBinder iBinder = null;
        DataType dataType = null;
        PendingIntent pendingIntent = null;
        DataSource dataSource = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the tag select the field; a tag whose low 16 bits equal 3 reads a
            // PendingIntent.
            switch ((char) readInt) {
                case 1:
                    dataSource = ParcelReader.readParcelable(parcel, readInt, DataSource.CREATOR);
                    break;
                case 2:
                    dataType = ParcelReader.readParcelable(parcel, readInt, DataType.CREATOR);
                    break;
                case 3:
                    pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 4:
                    iBinder = ParcelReader.readBinder(parcel, readInt);
                    break;
                case 1000:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // Any field not present stays null, and the version stays 0.
            return new PendingDataRequest(i, dataSource, dataType, pendingIntent, iBinder);
        }
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(end);
        throw new ParcelReader.ParseException(sb.toString(), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new PendingDataRequest[i];
    }
}
