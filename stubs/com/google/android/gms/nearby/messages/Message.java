/*
 * Stand-in for the Google Play services Nearby Message (the library version this code was written against
 * is not served): a typed byte payload, parcelled through app.common.internal.parcel.
 */
package com.google.android.gms.nearby.messages;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public final class Message extends BaseParcelable {
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            byte[] content = null;
            String type = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        content = ParcelReader.readByteArray(parcel, header);
                        break;
                    case 2:
                        type = ParcelReader.readString(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            if (parcel.dataPosition() != end) {
                throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
            }
            return new Message(content, type);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    private final byte[] content;
    private final String type;

    /**
     * This stub accepts any content, including null or content of any length. Nearby's public
     * Message is different: its constructor throws on null content or on content longer than
     * MAX_CONTENT_SIZE_BYTES.
     */
    public Message(byte[] content, String type) {
        this.content = content;
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeByteArray(parcel, 1, content, false);
        ParcelWriter.writeString(parcel, 2, type, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Message && Arrays.equals(((Message) other).content, content)
                && ParcelWriter.equal(((Message) other).type, type);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{type, Arrays.hashCode(content)});
    }

    @Override
    public String toString() {
        return "Message{type=" + type + ", content=" + (content == null ? 0 : content.length) + " bytes}";
    }
}
