/*
 * Stand-in for the Google Play services internal callback binder interface zzapb (not served):
 * zza is its Stub, and zza.zzcF turns a binder into the callback, the local object or a proxy.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface zzapb extends IInterface {
    abstract class zza extends Binder implements zzapb {
        public zza() {
            attachInterface(this, "com.google.android.gms.internal.zzapb");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Null gives null; a binder of this process gives its local object; any other a proxy. */
        public static zzapb zzcF(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.internal.zzapb");
            if (local instanceof zzapb) {
                return (zzapb) local;
            }
            return new zzapb() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
