/*
 * Stand-in for the Google Play services internal callback binder interface zzape (not served):
 * zza is its Stub, and zza.zzcI turns a binder into the callback, the local object or a proxy.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface zzape extends IInterface {
    abstract class zza extends Binder implements zzape {
        public zza() {
            attachInterface(this, "com.google.android.gms.internal.zzape");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Null gives null; a binder of this process gives its local object; any other a proxy. */
        public static zzape zzcI(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.internal.zzape");
            if (local instanceof zzape) {
                return (zzape) local;
            }
            return new zzape() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
