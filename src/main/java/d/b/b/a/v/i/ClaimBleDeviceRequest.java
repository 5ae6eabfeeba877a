/*
 * Carries a version, an address string, a BleDevice and a callback across a Parcel. Writing is
 * handed to ClaimBleDeviceRequestCreator.write. Reading goes through its createFromParcel, which
 * uses the four-argument constructor.
 */
package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.internal.zzapf;

public class ClaimBleDeviceRequest extends BaseParcelable {
    public static final Parcelable.Creator<ClaimBleDeviceRequest> CREATOR = new ClaimBleDeviceRequestCreator();
    /**
     * a, b, c and d_4 are written under ids 1000, 1, 2 and 3 by
     * ClaimBleDeviceRequestCreator.write.
     */
    public final int a;
    public final String b;
    public final BleDevice c;
    public final zzapf d_4;

    @Override
    public String toString() {
        // Only the string and the device are printed, and the version and callback are left out.
        return String.format("ClaimBleDeviceRequest{%s %s}", new Object[]{this.b, this.c});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ClaimBleDeviceRequestCreator.write(this, parcel, flags);
    }

    /**
     * This is the constructor createFromParcel calls. The raw binder read from the parcel becomes
     * a zzapf through zzapf.zza.zzcJ, and the version is kept as read, which is 0 when absent.
     */
    public ClaimBleDeviceRequest(int version, String address, BleDevice device, IBinder callback) {
        this.a = version;
        this.b = address;
        this.c = device;
        this.d_4 = zzapf.zza.zzcJ(callback);
    }

    /**
     * Requests built here always carry version 4, and the callback is kept as given.
     */
    public ClaimBleDeviceRequest(String address, BleDevice device, zzapf callback) {
        this.a = 4;
        this.b = address;
        this.c = device;
        this.d_4 = callback;
    }
}
