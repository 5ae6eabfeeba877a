/*
 * Stand-in for the Google Play services internal callback binder interface zzaon (not served):
 * zza is its Stub, and zza.zzcr turns a binder into the callback, the local object or a proxy.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface zzaon extends IInterface {
    abstract class zza extends Binder implements zzaon {
        public zza() {
            attachInterface(this, "com.google.android.gms.internal.zzaon");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Null gives null; a binder of this process gives its local object; any other a proxy. */
        public static zzaon zzcr(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.internal.zzaon");
            if (local instanceof zzaon) {
                return (zzaon) local;
            }
            return new zzaon() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
