/*
 * Round-trips the fitness request parcelables through Fixtures.cross. Classes with equals are
 * compared whole; where equality is expected to leave the callback out, the comparison is against
 * a copy made with a null callback, and the callback is then checked by identity. Classes without
 * equals are checked field by field. Further tests cover ServiceRequest, which is read back into
 * an Object and checked for its class, and the defaults a reader leaves when a callback, a list or
 * a listener is absent.
 */
package fitness.request;

import static fitness.request.Fixtures.SOURCE;
import static fitness.request.Fixtures.STEPS;
import static fitness.request.Fixtures.cross;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;

import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataField;

import com.google.android.gms.internal.zzaon;
import com.google.android.gms.internal.zzaoo;
import com.google.android.gms.internal.zzaoq;
import com.google.android.gms.internal.zzapb;
import com.google.android.gms.internal.zzapc;
import com.google.android.gms.internal.zzape;
import com.google.android.gms.internal.zzapf;
import com.google.android.gms.internal.zzapt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FitnessRequestParcelTest {
    /**
     * Also passed as a binder in several requests. The read side is expected to give back this
     * same object.
     */
    private final zzapf status = new zzapf.zza() {};
    /**
     * One PendingIntent serves every request here. FLAG_IMMUTABLE is given because Android 12 and
     * later demand a mutability flag.
     */
    private final PendingIntent intent = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0,
            new Intent("fitness.UPDATE"), PendingIntent.FLAG_IMMUTABLE);

    @Test
    public void requestsWithEqualityComeBackEqualWithTheirTypedCallback() {
        zzaoo created = new zzaoo.zza() {};
        // The inner request is built with version 1 and no callback. After the trip, versionCode
        // is expected to be 3, and the outer constructor supplies the callback.
        DataTypeRequest typeRequest = new DataTypeRequest(new DataTypeRequest(1, "com.example.mood",
                Collections.singletonList(new DataField(1, "level", 1, true)), null), created);
        DataTypeRequest typeBack = cross(typeRequest, DataTypeRequest.CREATOR);
        // Both sides hold the callback here, so this comparison does not show whether equals looks
        // at it.
        assertEquals(typeRequest, typeBack);
        assertEquals(3, typeBack.versionCode);
        assertSame(created, typeBack.callback);

        assertSame(created, cross(new NamedServiceData("mood", created), NamedServiceData.CREATOR).callback);
        zzape named = new zzape.zza() {};
        NamedCallbackData data = new NamedCallbackData("mood", "id-1", named);
        NamedCallbackData dataBack = cross(data, NamedCallbackData.CREATOR);
        assertEquals(data, dataBack);
        assertSame(named, dataBack.callback);

        PendingCallbackData pending = cross(new PendingCallbackData(intent, status), PendingCallbackData.CREATOR);
        // Equal to a copy with a null callback, so equals must leave the callback out. versionCode
        // comes back as 5 though none was given.
        assertEquals(new PendingCallbackData(intent, null), pending);
        assertEquals(5, pending.versionCode);
        assertSame(status, pending.callback);

        // Built with version 0 and expected back as 1. Only the binder goes in, but the read
        // callback must be the status object itself.
        PendingDataRequest dataRequest = new PendingDataRequest(new PendingDataRequest(0, SOURCE, STEPS, intent, null), status.asBinder());
        PendingDataRequest dataRequestBack = cross(dataRequest, PendingDataRequest.CREATOR);
        assertEquals(dataRequest, dataRequestBack);
        assertEquals(1, dataRequestBack.versionCode);
        assertSame(status, dataRequestBack.callback);

        DataTypeSubscription subscription = cross(new DataTypeSubscription(STEPS, SOURCE, status), DataTypeSubscription.CREATOR);
        // As above, equality is expected to ignore the callback.
        assertEquals(new DataTypeSubscription(STEPS, SOURCE, null), subscription);
        assertSame(status, subscription.callback);

        // Given the status binder, the read request is expected to hold the status object itself.
        DataUpdateUnregistrationRequest unregistration = cross(new DataUpdateUnregistrationRequest(intent, status.asBinder()),
                DataUpdateUnregistrationRequest.CREATOR);
        assertEquals(new DataUpdateUnregistrationRequest(intent, null), unregistration);
        assertSame(status, unregistration.callback);
    }

    @Test
    public void requestsWithoutEqualityKeepEveryField() {
        zzapt listener3 = new zzapt.zza() {};
        ListenerRequest3 request3 = cross(new ListenerRequest3(listener3), ListenerRequest3.CREATOR);
        // 2, though the constructor took no version.
        assertEquals(2, request3.versionCode);
        assertSame(listener3, request3.callback);

        zzaoq uri = new zzaoq.zza() {};
        // Unlike the requests above, the given version 6 is expected to come back unchanged.
        FileUriRequest file = cross(new FileUriRequest(6, uri.asBinder()), FileUriRequest.CREATOR);
        assertEquals(6, file.versionCode);
        assertSame(uri, file.callback);

        zzapc stats = new zzapc.zza() {};
        ReadStatsRequest read = cross(new ReadStatsRequest(2, stats.asBinder(), Collections.singletonList(SOURCE)), ReadStatsRequest.CREATOR);
        assertEquals(Collections.singletonList(SOURCE), read.dataSources);
        assertSame(stats, read.callback);

        zzapb subscribed = new zzapb.zza() {};
        SubscribeRequest subscribe = cross(new SubscribeRequest(3, subscribed.asBinder(),
                Collections.singletonList(new DataTypeSubscription(STEPS, SOURCE, null)), true, false), SubscribeRequest.CREATOR);
        assertEquals(Collections.singletonList(new DataTypeSubscription(STEPS, SOURCE, null)), subscribe.params);
        // The first of the two flags, true, is expected back as flush. The second is not checked.
        assertTrue(subscribe.flush);
        assertSame(subscribed, subscribe.callback);

        zzaon found = new zzaon.zza() {};
        // Built with version 1 and read back as 4. The outer constructor adds found as the
        // listener.
        DataSourcesRequest sources = cross(new DataSourcesRequest(new DataSourcesRequest(1, Collections.singletonList(STEPS),
                Arrays.asList(0, 1), true, null), found), DataSourcesRequest.CREATOR);
        assertEquals(4, sources.versionCode);
        assertEquals(Arrays.asList(0, 1), sources.sourceTypes);
        // With includeDbOnlySources true, the flag shows in toString. The false case in
        // absentCallbacksAndListsKeepTheirDefaults expects it to be left out.
        assertEquals("DataSourcesRequest{dataTypes=[" + STEPS + "], sourceTypes=[0, 1], includeDbOnlySources=true}", sources.toString());
        assertSame(found, sources.listener);

        DataInsertRequest insert = cross(new DataInsertRequest(1, 10L, 20L, Fixtures.dataSet(), status.asBinder()), DataInsertRequest.CREATOR);
        assertEquals(20L, insert.endTimeMillis);
        assertEquals(Fixtures.dataSet(), insert.dataSet);
        // Compared with the callback's binder, so status is expected to be its own binder.
        assertSame(status, insert.callback.asBinder());

        DataTypeReadRequest typeRead = cross(new DataTypeReadRequest(2, status.asBinder(), new ArrayList<>(Collections.singletonList(STEPS)),
                new ArrayList<>(Arrays.asList(3)), new ArrayList<>(Arrays.asList(4, 5))), DataTypeReadRequest.CREATOR);
        assertEquals(Collections.singletonList(STEPS), typeRead.dataTypes);
        assertEquals(Arrays.asList(4, 5), typeRead.activityTypes);
        assertSame(status, typeRead.service.asBinder());

        Binder binder = new Binder();
        // These read fields are compared through asBinder(), so only the binder inside each must
        // be the original.
        assertSame(binder, cross(new BinderHolder(1, binder), BinderHolder.CREATOR).binder.asBinder());
        assertSame(binder, cross(new CallbackRequest(1, binder), CallbackRequest.CREATOR).callback.asBinder());
        assertSame(binder, cross(new ListenerRequest(1, binder), ListenerRequest.CREATOR).listener.asBinder());
        ListenerRequest2 named = cross(new ListenerRequest2(2, binder, new ArrayList<>(Arrays.asList("a", "b"))), ListenerRequest2.CREATOR);
        assertEquals(Arrays.asList("a", "b"), named.names);
        NamedCallbackRequest namedCallback = cross(new NamedCallbackRequest(1, "sync", binder), NamedCallbackRequest.CREATOR);
        assertEquals("sync", namedCallback.name);
        assertSame(binder, namedCallback.callback.asBinder());
    }

    @Test
    public void serviceRequestReadBackIsAServiceRequestWithItsListeners() {
        ServiceRequest request = new ServiceRequest(new BleScanTest.RecordingKey(), status);
        // Read into an Object, because the test checks the class of what comes back before
        // casting.
        Object back = cross(request, ServiceRequest.CREATOR);
        assertTrue(back instanceof ServiceRequest);
        assertEquals(3, ((ServiceRequest) back).version);
        // The adapter made for the key is expected back by identity, not as a copy.
        assertSame(request.listener, ((ServiceRequest) back).listener);
        assertSame(status, ((ServiceRequest) back).statusListener);
    }

    @Test
    public void absentCallbacksAndListsKeepTheirDefaults() {
        DataTypeSubscription subscription = cross(new DataTypeSubscription(STEPS, SOURCE, null), DataTypeSubscription.CREATOR);
        assertNull(subscription.callback);
        // An empty list of source types and false for the flag. toString below then shows
        // sourceTypes=[] and leaves out includeDbOnlySources.
        DataSourcesRequest sources = cross(new DataSourcesRequest(1, Collections.singletonList(STEPS),
                Collections.emptyList(), false, null), DataSourcesRequest.CREATOR);
        assertNull(sources.listener);
        assertEquals("DataSourcesRequest{dataTypes=[" + STEPS + "], sourceTypes=[]}", sources.toString());
        // A reader that finds no list fields gives empty lists, not null.
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObjectHeader(parcel);
        // Only field 1000 is written. It comes back as versionCode 2, while every list field is
        // absent.
        ParcelWriter.writeInt(parcel, 1000, 2);
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        DataTypeReadRequest empty = DataTypeReadRequest.CREATOR.createFromParcel(parcel);
        assertEquals(Collections.emptyList(), empty.objectiveTypes);
        assertEquals(2, empty.versionCode);
    }
}
