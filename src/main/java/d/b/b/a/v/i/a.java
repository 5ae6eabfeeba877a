package d.b.b.a.v.i;

import com.google.android.gms.fitness.data.BleDevice;

/**
 * The user's BLE scan callback; n adapts it to the BleScanCallback binder.
 */
public abstract class a {
    public abstract void onDeviceFound(BleDevice device);

    public abstract void onScanStopped();
}
