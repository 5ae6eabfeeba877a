/*
 * Two abstract callbacks, one taking each found BleDevice and one for the end of a scan. Instances
 * serve as keys in ListenerAdapter's registry.
 */
package fitness.request;

import com.google.android.gms.fitness.data.BleDevice;

/**
 * The user's BLE scan callback; ListenerAdapter adapts it to the BleScanCallback binder.
 */
public abstract class ListenerKey {
    public abstract void onDeviceFound(BleDevice device);

    public abstract void onScanStopped();
}
