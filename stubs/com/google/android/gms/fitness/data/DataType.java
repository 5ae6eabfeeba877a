/*
 * Stand-in for the Google Play services fitness DataType (the library version this code was written
 * against is not served): a named list of fields, parcelled by the project's DataTypeCreator.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataField;
import app.fitness.data.DataTypeCreator;

import java.util.Arrays;
import java.util.List;

/**
 * The library's DataType also holds the predefined types as constants such as
 * TYPE_STEP_COUNT_DELTA. This stub has none, so every type is built from a name and a list of
 * fields.
 */
public final class DataType extends BaseParcelable {
    public static final Parcelable.Creator<DataType> CREATOR = new DataTypeCreator();

    public final int versionCode;
    public final String name;
    public final List<DataField> fields;

    public DataType(int versionCode, String name, List<DataField> fields) {
        this.versionCode = versionCode;
        this.name = name;
        this.fields = fields;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataType && ParcelWriter.equal(name, ((DataType) o).name) && ParcelWriter.equal(fields, ((DataType) o).fields);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{name, fields});
    }

    @Override
    public String toString() {
        return "DataType{" + name + fields + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataTypeCreator.writeDataType(this, parcel);
    }
}
