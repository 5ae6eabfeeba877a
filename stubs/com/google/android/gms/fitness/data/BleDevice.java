/*
 * Stand-in for the Google Play services fitness BleDevice (the library version this code was written
 * against is not served): a Bluetooth LE device and the data types it gives, parcelled by the
 * project's BleDeviceCreator.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.fitness.data.BleDeviceCreator;

import java.util.List;

/**
 * Values are read from public fields, because this stub has none of the library's getters such as
 * getAddress, getName and getDataTypes.
 */
public final class BleDevice extends BaseParcelable {
    public static final Parcelable.Creator<BleDevice> CREATOR = new BleDeviceCreator();

    public final int versionCode;
    public final String address;
    public final String name;
    /** Supported profiles. */
    public final List<String> profiles;
    public final List<DataType> dataTypes;

    public BleDevice(int versionCode, String address, String name, List<String> profiles, List<DataType> dataTypes) {
        this.versionCode = versionCode;
        this.address = address;
        this.name = name;
        this.profiles = profiles;
        this.dataTypes = dataTypes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        BleDeviceCreator.write(this, parcel);
    }
}
