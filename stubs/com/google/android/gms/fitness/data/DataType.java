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

public final class DataType extends BaseParcelable {
    public static final Parcelable.Creator<DataType> CREATOR = new DataTypeCreator();

    public final int a_4;
    /** Name. */
    public final String b;
    /** Fields. */
    public final List<DataField> c;

    public DataType(int versionCode, String name, List<DataField> fields) {
        this.a_4 = versionCode;
        this.b = name;
        this.c = fields;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataType && ParcelWriter.equal(b, ((DataType) o).b) && ParcelWriter.equal(c, ((DataType) o).c);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{b, c});
    }

    @Override
    public String toString() {
        return "DataType{" + b + c + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataTypeCreator.writeDataType(this, parcel);
    }
}
