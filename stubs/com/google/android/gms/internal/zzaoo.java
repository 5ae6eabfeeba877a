/*
 * Stand-in for the Google Play services internal callback binder interface zzaoo (not served):
 * zza is its Stub, and zza.zzcs turns a binder into the callback, the local object or a proxy.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface zzaoo extends IInterface {
    abstract class zza extends Binder implements zzaoo {
        public zza() {
            attachInterface(this, "com.google.android.gms.internal.zzaoo");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Null gives null; a binder of this process gives its local object; any other a proxy. */
        public static zzaoo zzcs(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.internal.zzaoo");
            if (local instanceof zzaoo) {
                return (zzaoo) local;
            }
            return new zzaoo() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
