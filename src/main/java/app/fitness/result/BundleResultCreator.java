/*
 * Turns parcels into BundleResult objects and writes them back out. createFromParcel reads an
 * object header that gives the end position, then reads tagged fields until it reaches that end,
 * and any field that is absent keeps its default value. writeToParcel emits ids 1, 2 and 1000
 * between a begin call and a finish call on the header.
 */
package app.fitness.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class BundleResultCreator implements Parcelable.Creator {
    public BundleResultCreator() {
    }

    @Override
    public BundleResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        Bundle extras = null;
        int versionCode = 0;
        com.google.android.gms.common.api.Status status = null;

        // Each field starts with an int header, and the ParcelReader call chosen for that id
        // consumes the field body, so the position moves forward on every pass.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    extras = ParcelReader.readBundle(parcel, header);
                    break;
                default:
                    switch (65535 & header) {
                        case 1000:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            // Ids other than 1, 2 and 1000 are skipped, so a parcel that carries
                            // extra fields still decodes.
                            ParcelReader.skipField(parcel, header);
                    }
            }
        }

        // The loop exits only at or past end, so this fires when the last field read ran beyond
        // it. With end 120 and a final position of 124, the message reads "Overread allowed size
        // end=120".
        if (parcel.dataPosition() != end) {
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new ParcelReader.ParseException(message.toString(), parcel);
        } else {
            return new BundleResult(versionCode, status, extras);
        }
    }

    @Override
    public BundleResult[] newArray(int size) {
        return new BundleResult[size];
    }

    public static void writeToParcel(BundleResult result, Parcel parcel, int flags) {
        // The start value returned here goes back into finishObjectHeader, so every field write
        // has to sit between these two calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, result.status, flags, false);
        ParcelWriter.writeBundle(parcel, 2, result.extras, false);
        ParcelWriter.writeInt(parcel, 1000, result.versionCode);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
