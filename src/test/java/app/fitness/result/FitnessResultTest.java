/*
 * Round-trips each fitness result type through a Parcel and checks that its status and payload
 * come back. It also covers the types with extra behaviour. A read result rebuilds its buckets and
 * data sets from a source list beside them. DataSetResult.ofDataType builds an empty set.
 * DataReadResult releases its DataHolders on close. A reader skips an unknown field id but throws
 * ParcelReader.ParseException when a declared size ends inside a field. OK and FAILED are the two
 * statuses used throughout.
 */
package app.fitness.result;

import static app.fitness.data.Parcels.roundTrip;
import static app.fitness.data.Parcels.source;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.RawBucket;
import com.google.android.gms.fitness.data.RawDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataReadRequest;
import app.fitness.data.DataSource;
import app.fitness.data.DataSourceDescriptor;
import app.fitness.data.SessionDataSet;

@RunWith(RobolectricTestRunner.class)
public class FitnessResultTest {
    private static final Status OK = new Status(0);
    private static final Status FAILED = new Status(13);

    @Test
    public void singleValueResultsComeBackWithStatusAndPayload() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // The non-default version 2 and the FAILED status mean a reader that fell back to defaults
        // would not pass these checks.
        BundleResult bundle = roundTrip(new BundleResult(2, FAILED, extras), BundleResult.CREATOR);
        assertEquals(FAILED, bundle.getStatus());
        assertEquals("v", bundle.extras.getString("k"));

        UriResult uri = new UriResult(1, Uri.parse("content://fit/1"), OK);
        assertEquals(uri, roundTrip(uri, UriResult.CREATOR));

        TimestampedSyncResult sync = roundTrip(new TimestampedSyncResult(1, OK, 1234L, true), TimestampedSyncResult.CREATOR);
        assertEquals(OK, sync.getStatus());
        assertEquals(1234L, sync.timestamp);
        // syncEnabled is a Boolean, so it is compared with Boolean.TRUE rather than a primitive
        // true.
        assertEquals(Boolean.TRUE, sync.syncEnabled);
        // An unknown flag is left out of the parcel and comes back unknown, not false.
        assertNull(roundTrip(new TimestampedSyncResult(1, OK, 5L, null), TimestampedSyncResult.CREATOR).syncEnabled);

        // Only the type of the sample source is needed here; its name plays no part.
        DataType type = source("x").type;
        DataTypeResult typeResult = roundTrip(new DataTypeResult(1, OK, type), DataTypeResult.CREATOR);
        assertEquals(OK, typeResult.getStatus());
        assertEquals(type, typeResult.type);

