/*
 * Holds one nearby-messages request with a version, a message and a callback, ready for
 * parcelling; MessagesRequestCreator does the writing and reading for it.
 */
package app.nearby.messages;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

/** A request to the nearby service: the message it concerns and the callback that hears the result. */
public class MessagesRequest extends BaseParcelable {
    public static final Parcelable.Creator<MessagesRequest> CREATOR = new MessagesRequestCreator();
    public final int versionCode;
    public final MessageWrapper message;
    public final NearbyMessagesCallback callback;

    public MessagesRequest(int versionCode, MessageWrapper message, IBinder callback) {
        this.versionCode = versionCode;
        this.message = message;
        // The raw binder becomes a callback interface here, so the writer has to call asBinder to
        // put it back into a parcel.
        this.callback = NearbyMessagesCallback.NearbyMessagesCallbackStub.asInterface(callback);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        MessagesRequestCreator.writeRequest(this, parcel, flags);
    }
}
