package app.nearby.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.messages.Message;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class MessageWrapperCreator implements Parcelable.Creator {
    public static void writeWrapper(MessageWrapper messageWrapper, Parcel parcel, int i) {
        int writeHead = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeParcelable(parcel, 1, messageWrapper.message, i, false);
        ParcelWriter.writeInt(parcel, 1000, messageWrapper.versionCode);
        ParcelWriter.finishObject(parcel, writeHead);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int endPosParcel = ParcelReader.readHeader(parcel);
        int intVal = 0;
        Message message = null;
        while (parcel.dataPosition() < endPosParcel) {
            int readInt = parcel.readInt();
            // the field id is held in the low 16 bits of the field header
            switch ((char) readInt) {
                case '\u0001':
                    message = ParcelReader.readParcelable(parcel, readInt, Message.CREATOR);
                    break;
                case '\u03e8':
                    intVal = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        if (parcel.dataPosition() == endPosParcel) {
            return new MessageWrapper(intVal, message);
        }
        throw new ParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(endPosParcel).toString(), parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new MessageWrapper[size];
    }
}