        DataSource steps = source("steps");
        // The DataSet holds no points. Comparing whole results shows that the set and the status
        // both come back.
        DataSetResult set = new DataSetResult(new DataSet(1, steps, null, null, false), FAILED);
        assertEquals(set, roundTrip(set, DataSetResult.CREATOR));
    }

    @Test
    public void listResultsComeBackWithStatusAndPayload() {
        DataType type = source("x").type;
        BleDevice device = new BleDevice(1, "AA:BB", "Band", Arrays.asList("hr"), Collections.singletonList(type));
        BleDevicesResult devices = roundTrip(new BleDevicesResult(Collections.singletonList(device), OK), BleDevicesResult.CREATOR);
        assertEquals(OK, devices.getStatus());
        // BleDevicesResult is built without a version argument, yet 3 is expected after the round
        // trip.
        assertEquals(3, devices.version);
        assertEquals("AA:BB", devices.bleDevices.get(0).address);
        assertEquals(Collections.singletonList(type), devices.bleDevices.get(0).dataTypes);

        DataSourceStats stats = new DataSourceStats(1, source("hr"), 10L, true, 20L, 30L, 2L);
        DataStatsResult statsResult = roundTrip(new DataStatsResult(1, OK, Collections.singletonList(stats)), DataStatsResult.CREATOR);
        DataSourceStats statsBack = statsResult.sources.get(0);
        assertEquals(source("hr"), statsBack.dataSource);
        // The five stats values are compared as one list of boxed objects. Swapping two long
        // fields, such as firstSeenMillis and lastSeenMillis, would fail this check.
        assertEquals(Arrays.asList(10L, true, 20L, 30L, 2L),
                Arrays.<Object>asList(statsBack.firstSeenMillis, statsBack.isActive, statsBack.lastSeenMillis, statsBack.totalCount, statsBack.errorCount));
        // toString is expected to show the status and only the number of sources, not the sources
        // themselves.
        assertEquals("DataStatsResult{" + OK + " 1 sources}", statsResult.toString());

        // DataSourcesResultCreator and StatusListResultCreator2 read each other's parcels.
        List<DataSource> sources = Arrays.asList(source("a"), source("b"));
        DataSourcesResult sourcesResult = new DataSourcesResult(2, sources, FAILED);
        DataSourcesResult sourcesBack = roundTrip(sourcesResult, new StatusListResultCreator2());
        assertEquals(FAILED, sourcesBack.getStatus());
        assertEquals(sources, sourcesBack.dataSources);
        // StatusListResultCreator2.write is a static writer rather than the object's own
        // writeToParcel, so this direction is driven by hand instead of through roundTrip.
        Parcel parcel = Parcel.obtain();
        StatusListResultCreator2.write(sourcesResult, parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(sources, DataSourcesResult.CREATOR.createFromParcel(parcel).dataSources);
        parcel.recycle();

        // The same descriptor is the StatusListResult payload here and the session in the
        // ListResult below.
        DataSourceDescriptor session = new DataSourceDescriptor("run", "run-1", 1000L, 2000L);
        StatusListResult stopped = roundTrip(new StatusListResult(1, OK, Collections.singletonList(session)), StatusListResult.CREATOR);
        assertEquals(OK, stopped.getStatus());
        assertEquals(Collections.singletonList(session), stopped.dataSources);

        SessionDataSet sessionSet = new SessionDataSet(1, session, new DataSet(1, source("a"), null, null, false));
        ListResult read = roundTrip(new ListResult(1, Collections.singletonList(session), Collections.singletonList(sessionSet), FAILED), ListResult.CREATOR);
        assertEquals(FAILED, read.getStatus());
        assertEquals(Collections.singletonList(session), read.dataSources);
        assertEquals(Collections.singletonList(sessionSet), read.sessions);

        // After the round trip only activityTypes is checked. The nested reference, spec and pair
        // objects only have to be written and read without throwing.
        DataReadRequest request = new DataReadRequest(1, 10L, 20L, Arrays.asList(7), new DataReadRequest.DataSourceRef("stream"), 2,
                new DataReadRequest.DataSourceSpec("steps", 1e4), new DataReadRequest.TimedLong(1, 60L), new DataReadRequest.IntPair(1, 5));
        SourceListResult requests = roundTrip(new SourceListResult(1, OK, Collections.singletonList(request)), SourceListResult.CREATOR);
        assertEquals(OK, requests.getStatus());
        assertEquals(Arrays.asList(7), requests.requests.get(0).activityTypes);
    }

    @Test
    public void readResultRebuildsItsBucketsFromTheSourcesBesideThem() {
        DataSource steps = source("steps");
        DataSet set = new DataSet(1, steps, null, null, true);
        // Start 1000, end 2000, activity 8 and bucket type 3 are checked after the round trip, in
        // that order.
        Bucket bucket = new Bucket(1, 1000L, 2000L, null, 8, Collections.singletonList(set), 3, true);
        // The list starts empty and is shared by the raw bucket, the raw set and the result. After
        // the round trip, dataSources is expected to hold the steps source.
        List<DataSource> sources = new ArrayList<>();
        ArrayList<RawBucket> rawBuckets = new ArrayList<>(Collections.singletonList(new RawBucket(bucket, sources, null)));
        ArrayList<RawDataSet> rawSets = new ArrayList<>(Collections.singletonList(new RawDataSet(set, sources)));
        // The fully qualified name is needed because app.fitness.data.DataReadRequest is also
        // imported into this file.
        app.fitness.result.DataReadRequest result = new app.fitness.result.DataReadRequest(1, rawSets, OK, rawBuckets, 3,
                sources, Collections.singletonList(steps.type));

        app.fitness.result.DataReadRequest back = roundTrip(result, app.fitness.result.DataReadRequest.CREATOR);
        assertEquals(OK, back.getStatus());
        assertEquals(3, back.bucketType);
        assertEquals(Collections.singletonList(steps), back.dataSources);
        // A raw data set is turned back into a DataSet with toDataSet(back.dataSources), so it
        // needs that source list to resolve its source.
        assertEquals(set, back.getDataSets().get(0).toDataSet(back.dataSources));
        Bucket bucketBack = back.buckets.get(0);
        assertEquals(Arrays.asList(1000L, 2000L, 8, 3), Arrays.<Object>asList(bucketBack.startTime, bucketBack.endTime, bucketBack.activity, bucketBack.bucketType));
        assertEquals(Collections.singletonList(set), bucketBack.dataSets);
    }

    @Test
    public void dataSetResultForATypeIsAnEmptySetOfThatType() {
        DataType type = source("x").type;
        // ofDataType is expected to give a set with no points whose source carries the given type
        // and stream type 1, and that set must still round-trip equal.
        DataSetResult result = DataSetResult.ofDataType(FAILED, type);
        assertEquals(FAILED, result.getStatus());
        assertEquals(type, result.dataSet.dataSource.type);
        assertEquals(1, result.dataSet.dataSource.streamType);
        assertTrue(result.dataSet.dataPoints.isEmpty());
        assertEquals(result, roundTrip(result, DataSetResult.CREATOR));
    }

    @Test
    public void dataReadResultGivesItsStatusAndReleasesItsHoldersOnClose() {
        // No Status is passed to the constructor. getStatus is expected to give Status(7), the
        // code every holder was built with.
        DataReadResult result = roundTrip(new DataReadResult(1, holder(7), Arrays.asList(holder(7), holder(7))), DataReadResult.CREATOR);
        assertEquals(new Status(7), result.getStatus());
        // try-with-resources closes the result when the block ends. Afterwards, both the single
        // holder and every listed holder must refuse reads.
        try (DataReadResult open = result) {
            assertEquals("row", open.holders.get(1).get("c", 0, 0));
        }
        assertClosed(result.holder);
        for (DataHolder holder : result.holders) {
            assertClosed(holder);
        }
        // Without a list, the single holder is the list.
        DataReadResult single = new DataReadResult(1, holder(0), null);
        assertEquals(Collections.singletonList(single.holder), single.holders);
    }

    @Test
    public void unknownFieldsAreSkippedAndAnOverrunIsRejected() {
        // Id 2 is unused in DataTypeResult's layout: a reader skips it.
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader and finishObjectHeader bracket the fields so that the object's size
        // can be filled in at the end. Field 1000 carries the version, here 4.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, FAILED, 0, false);
        ParcelWriter.writeString(parcel, 2, "newer field", false);
        ParcelWriter.writeInt(parcel, 1000, 4);
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        DataTypeResult result = DataTypeResult.CREATOR.createFromParcel(parcel);
        assertEquals(FAILED, result.getStatus());
        assertEquals(4, result.version);
        // No field for the type was written, so type is expected to stay null rather than make the
        // read fail.
        assertNull(result.type);
        parcel.recycle();

        // An object whose size ends inside its last field is refused.
        parcel = Parcel.obtain();
        new UriResult(1, Uri.parse("content://fit/1"), OK).writeToParcel(parcel, 0);
        // The int at position 4 is read as the object's size. Writing it back 4 smaller makes the
        // declared end fall 4 bytes before the real end of the last field.
        parcel.setDataPosition(4);
        int size = parcel.readInt();
        parcel.setDataPosition(4);
        parcel.writeInt(size - 4);
        parcel.setDataPosition(0);
        try {
            UriResult.CREATOR.createFromParcel(parcel);
            fail("overrun accepted");
        } catch (ParcelReader.ParseException expected) {
            assertTrue(expected.getMessage().startsWith("Overread allowed size end="));
        } finally {
            parcel.recycle();
        }
    }

    /**
     * A holder with one column "c" and one row whose cell is "row", built with the given status
     * code.
     */
    private static DataHolder holder(int status) {
        return new DataHolder(new String[]{"c"}, new ArrayList<Object>(Collections.singletonList("row")), status);
    }

    /**
     * A closed holder is expected to throw IllegalStateException from get. Returning normally
     * fails the test.
     */
    private static void assertClosed(DataHolder holder) {
        try {
            holder.get("c", 0, 0);
            fail("holder still open");
        } catch (IllegalStateException expected) {
        }
    }
}
