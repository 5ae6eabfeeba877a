/*
 * Writes and reads PendingCallbackData as tagged fields: the PendingIntent under id 1, the
 * callback binder under id 2 and the version under id 1000. write forwards the parcel flags to the
 * nested PendingIntent. createFromParcel rebuilds the intent with PendingIntent.CREATOR and checks
 * that the record ends exactly at the header's end.
 */
package fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class PendingCallbackDataCreator implements Parcelable.Creator {

    public static void write(PendingCallbackData pendingCallbackData, Parcel parcel, int i) {
        // The value returned by beginObject must be handed to finishObject once every field is
        // written.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeParcelable(parcel, 1, pendingCallbackData.pendingIntent, i, false);
        IInterface iInterface = pendingCallbackData.callback;
        // A null callback is written as a null binder.
        ParcelWriter.writeBinder(parcel, 2, iInterface == null ? null : iInterface.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, pendingCallbackData.versionCode);
        ParcelWriter.finishObject(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        IBinder iBinder = null;
        int i = 0;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the tag's low 16 bits, so 0x000803E8 gives 1000 and selects the
            // version.
            switch ((char) readInt) {
                case 1:
                    pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 2:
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
        // A position equal to end means every field was consumed; a larger one means the last
        // field overran, and ParseException is thrown.
        if (parcel.dataPosition() == end) {
            return new PendingCallbackData(i, pendingIntent, iBinder);
        }
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(end);
        throw new ParcelReader.ParseException(sb.toString(), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new PendingCallbackData[i];
    }
}
