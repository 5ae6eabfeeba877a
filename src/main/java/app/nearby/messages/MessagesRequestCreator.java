/*
 * Writes a MessagesRequest into a Parcel as one framed object of id-tagged fields and reads it
 * back field by field up to the recorded end. writeRequest and createFromParcel have to agree on
 * the ids: 1 for the message, 2 for the callback binder and 1000 for the version.
 */
package app.nearby.messages;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class MessagesRequestCreator implements Parcelable.Creator<MessagesRequest> {
    public static void writeRequest(MessagesRequest request, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeParcelable(parcel, 1, request.message, flags, false);
        // A null callback is written as a null binder, so it reads back as null.
        ParcelWriter.writeIBinder(parcel, 2, request.callback == null ? null : request.callback.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, request.versionCode);
        ParcelWriter.finishObject(parcel, start);
    }

    @Override
    public MessagesRequest createFromParcel(Parcel parcel) {
        // readHeader gives the position where this object's fields end, which bounds the loop
        // below.
        int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        MessageWrapper message = null;
        IBinder callback = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    message = ParcelReader.readParcelable(parcel, header, MessageWrapper.CREATOR);
                    break;
                case 2:
                    callback = ParcelReader.readIBinder(parcel, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                // Unknown ids are skipped, so a parcel with extra fields still reads. Missing
                // fields keep their defaults of 0 and null.
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        // A field whose length runs past the object's end leaves the position beyond end. That
        // case throws instead of returning a half-read request.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        return new MessagesRequest(versionCode, message, callback);
    }

    @Override
    public MessagesRequest[] newArray(int size) {
        return new MessagesRequest[size];
    }
}
