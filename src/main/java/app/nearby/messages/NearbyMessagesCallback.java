/*
 * Defines the binder interface that delivers a Nearby Messages result Status. The stub side
 * registers the interface descriptor and unpacks incoming transactions into onResult. The proxy
 * side packs a Status into a one-way transaction on a remote binder. Both sides use transaction
 * code 1 and a leading int flag that says whether a Status follows.
 */
package app.nearby.messages;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface NearbyMessagesCallback extends IInterface {
    void onResult(Status res);

    public static abstract class NearbyMessagesCallbackStub extends Binder implements NearbyMessagesCallback {
        public NearbyMessagesCallbackStub() {
            // Registering the descriptor lets queryLocalInterface return this stub to callers in
            // the same process, so asInterface can skip the proxy.
            attachInterface(this, "com.google.android.gms.nearby.messages.internal.INearbyMessagesCallback");
        }

        public static NearbyMessagesCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface i = binder.queryLocalInterface("com.google.android.gms.nearby.messages.internal.INearbyMessagesCallback");
            if (i == null || !(i instanceof NearbyMessagesCallback)) {
                // A binder from another process, or one whose local interface is of another type,
                // is wrapped in a proxy that marshals calls.
                return new NearbyMessagesCallbackProxy(binder);
            }
            return (NearbyMessagesCallback) i;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.android.gms.nearby.messages.internal.INearbyMessagesCallback");
                    // enforceInterface rejects parcels whose token does not match, and a zero flag
                    // means the sender passed a null Status.
                    onResult(data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null);
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    // Answers the standard interface query with the same descriptor used for the
                    // token.
                    reply.writeString("com.google.android.gms.nearby.messages.internal.INearbyMessagesCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class NearbyMessagesCallbackProxy implements NearbyMessagesCallback {
            public IBinder remote;

            public NearbyMessagesCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResult(Status res) {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.nearby.messages.internal.INearbyMessagesCallback");
                    if (res != null) {
                        data.writeInt(1);
                        res.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null reply and FLAG_ONEWAY mean transact returns without waiting for the
                    // receiver to run onResult.
                    this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } catch (RemoteException e) {
                    // one-way call: a dead remote end is ignored
                } finally {
                    // Recycling in finally returns the parcel to the pool even when marshalling
                    // throws.
                    data.recycle();
                }
            }
        }
    }
}
