/*
 * Wraps a nearby Message together with a version code so it can travel through a Parcel. Equality
 * and hashing look only at the message. The parcel layout is handled by MessageWrapperCreator,
 * which also rebuilds instances through CREATOR.
 */
package app.nearby.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.messages.Message;

import java.util.Arrays;

import app.common.internal.parcel.ParcelWriter;
import app.common.internal.parcel.BaseParcelable;

public class MessageWrapper extends BaseParcelable {
    public static final Parcelable.Creator<MessageWrapper> CREATOR = new MessageWrapperCreator();
    public final int versionCode;
    public final Message message;

    @Override
    public int hashCode() {
        // The hash covers only the message, matching equals, so two wrappers that differ only in
        // versionCode are equal and hash alike.
        return Arrays.hashCode(new Object[]{this.message});
    }

    public MessageWrapper(int versionCode, Message message) {
        this.versionCode = versionCode;
        ParcelWriter.checkNotNull(message);
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageWrapper)) {
            return false;
        }
        MessageWrapper messageWrapper = (MessageWrapper) other;
        return ParcelWriter.equal(this.message, messageWrapper.message);
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(this.message.toString());
        // Capacity 24 is the length of "MessageWrapper{message=" (23 characters) plus the closing
        // brace.
        return new StringBuilder(valueOf.length() + 24).append("MessageWrapper{message=").append(valueOf).append("}").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        MessageWrapperCreator.writeWrapper(this,parcel,flags);
    }
}
