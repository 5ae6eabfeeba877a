/*
 * Checks that a SensorServiceRequest survives a Parcel round trip with its sampling period and
 * maximum report latency. The listener must come back as the very same DataSourceEventSink that
 * was sent as a binder.
 */
package app.fitness.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.fitness.data.Parcels;
import fitness.request.DataSourceEventSink;

@RunWith(RobolectricTestRunner.class)
public class SensorServiceRequestTest {

    @Test
    public void requestCrossesAParcelWithItsListener() {
        // The lambda ignores every point; only the identity of the sink's binder is checked.
        DataSourceEventSink sink = new DataSourceEventSink(point -> { });
        SensorServiceRequest request = new SensorServiceRequest(1, Parcels.source("hr"), sink.asBinder(), 1000L, 5000L);
        SensorServiceRequest back = Parcels.roundTrip(request, SensorServiceRequest.CREATOR);
        assertEquals(request, back);
        assertEquals(1000L, back.samplingPeriod);
        assertEquals(5000L, back.maxReportLatency);
        assertSame(sink, back.listener);
    }
}
