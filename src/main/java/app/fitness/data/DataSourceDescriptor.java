/*
 * Holds a named session with an identifier and start and end times as an immutable value, with
 * field-based equality, hashing and a debug string. Its CREATOR and writeToParcel use a plain
 * four-field layout with no header or version. The read order and the write order must therefore
 * stay identical.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

import java.util.Arrays;

/**
 * A session: its name, identifier and time span (milliseconds).
 */
public class DataSourceDescriptor extends BaseParcelable {
    public static final Parcelable.Creator<DataSourceDescriptor> CREATOR = new Parcelable.Creator<DataSourceDescriptor>() {
        @Override
        public DataSourceDescriptor createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the two strings and two longs are read in
            // the order writeToParcel wrote them. Swapping name and identifier on either side
            // would silently exchange the two values.
            return new DataSourceDescriptor(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public DataSourceDescriptor[] newArray(int size) {
            return new DataSourceDescriptor[size];
        }
    };

    public final String name;
    public final String identifier;
    public final long startTime;
    public final long endTime;

    public DataSourceDescriptor(String name, String identifier, long startTime, long endTime) {
        this.name = name;
        this.identifier = identifier;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataSourceDescriptor)) {
            return false;
        }
        DataSourceDescriptor session = (DataSourceDescriptor) o;
        return ParcelWriter.equal(name, session.name) && ParcelWriter.equal(identifier, session.identifier)
                && startTime == session.startTime && endTime == session.endTime;
    }

    @Override
    public int hashCode() {
        // Covers the same four fields as equals, so equal sessions hash alike; the two longs are
        // boxed into the array.
        return Arrays.hashCode(new Object[]{name, identifier, startTime, endTime});
    }

    @Override
    public String toString() {
        // The identifier is printed under the label id rather than identifier.
        return ParcelWriter.toStringHelper(this).add("name", name).add("id", identifier)
                .add("startTime", startTime).add("endTime", endTime).toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(identifier);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
    }
}
