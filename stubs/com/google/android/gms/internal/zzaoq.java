/*
 * Stand-in for the Google Play services internal callback binder interface zzaoq (not served):
 * zza is its Stub, and zza.zzcu turns a binder into the callback, the local object or a proxy.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface zzaoq extends IInterface {
    abstract class zza extends Binder implements zzaoq {
        public zza() {
            attachInterface(this, "com.google.android.gms.internal.zzaoq");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Null gives null; a binder of this process gives its local object; any other a proxy. */
        public static zzaoq zzcu(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.internal.zzaoq");
            if (local instanceof zzaoq) {
                return (zzaoq) local;
            }
            return new zzaoq() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
