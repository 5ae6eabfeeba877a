/*
 * Holds the fixed data type, source, data set and device that the request tests share. It also
 * holds cross, which gives each test its parcel round trip.
 */
package fitness.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.fitness.data.DataField;
import app.fitness.data.DataSource;

import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Values shared by the request tests, and the trip through a Parcel. */
public final class Fixtures {
    public static final DataType STEPS = new DataType(1, "com.example.step_count", Collections.singletonList(new DataField(1, "steps", 1, false)));
    public static final DataSource SOURCE = new DataSource(1, STEPS, "pedometer", 0, null, null, "watch", new int[]{7});

    private Fixtures() {
    }

    /** Writes value, then reads it back with creator from the start of the same parcel. */
    public static <T> T cross(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Rewinds so the creator starts at the bytes just written. The parcel is recycled in
            // finally, even when reading throws.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public static DataSet dataSet() {
        // A new instance on each call. Tests compare these with assertEquals, relying on DataSet
        // value equality.
        return new DataSet(1, SOURCE, new ArrayList<>(), new ArrayList<>(), false);
    }

    public static BleDevice device() {
        // BleScanTest expects this address back from the adapter.
        return new BleDevice(1, "00:11:22:33:44:55", "band", Arrays.asList("hrm"), Collections.singletonList(STEPS));
    }
}
