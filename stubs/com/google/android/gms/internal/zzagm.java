/*
 * Stand-in for the Google Play services transfer-progress status zzagm (the library version this code
 * was written against is not served): a transfer's status code and bytes moved of the total, parcelled
 * through app.common.internal.parcel.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import java.util.Arrays;
import java.util.Locale;

public final class zzagm extends BaseParcelable {
    public static final Parcelable.Creator<zzagm> CREATOR = new Parcelable.Creator<zzagm>() {
        @Override
        public zzagm createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int status = 0;
            long bytesTransferred = 0;
            long totalBytes = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        status = ParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        bytesTransferred = ParcelReader.readLong(parcel, header);
                        break;
                    case 3:
                        totalBytes = ParcelReader.readLong(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            if (parcel.dataPosition() != end) {
                throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
            }
            return new zzagm(status, bytesTransferred, totalBytes);
        }

        @Override
        public zzagm[] newArray(int size) {
            return new zzagm[size];
        }
    };

    private final int status;
    private final long bytesTransferred;
    private final long totalBytes;

    public zzagm(int status, long bytesTransferred, long totalBytes) {
        this.status = status;
        this.bytesTransferred = bytesTransferred;
        this.totalBytes = totalBytes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, status);
        ParcelWriter.writeLong(parcel, 2, bytesTransferred);
        ParcelWriter.writeLong(parcel, 3, totalBytes);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof zzagm)) {
            return false;
        }
        zzagm that = (zzagm) other;
        return that.status == status && that.bytesTransferred == bytesTransferred && that.totalBytes == totalBytes;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new long[]{status, bytesTransferred, totalBytes});
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "Progress[status=%d, %d/%d bytes]", status, bytesTransferred, totalBytes);
    }
}
