/*
 * Binder glue for a listener interface. Stub registers the descriptor on itself, so asInterface
 * returns the local object in the same process and wraps any other IBinder in Proxy, whose
 * asBinder hands back the wrapped binder.
 */
package fitness.request;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface WearableSyncStatusListener extends IInterface {
    static abstract class Stub extends Binder  implements WearableSyncStatusListener {

        public Stub() {
            attachInterface(this, "com.google.android.gms.fitness.request.IWearableSyncStatusListener");
        }

        public static class Proxy implements WearableSyncStatusListener {

            public IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

        }

        public static WearableSyncStatusListener asInterface(IBinder iBinder) {
            // A null binder maps to a null listener.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.fitness.request.IWearableSyncStatusListener");
            // No local match, or a local object of another type, falls back to Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof WearableSyncStatusListener)) {
                return new Proxy(iBinder);
            }
            return (WearableSyncStatusListener) queryLocalInterface;
        }

    }
}
