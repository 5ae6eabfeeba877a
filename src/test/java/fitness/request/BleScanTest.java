/*
 * Drives the BleScanCallback adapter that ListenerRegistry makes for a user ListenerKey with
 * hand-built binder transactions, and checks that the key hears each event in order. It also
 * checks what Stub.asInterface returns for a local binder, a foreign binder and null, for both
 * this interface and WearableSyncStatusListener. A last test checks that the registry keeps one
 * adapter per key.
 */
package fitness.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.data.BleDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BleScanTest {
    /**
     * Written as the interface token of every hand-built transaction, and expected back from
     * INTERFACE_TRANSACTION.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.fitness.request.IBleScanCallback";

    /** A user scan callback that records what it hears. */
    public static class RecordingKey extends ListenerKey {
        /**
         * Devices (null included) and the string "stopped" are added in arrival order, so the
         * assertions can check order as well as content.
         */
        final List<Object> heard = new ArrayList<>();

        @Override
        public void onDeviceFound(BleDevice device) {
            heard.add(device);
        }

        @Override
        public void onScanStopped() {
            heard.add("stopped");
        }
    }

    @Test
    public void adaptedKeyHearsDevicesAndStopSentThroughTheProxyBinder() throws RemoteException {
        RecordingKey key = new RecordingKey();
        BleScanCallback adapter = ListenerAdapter.ListenerRegistry.instance.getListener(key);
        // The proxy hands back the binder it wraps, so these transactions go straight to the
        // adapter's own binder.
        IBinder binder = new BleScanCallback.Stub.Proxy(adapter.asBinder()).asBinder();

        Parcel found = Parcel.obtain();
        found.writeInterfaceToken(DESCRIPTOR);
        // 1 marks that a device follows. With 0 below, the test expects the key to hear null.
        found.writeInt(1);
        Fixtures.device().writeToParcel(found, 0);
        assertTrue(binder.transact(1, found, null, 0));
        Parcel none = Parcel.obtain();
        none.writeInterfaceToken(DESCRIPTOR);
        none.writeInt(0);
        binder.transact(1, none, null, 0);
        Parcel stopped = Parcel.obtain();
        stopped.writeInterfaceToken(DESCRIPTOR);
        // Code 2 carries nothing after the token; code 1 above is the device call.
        binder.transact(2, stopped, null, 0);

        assertEquals(3, key.heard.size());
        assertEquals("00:11:22:33:44:55", ((BleDevice) key.heard.get(0)).address);
        assertNull(key.heard.get(1));
        assertEquals("stopped", key.heard.get(2));

        Parcel reply = Parcel.obtain();
        binder.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0);
        // Rewound before reading, because the transaction left the reply's position after its
        // contents.
        reply.setDataPosition(0);
        assertEquals(DESCRIPTOR, reply.readString());
    }

    @Test
    public void asInterfaceGivesTheLocalListenerOrAProxy() {
        BleScanCallback adapter = ListenerAdapter.ListenerRegistry.instance.getListener(new RecordingKey());
        assertSame(adapter, BleScanCallback.Stub.asInterface(adapter.asBinder()));
        Binder remote = new Binder();
        BleScanCallback proxy = BleScanCallback.Stub.asInterface(remote);
        assertTrue(proxy instanceof BleScanCallback.Stub.Proxy);
        assertSame(remote, proxy.asBinder());
        assertNull(BleScanCallback.Stub.asInterface(null));

        WearableSyncStatusListener local = new WearableSyncStatusListener.Stub() {
            @Override
            public IBinder asBinder() {
                // The Stub here is its own binder, so asInterface is expected to return this same
                // object.
                return this;
            }
        };
        assertSame(local, WearableSyncStatusListener.Stub.asInterface(local.asBinder()));
        WearableSyncStatusListener wearProxy = WearableSyncStatusListener.Stub.asInterface(remote);
        assertTrue(wearProxy instanceof WearableSyncStatusListener.Stub.Proxy);
        assertSame(remote, wearProxy.asBinder());
    }

    @Test
    public void oneKeyKeepsOneAdapterSoRequestsForItCarryOneListener() {
        RecordingKey key = new RecordingKey();
        // Two calls for one key must give the same adapter. That is why a start request and a stop
        // request for the key carry one listener binder.
        assertSame(ListenerAdapter.ListenerRegistry.instance.getListener(key), ListenerAdapter.ListenerRegistry.instance.getListener(key));
        ServiceRequest start = new ServiceRequest(key, null);
        ServiceRequest stop = new ServiceRequest(key, null);
        assertSame(start.listener.asBinder(), stop.listener.asBinder());
        assertNotSame(start.listener, new ServiceRequest(new RecordingKey(), null).listener);
    }
}
