/*
 * A parcelable result that carries a Status and a read-only list of BLE devices. Instances get
 * either an explicit version or the default version 3. equals and hashCode look only at status and
 * the device list, so the version never affects equality. Both CREATOR and writeToParcel go
 * through BleDevicesResultCreator.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.api.StatusResult;
import common.internal.ToStringHelper;
import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.BleDevice;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BleDevicesResult extends BaseParcelable implements StatusResult {
    public static final Parcelable.Creator<BleDevicesResult> CREATOR = new BleDevicesResultCreator();
    public final int version;
    public final Status status;
    public final List<BleDevice> bleDevices;

    public BleDevicesResult(int version, List<BleDevice> bleDevices, Status status) {
        this.version = version;
        // The list is wrapped, not copied, so later changes to the caller's list show through, and
        // a null list throws NullPointerException here.
        this.bleDevices = Collections.unmodifiableList(bleDevices);
        this.status = status;
    }

    public BleDevicesResult(List<BleDevice> bleDevices, Status status) {
        // Fixed default version; the three-argument constructor keeps whatever version the caller
        // passes instead.
        version = 3;
        this.bleDevices = Collections.unmodifiableList(bleDevices);
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if(!(obj instanceof BleDevicesResult)) {
                return false;
            }

            BleDevicesResult bleDevicesResult = (BleDevicesResult)obj;
            boolean same;
            // A null status throws NullPointerException here rather than comparing unequal.
            if(this.status.equals(bleDevicesResult.status) && ParcelWriter.equal(this.bleDevices, bleDevicesResult.bleDevices)) {
                same = true;
            } else {
                same = false;
            }

            if(!same) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.status, this.bleDevices});
    }

    @Override
    public String toString() {
        ToStringHelper helper = ParcelWriter.toStringHelper(this);
        helper.add("status", this.status);
        helper.add("bleDevices", this.bleDevices);
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        BleDevicesResultCreator.writeResult(this, parcel, flags);
    }
}
