/*
 * Immutable parcelable description of one field. DataFieldCreator both reads it through CREATOR
 * and writes it from writeToParcel. equals compares name, format and optional null-safely and
 * ignores versionCode.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

import java.util.Arrays;

/**
 * One field of a data type: its name, value format and whether it may be left out (null: not said).
 */
public final class DataField extends BaseParcelable {
    public static final Parcelable.Creator<DataField> CREATOR = new DataFieldCreator();

    public final int versionCode;
    public final String name;
    public final int format;
    public final Boolean optional;

    public DataField(int versionCode, String name, int format, Boolean optional) {
        this.versionCode = versionCode;
        this.name = name;
        this.format = format;
        this.optional = optional;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataField)) {
            return false;
        }
        DataField field = (DataField) o;
        return ParcelWriter.equal(name, field.name) && format == field.format && ParcelWriter.equal(optional, field.optional);
    }

    @Override
    public int hashCode() {
        // Hashes only name and format, which is still consistent because equal objects share both;
        // fields differing only in optional collide.
        return Arrays.hashCode(new Object[]{name, format});
    }

    @Override
    public String toString() {
        // For example, name "x" with format 1 prints as x(1); optional is not shown.
        return name + "(" + format + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataFieldCreator.writeDataField(this, parcel);
    }
}
