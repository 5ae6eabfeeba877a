/*
 * Holds the device record of a data source as an immutable value with equality, hashing and a
 * compact string form, and moves it across a Parcel through FieldCreator.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

import java.util.Arrays;

/**
 * The device record of a data source: name, format, option (the device's unique id, written
 * obfuscated unless type is 1), index and type. There is no label parameter, so label is always "".
 */
public final class FieldDef extends BaseParcelable {
    public static final Parcelable.Creator<FieldDef> CREATOR = new FieldCreator();

    public final int versionCode;
    public final String name;
    public final String format;
    public final String label;
    public final String option;
    public final int index;
    public final int type;

    public FieldDef(int versionCode, String name, String format, String option, int index, int type) {
        this.versionCode = versionCode;
        this.name = name;
        this.format = format;
        this.label = "";
        this.option = option;
        this.index = index;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FieldDef)) {
            return false;
        }
        FieldDef field = (FieldDef) o;
        // versionCode and label are not compared, so records that differ only in those fields are
        // equal.
        return ParcelWriter.equal(name, field.name) && ParcelWriter.equal(format, field.format)
                && ParcelWriter.equal(option, field.option) && index == field.index && type == field.type;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, keeping the two consistent.
        return Arrays.hashCode(new Object[]{name, format, option, index, type});
    }

    @Override
    public String toString() {
        // Prints only name, format and option. For example, name a, format b and option c give
        // Device{a:b:c}, and a null value prints as null.
        return String.format("Device{%s:%s:%s}", name, format, option);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        FieldCreator.writeField(this, parcel);
    }
}
