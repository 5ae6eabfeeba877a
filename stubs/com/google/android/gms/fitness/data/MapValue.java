/*
 * Stand-in for the Google Play services fitness MapValue (the library version this code was written
 * against is not served): one entry of a map-typed Value, a format and a float.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class MapValue implements Parcelable {
    public static final Parcelable.Creator<MapValue> CREATOR = new Parcelable.Creator<MapValue>() {
        @Override
        public MapValue createFromParcel(Parcel parcel) {
            return new MapValue(parcel.readInt(), parcel.readFloat());
        }

        @Override
        public MapValue[] newArray(int size) {
            return new MapValue[size];
        }
    };

    public final int format;
    public final float value;

    public MapValue(int format, float value) {
        this.format = format;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MapValue && format == ((MapValue) o).format && value == ((MapValue) o).value;
    }

    @Override
    public int hashCode() {
        return 31 * format + Float.floatToIntBits(value);
    }

    @Override
    public String toString() {
        return Float.toString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The value is written as a bare int and float, without the safe-parcel header the library's
     * MapValue writes, so a parcel made by one cannot be read by the other.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(format);
        parcel.writeFloat(value);
    }
}
