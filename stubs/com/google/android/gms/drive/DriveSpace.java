/*
 * Stand-in for the Google Play services DriveSpace (the library version this code was written against
 * is not served): names one Drive storage space, parcelled through app.common.internal.parcel.
 */
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

/**
 * This stub has a public constructor and none of the library's predefined spaces such as
 * DriveSpace.DRIVE and DriveSpace.APP_FOLDER, so a space can be built from any name, including
 * null.
 */
public final class DriveSpace extends BaseParcelable {
    public static final Parcelable.Creator<DriveSpace> CREATOR = new Parcelable.Creator<DriveSpace>() {
        @Override
        public DriveSpace createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            String name = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if (ParcelReader.getFieldId(header) == 2) {
                    name = ParcelReader.createString(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            if (parcel.dataPosition() != end) {
                throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
            }
            return new DriveSpace(name);
        }

        @Override
        public DriveSpace[] newArray(int size) {
            return new DriveSpace[size];
        }
    };

    private final String name;

    public DriveSpace(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, name, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DriveSpace && ParcelWriter.equal(((DriveSpace) other).name, name);
    }

    @Override
    public int hashCode() {
        return String.valueOf(name).hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
