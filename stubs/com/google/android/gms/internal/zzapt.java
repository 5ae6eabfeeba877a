/*
 * Stand-in for the Google Play services internal callback binder interface zzapt (not served):
 * zza is its Stub, and zza.zzcM turns a binder into the callback, the local object or a proxy.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface zzapt extends IInterface {
    abstract class zza extends Binder implements zzapt {
        public zza() {
            attachInterface(this, "com.google.android.gms.internal.zzapt");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Null gives null; a binder of this process gives its local object; any other a proxy. */
        public static zzapt zzcM(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.internal.zzapt");
            if (local instanceof zzapt) {
                return (zzapt) local;
            }
            return new zzapt() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
