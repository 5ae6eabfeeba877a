/*
 * Round-trips the request parcelables of this package, plus DataTypesRequest, through a Parcel
 * with Fixtures.cross and checks, field by field, what the read side gives back. Callbacks go in
 * either as objects or as their binders, and every test expects the very same local callback
 * object to come out, not a copy. Two further tests write parcels by hand. One checks that the
 * reader skips a field id it does not know. The other checks that it throws ParseException when an
 * object's content runs past the size in its header.
 */
package d.b.b.a.v.i;

import static fitness.request.Fixtures.SOURCE;
import static fitness.request.Fixtures.STEPS;
import static fitness.request.Fixtures.cross;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSourceDescriptor;
import app.fitness.data.Value;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.internal.zzaon;
import com.google.android.gms.internal.zzapf;

import fitness.request.BleScanCallback;
import fitness.request.BleScanTest;
import fitness.request.DataTypesRequest;
import fitness.request.Fixtures;
import fitness.request.ListenerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    /**
     * Passed sometimes as itself and sometimes as status.asBinder(). Every assertSame on a read
     * callback expects this same instance back either way.
     */
    private final zzapf status = new zzapf.zza() {};
    private final Binder binder = new Binder();
    /**
     * Reused as the session of the insert request and inside the delete request's session list.
     * Both checks use assertEquals, so they rely on value equality.
     */
    private final DataSourceDescriptor session = new DataSourceDescriptor("run", "s-1", 100L, 200L);
    private final List<DataSet> sets = Collections.singletonList(Fixtures.dataSet());
    private final List<DataPoint> points = Collections.singletonList(new DataPoint(1, SOURCE, 1L, 2L, new Value[0], null, 0L, 3L));

    @Test
    public void everyRequestComesBackWhole() {
        BleScanCallback listener = ListenerAdapter.ListenerRegistry.instance.getListener(new BleScanTest.RecordingKey());
        // The inner request is built with version 1, yet the test expects 4 after the trip. The
        // outer copy constructor adds the status callback.
        DataTypesRequest scan = cross(new DataTypesRequest(new DataTypesRequest(1, Collections.singletonList(STEPS), listener.asBinder(), 30, null), status), DataTypesRequest.CREATOR);
        assertEquals(4, scan.version);
        assertEquals(Collections.singletonList(STEPS), scan.dataTypes);
        assertSame(listener, scan.listener);
        assertSame(status, scan.statusCallback);
        // The expected string holds only the types and the timeout, not the listener or the
        // callback.
        assertEquals("DataTypesRequest{dataTypes=[" + STEPS + "], timeoutSecs=30}", scan.toString());

        n1 insert = cross(new n1(Fixtures.dataSet(), status, true), n1.CREATOR);
        // Compared against a copy with a null callback and false, so equals is expected to ignore
        // both. The boolean is then checked on its own as overwrite.
        assertEquals(new n1(Fixtures.dataSet(), null, false), insert);
        assertTrue(insert.overwrite);
        assertSame(status, insert.callback);

        ClaimBleDeviceRequest claim = cross(new ClaimBleDeviceRequest("00:11", Fixtures.device(), status), ClaimBleDeviceRequest.CREATOR);
        // a is expected to be 4, although the constructor was given no version.
        assertEquals(4, claim.a);
        assertEquals("00:11", claim.b);
        // Only the device names are compared, not the whole device.
        assertEquals(Fixtures.device().name, claim.c.name);
        assertSame(status, claim.d_4);

        zzaon sources = new zzaon.zza() {};
        assertSame(sources, cross(new p(3, sources.asBinder()), p.CREATOR).callback);

        SessionInsertRequest sessionInsert = cross(new SessionInsertRequest(2, session, sets, points, status.asBinder()), SessionInsertRequest.CREATOR);
        assertEquals(session, sessionInsert.session);
        assertEquals(sets, sessionInsert.dataSets);
        assertEquals(points, sessionInsert.dataPoints);
        assertSame(status, sessionInsert.callback);

        SessionReadRequest read = cross(new SessionReadRequest(5, "run", "s-1", 10L, 20L, Collections.singletonList(STEPS), Collections.singletonList(SOURCE),
                true, false, Arrays.asList("com.other"), status.asBinder()), SessionReadRequest.CREATOR);
        // The int version is cast to long so the list holds Longs throughout. An Integer 5 would
        // not equal a Long 5, and the assertion would fail.
        assertEquals(Arrays.asList(5L, 10L, 20L), Arrays.asList((long) read.version, read.startTimeMillis, read.endTimeMillis));
        assertEquals(Arrays.asList("run", "s-1"), Arrays.asList(read.sessionName, read.sessionId));
        assertEquals(Collections.singletonList(SOURCE), read.dataSources);
        assertTrue(read.includeSessionsFromAllApps);
        assertFalse(read.serverQueriesEnabled);
        assertEquals(Arrays.asList("com.other"), read.excludedPackages);
        assertSame(status, read.callback);

        // Android 12 and later refuse a PendingIntent created without a mutability flag.
        PendingIntent intent = PendingIntent.getService(RuntimeEnvironment.getApplication(), 1, new Intent("x"), PendingIntent.FLAG_IMMUTABLE);
        l0 unregister = cross(new l0(1, binder, intent, status.asBinder()), l0.CREATOR);
        assertSame(binder, unregister.listener.asBinder());
        assertEquals(intent, unregister.pendingIntent);
        assertSame(status, unregister.callback);

        k1 total = cross(new k1(1, binder, STEPS, true), k1.CREATOR);
        assertEquals(STEPS, total.dataType);
        assertTrue(total.includeZeroTotal);
        assertSame(binder, total.callback.asBinder());

        assertSame(binder, cross(new g2(2, binder), g2.CREATOR).callback.asBinder());

        DataDeleteRequest delete = cross(new DataDeleteRequest(1, 5L, 6L, Collections.singletonList(SOURCE), Collections.singletonList(STEPS),
                Collections.singletonList(session), true, false, null), DataDeleteRequest.CREATOR);
        assertEquals(Arrays.asList(5L, 6L), Arrays.asList(delete.startTimeMillis, delete.endTimeMillis));
        assertEquals(Collections.singletonList(SOURCE), delete.dataSources);
        assertEquals(Collections.singletonList(session), delete.sessions);
        assertTrue(delete.deleteAllData);
        // A null callback goes in and is expected to come out still null.
        assertEquals(null, delete.callback);
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObjectHeader(parcel);
        // Field 9 comes first, so the reader must step over its full length. Stopping short would
        // make it misread field 1.
        ParcelWriter.writeString(parcel, 9, "from a newer writer", false);
        ParcelWriter.writeString(parcel, 1, "00:11", false);
        // Field 1000 carries the value that is later read back as a.
        ParcelWriter.writeInt(parcel, 1000, 4);
        ParcelWriter.finishObjectHeader(parcel, start);
        // Writing leaves the position at the end, and the creator must start at the object header.
        parcel.setDataPosition(0);
        ClaimBleDeviceRequest claim = ClaimBleDeviceRequest.CREATOR.createFromParcel(parcel);
        assertEquals("00:11", claim.b);
        assertEquals(4, claim.a);
    }

    @Test
    public void objectWhoseEndIsOverrunIsRejected() {
        Parcel parcel = Parcel.obtain();
        new g2(2, binder).writeToParcel(parcel, 0);
        // The int at offset 4 is taken as the object's size and rewritten 4 smaller. The last 4
        // bytes of content then lie past the declared end.
        parcel.setDataPosition(4);
        int size = parcel.readInt();
        parcel.setDataPosition(4);
        parcel.writeInt(size - 4);
        parcel.setDataPosition(0);
        try {
            g2.CREATOR.createFromParcel(parcel);
            fail("overrun accepted");
        } catch (ParcelReader.ParseException expected) {
            assertTrue(expected.getMessage().startsWith("Overread allowed size end="));
        }
    }
}
