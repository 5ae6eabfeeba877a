/*
 * Stand-in for the Google Play services internal callback binder interface zzapf (not served):
 * zza is its Stub, and zza.zzcJ turns a binder into the callback, the local object or a proxy.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface zzapf extends IInterface {
    abstract class zza extends Binder implements zzapf {
        public zza() {
            attachInterface(this, "com.google.android.gms.internal.zzapf");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Null gives null; a binder of this process gives its local object; any other a proxy. */
        public static zzapf zzcJ(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.internal.zzapf");
            if (local instanceof zzapf) {
                return (zzapf) local;
            }
            return new zzapf() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
