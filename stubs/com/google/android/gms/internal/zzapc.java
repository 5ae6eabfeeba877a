/*
 * Stand-in for the Google Play services internal callback binder interface zzapc (not served):
 * zza is its Stub, and zza.zzcG turns a binder into the callback, the local object or a proxy.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface zzapc extends IInterface {
    abstract class zza extends Binder implements zzapc {
        public zza() {
            attachInterface(this, "com.google.android.gms.internal.zzapc");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Null gives null; a binder of this process gives its local object; any other a proxy. */
        public static zzapc zzcG(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.internal.zzapc");
            if (local instanceof zzapc) {
                return (zzapc) local;
            }
            return new zzapc() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
