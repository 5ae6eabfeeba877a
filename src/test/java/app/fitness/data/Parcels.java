/*
 * Shared helpers for the fitness tests. roundTrip writes a Parcelable into a pooled Parcel,
 * rewinds it and reads the value back through a Creator. bytes returns the marshalled form of a
 * value, so two values can be compared byte for byte. source builds one fixed DataSource in which
 * only the name varies.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;

import java.util.Arrays;

/** Round trips through a Parcel, and a sample data source, for the fitness tests. */
public final class Parcels {
    private Parcels() {
    }

    public static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Without this rewind, the creator would start reading at the end of the written data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Recycling in finally returns the Parcel to the pool even when writing or reading
            // throws.
            parcel.recycle();
        }
    }

    /** The bytes a value writes: equal bytes after a round trip mean every field came back. */
    public static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static DataSource source(String name) {
        DataType type = new DataType(1, "com.example.step_count", Arrays.asList(
                new DataField(1, "steps", 1, null), new DataField(1, "confidence", 2, false)));
        return new DataSource(1000, type, name, 0, new FieldDef(1, "Maker", "Band", "uid-7", 2, 1),
                new ApplicationInfo(1, "com.example.fit", "proc"), "wrist", new int[]{3, 4});
    }
}
