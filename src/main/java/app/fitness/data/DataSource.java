/*
 * Describes a fitness data source as an immutable value with field-based equality, hashing and a
 * debug string, and moves it across a Parcel through DataSourceCreator. The nested Builder sets
 * only the data type and stream type and leaves every other reference null.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

import java.util.Arrays;

/**
 * A source of fitness data: its data type, name, stream type, device, owning application, device
 * name and ids.
 */
public class DataSource extends BaseParcelable {
    public static final Parcelable.Creator<DataSource> CREATOR = new DataSourceCreator();

    public final int versionCode;
    public final DataType type;
    public final String name;
    public final int streamType;
    public final FieldDef field;
    public final ApplicationInfo application;
    public final String deviceName;
    /**
     * Compared element by element in equals, but left out of hashCode and toString.
     */
    public final int[] ids;

    public DataSource(int versionCode, DataType type, String name, int streamType, FieldDef field,
                      ApplicationInfo application, String deviceName, int[] ids) {
        this.versionCode = versionCode;
        this.type = type;
        this.name = name;
        this.streamType = streamType;
        this.field = field;
        this.application = application;
        this.deviceName = deviceName;
        this.ids = ids;
    }

    /**
     * versionCode is not compared, so two sources that differ only in version are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataSource)) {
            return false;
        }
        DataSource source = (DataSource) o;
        return ParcelWriter.equal(type, source.type) && ParcelWriter.equal(name, source.name)
                && streamType == source.streamType && ParcelWriter.equal(field, source.field)
                && ParcelWriter.equal(application, source.application)
                && ParcelWriter.equal(deviceName, source.deviceName) && Arrays.equals(ids, source.ids);
    }

    @Override
    public int hashCode() {
        // Hashes the fields equals compares except ids. Leaving a field out still gives equal
        // objects equal hashes, so the equals/hashCode contract holds. streamType is boxed into
        // the array.
        return Arrays.hashCode(new Object[]{type, name, streamType, field, application, deviceName});
    }

    @Override
    public String toString() {
        // The field record is printed under the label device; deviceName, ids and versionCode are
        // not printed at all.
        return ParcelWriter.toStringHelper(this).add("type", type).add("name", name).add("streamType", streamType)
                .add("device", field).add("application", application).toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataSourceCreator.writeDataSource(this, parcel, flags);
    }

    /** Builds a source from its data type and stream type (DataSetResult.ofDataType). */
    public static class Builder {
        public DataType dataType;
        public int streamType;

        public DataSource build() {
            // Always builds version 3 and leaves name, field, application, deviceName and ids
            // null. Callers must set dataType and streamType first, or they stay null and 0.
            return new DataSource(3, dataType, null, streamType, null, null, null, null);
        }
    }
}
