/*
 * Binder glue for a callback that receives BLE scan events. Stub tags itself with the interface
 * descriptor, so asInterface can return the local object in the same process or wrap a remote
 * IBinder in Proxy. onTransact decodes incoming transactions and passes them to the key field of
 * the receiving object, which must be a ListenerAdapter.
 */
package fitness.request;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.data.BleDevice;

public interface BleScanCallback extends IInterface {

    static abstract class Stub extends Binder implements BleScanCallback {

        public static class Proxy implements BleScanCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object.
            attachInterface(this, "com.google.android.gms.fitness.request.IBleScanCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel data, Parcel reply, int i2) throws RemoteException {
            BleDevice bleDevice;
            switch (i) {
                case 1:
                    data.enforceInterface("com.google.android.gms.fitness.request.IBleScanCallback");
                    // A leading int says whether a BleDevice follows; zero yields a null device.
                    if (data.readInt() != 0) {
                        bleDevice = BleDevice.CREATOR.createFromParcel(data);
                    } else {
                        bleDevice = null;
                    }
                    ((ListenerAdapter) this).key.onDeviceFound(bleDevice);
                    return true;
                case 2:
                    data.enforceInterface("com.google.android.gms.fitness.request.IBleScanCallback");
                    ((ListenerAdapter) this).key.onScanStopped();
                    return true;
                // Answers descriptor queries with the same string that each transaction enforces.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.gms.fitness.request.IBleScanCallback");
                    return true;
                default:
                    return super.onTransact(i, data, reply, i2);
            }
        }

        public static BleScanCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.fitness.request.IBleScanCallback");
            // A null result, or a local object of another type, means the binder lives elsewhere,
            // so calls go through Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof BleScanCallback)) {
                return new Proxy(iBinder);
            }
            return (BleScanCallback) queryLocalInterface;
        }
    }
}
