/*
 * Writes and reads the parcel layout of MessageWrapper: the message goes in field 1 and the
 * version code in field 1000, inside an object header that records where the object ends.
 * createFromParcel reads fields until that end position, skipping unknown ids, and then builds the
 * wrapper.
 */
package app.nearby.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.messages.Message;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class MessageWrapperCreator implements Parcelable.Creator {
    public static void writeWrapper(MessageWrapper messageWrapper, Parcel parcel, int flags) {
        int writeHead = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeParcelable(parcel, 1, messageWrapper.message, flags, false);
        ParcelWriter.writeInt(parcel, 1000, messageWrapper.versionCode);
        ParcelWriter.finishObject(parcel, writeHead);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int endPosParcel = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        Message message = null;
        // Fields may arrive in any order, and a field that never appears keeps its starting value
        // of 0 or null.
        while (parcel.dataPosition() < endPosParcel) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    message = ParcelReader.readParcelable(parcel, header, Message.CREATOR);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping unrecognised ids lets parcels that carry extra fields still be
                    // read.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == endPosParcel) {
            return new MessageWrapper(versionCode, message);
        }
        // Capacity 37 is the 26 characters of the text plus 11, the length of the longest int such
        // as -2147483648.
        throw new ParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(endPosParcel).toString(), parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new MessageWrapper[size];
    }
}
