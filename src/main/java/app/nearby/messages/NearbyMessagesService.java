/*
 * Provides client-side binder plumbing for the Nearby Messages service. asInterface turns a
 * service binder into either the local implementation or a proxy, and the proxy sends a
 * MessagesRequest to the remote end as a one-way transaction.
 */
package app.nearby.messages;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NearbyMessagesService extends IInterface {

    public static abstract class NearbyMessagesServiceStub extends Binder implements NearbyMessagesService {
        public static NearbyMessagesService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.nearby.messages.internal.INearbyMessagesService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof NearbyMessagesService)) {
                // Any binder without a local NearbyMessagesService is wrapped in a proxy that
                // marshals calls into parcels.
                return new NearbyMessagesServiceProxy(iBinder);
            }
            return (NearbyMessagesService) queryLocalInterface;
        }

        public static class NearbyMessagesServiceProxy implements NearbyMessagesService {

            public IBinder remote;

            public NearbyMessagesServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public void sendRequest(MessagesRequest request) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.nearby.messages.internal.INearbyMessagesService");
                    // The leading 1 or 0 tells the receiver whether request data follows, so a
                    // null request is sent as the flag alone.
                    if (request != null) {
                        data.writeInt(1);
                        MessagesRequestCreator.writeRequest(request, data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Transaction code 9 is one-way. Unlike the callback proxy, a RemoteException
                    // from transact propagates to the caller, and the parcel is still recycled.
                    this.remote.transact(9, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
