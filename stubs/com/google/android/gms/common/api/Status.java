/*
 * Stand-in for the Google Play services Status (the library version this code was written against is
 * not served): the outcome code of a call, parcelled through app.common.internal.parcel.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public final class Status extends BaseParcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int code = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Only the code is kept. The library's Status also parcels a message and a
                // resolution PendingIntent; here they go to skipUnknownField and are lost.
                if (ParcelReader.getFieldId(header) == 1) {
                    code = ParcelReader.readInt(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            if (parcel.dataPosition() != end) {
                throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
            }
            return new Status(code);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, statusCode);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the code alone; the library's equals also compares the message and the intent.
        return other instanceof Status && ((Status) other).statusCode == statusCode;
    }

    @Override
    public int hashCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
