/*
 * Tests that the fitness data types survive a parcel round trip: sources, points, sets, buckets,
 * session sets, devices, records and read requests. Most tests compare with equals and also
 * compare the bytes written by the original and the copy. The byte check catches fields that
 * equals leaves out. The last tests build parcels by hand. They check that unknown field ids are
 * skipped, that an object overrunning its stated size is rejected and that ApplicationInfo needs
 * its package name.
 */
package app.fitness.data;

import static app.fitness.data.Parcels.bytes;
import static app.fitness.data.Parcels.roundTrip;
import static app.fitness.data.Parcels.source;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class FitnessDataParcelTest {

    private static DataPoint point(DataSource source, long start, Value... values) {
        // The point's second time is 10 after start and its last time is 20 after start.
        return new DataPoint(1, source, start, start + 10, values, null, 0, start + 20);
    }

    private static Value intValue(int value) {
        // The int is carried as the float with the same 32 bits, made by Float.intBitsToFloat; the
        // format argument is 1 here and 2 for the plain float below.
        return new Value(1, 1, true, Float.intBitsToFloat(value), null, null, null, null, null);
    }

    @Test
    public void dataSourceComesBackEqual() {
        DataSource source = source("steps");
        DataSource back = roundTrip(source, DataSource.CREATOR);
        assertEquals(source, back);
        // A DataField's optional flag keeps "not said" (null) apart from false.
        assertNull(back.type.fields.get(0).optional);
        assertEquals(Boolean.FALSE, back.type.fields.get(1).optional);
    }

    @Test
    public void pointsSetsAndBucketsComeBackEqual() {
        DataSource source = source("steps");
        DataPoint point = point(source, 100, intValue(42),
                new Value(1, 2, true, 1.5f, null, null, null, null, null));
        assertEquals(point, roundTrip(point, DataPoint.CREATOR));

        DataSet set = new DataSet(1, source, new ArrayList<>(Arrays.asList(point, point(source, 200, intValue(7)))), null, true);
        DataSet setBack = roundTrip(set, DataSet.CREATOR);
        assertEquals(set, setBack);
        // Both points share one source, so the set's source list holds it only once.
        assertEquals(Collections.singletonList(source), setBack.dataSources);

        DataSourceDescriptor session = new DataSourceDescriptor("run", "run-1", 1000L, 2000L);
        Bucket bucket = new Bucket(1, 1000L, 2000L, session, 8, Collections.singletonList(set), 3, true);
        Bucket bucketBack = roundTrip(bucket, Bucket.CREATOR);
        assertEquals(session, bucketBack.session);
        assertEquals(Collections.singletonList(set), bucketBack.dataSets);
        assertTrue(bucketBack.serverHasMoreData());
        // Byte-for-byte equality of the original and the copy also covers fields that equals may
        // not compare.
        assertArrayEquals(bytes(bucket), bytes(bucketBack));

        SessionDataSet sessionSet = new SessionDataSet(2, session, set);
        assertEquals(sessionSet, roundTrip(sessionSet, SessionDataSet.CREATOR));
    }

    @Test
    public void deviceRecordAndRequestComeBackWhole() {
        DataType type = source("x").type;
        BleDevice device = new BleDevice(1, "AA:BB", "Band", Arrays.asList("hr", "steps"), Collections.singletonList(type));
        BleDevice deviceBack = roundTrip(device, BleDevice.CREATOR);
        assertEquals(Collections.singletonList(type), deviceBack.dataTypes);
        assertArrayEquals(bytes(device), bytes(deviceBack));

        DataSource2 record = new DataSource2(1, source("hr"), type, 5000L, 2);
        assertArrayEquals(bytes(record), bytes(roundTrip(record, DataSource2.CREATOR)));

        DataReadRequest request = new DataReadRequest(1, 10L, 20L, Arrays.asList(7, 8),
                new DataReadRequest.DataSourceRef("stream"), 2, new DataReadRequest.DataSourceSpec("steps", 1e4),
                new DataReadRequest.TimedLong(1, 3600L), new DataReadRequest.IntPair(1, 5));
        DataReadRequest requestBack = roundTrip(request, DataReadRequest.CREATOR);
        // The nested TimedLong and IntPair come back with their second arguments, 3600 and 5.
        assertEquals(3600L, requestBack.bucketDuration.value);
        assertEquals(5, requestBack.period.value);
        assertEquals(Arrays.asList(7, 8), requestBack.activityTypes);
        assertArrayEquals(bytes(request), bytes(requestBack));
    }

    @Test
    public void deviceUidIsObfuscatedUnlessTypeIsOne() {
        FieldDef own = new FieldDef(1, "Maker", "Band", "uid-7", 0, 1);
        assertEquals(own, roundTrip(own, FieldDef.CREATOR));
        FieldDef other = new FieldDef(1, "Maker", "Band", "uid-7", 0, 2);
        FieldDef otherBack = roundTrip(other, FieldDef.CREATOR);
        // With 2 as the last argument the uid does not come back as given, but its replacement is
        // the same on every round trip; with 1 the record comes back equal.
        assertNotEquals("uid-7", otherBack.option);
        assertEquals(otherBack.option, roundTrip(other, FieldDef.CREATOR).option);
    }

    @Test
    public void unknownFieldsAreSkippedAndAnOverrunIsRejected() {
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObjectHeader(parcel);
        // Id 7 is not a DataSource field, so the reader skips it and still finds the name under id
        // 2.
        ParcelWriter.writeString(parcel, 7, "no such field", false);
        ParcelWriter.writeString(parcel, 2, "steps", false);
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        assertEquals("steps", ((DataSource) DataSource.CREATOR.createFromParcel(parcel)).name);

        // The object claims 4 bytes, but its one field takes 8.
        parcel = Parcel.obtain();
        start = ParcelWriter.beginObjectHeader(parcel);
        // The header int and the value take eight bytes, and no finishObjectHeader follows,
        // because the size is written by hand next.
        ParcelWriter.writeInt(parcel, 1000, 1);
        parcel.setDataPosition(start - 4);
        // A size of 4 puts the end halfway into that field, so reading it overruns and must throw.
        parcel.writeInt(4);
        parcel.setDataPosition(0);
        try {
            DataSource.CREATOR.createFromParcel(parcel);
            fail("overrun accepted");
        } catch (ParcelReader.ParseException expected) {
            assertTrue(expected.getMessage().startsWith("Overread allowed size end="));
        }
    }

    @Test(expected = NullPointerException.class)
    public void applicationWithoutPackageNameIsRejected() {
        Parcel parcel = Parcel.obtain();
        // An object with no fields at all, so no package name is given and reading it throws
        // NullPointerException.
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel));
        parcel.setDataPosition(0);
        ApplicationInfo.CREATOR.createFromParcel(parcel);
    }
}
