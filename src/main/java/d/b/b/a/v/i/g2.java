/*
 * Pairs a version with a callback binder for sending over a Parcel. o is the CREATOR, and o.write
 * does the writing.
 */
package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

public class g2 extends BaseParcelable {
    public static final Parcelable.Creator<g2> CREATOR = new o();
    public final int version;
    public final IInterface callback;

    public g2(int version, IBinder callback) {
        this.version = version;
        // The binder is wrapped in an IInterface whose asBinder returns it unchanged, null
        // included. So the callback field itself is never null, but the binder it returns may be.
        this.callback = new IInterface() {
            @Override
            public IBinder asBinder() {
                return callback;
            }
        };
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        o.write(this, parcel);
    }
}
