/*
 * Tests the DataSourceListener binder plumbing. Stub.asInterface returns a local stub itself,
 * wraps any other binder in a Proxy and passes null through. Transaction 1 on DataSourceEventSink
 * unpacks an optional DataPoint and hands it to the callback.
 */
package app.fitness.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.fitness.data.DataPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import fitness.request.DataSourceEventSink;

@RunWith(RobolectricTestRunner.class)
public class DataSourceListenerTest {
    /**
     * The interface token written first in each transaction, as AIDL stubs expect.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.fitness.data.IDataSourceListener";

    @Test
    public void localStubComesBackAndRemoteBinderGetsAProxy() {
        DataSourceEventSink sink = new DataSourceEventSink(point -> { });
        assertSame(sink, DataSourceListener.Stub.asInterface(sink.asBinder()));

        IBinder remote = new Binder();
        DataSourceListener proxy = DataSourceListener.Stub.asInterface(remote);
        assertTrue(proxy instanceof DataSourceListener.Stub.Proxy);
        assertSame(remote, proxy.asBinder());
        assertNull(DataSourceListener.Stub.asInterface(null));
    }

    @Test
    public void transactionHandsTheDataPointOrNullToTheListener() throws Exception {
        List<DataPoint> heard = new ArrayList<>();
        DataSourceEventSink sink = new DataSourceEventSink(heard::add);
        DataPoint point = new DataPoint(1, Parcels.source("hr"), 1L, 2L, new Value[0], null, 0L, 3L);
        for (DataPoint sent : new DataPoint[]{point, null}) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            // A leading 1 marks a DataPoint to follow, while 0 stands for null and nothing follows
            // it.
            data.writeInt(sent == null ? 0 : 1);
            if (sent != null) {
                sent.writeToParcel(data, 0);
            }
            data.setDataPosition(0);
            // The sink accepts code 1 and reports the transaction as handled.
            assertTrue(sink.transact(1, data, Parcel.obtain(), 0));
        }
        assertEquals(point, heard.get(0));
        assertNull(heard.get(1));
    }
}
