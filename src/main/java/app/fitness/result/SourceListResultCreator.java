/*
 * Converts SourceListResult to and from tagged parcel fields: status as id 1, a list of
 * DataReadRequest objects as id 2 and the version as id 1000. createFromParcel reads fields by id
 * until the end marked by the object header, and writeToParcel emits the same ids.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataReadRequest;

public class SourceListResultCreator implements Parcelable.Creator {
    public SourceListResultCreator() {
    }

    @Override
    public SourceListResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // requests stays null when id 2 is absent rather than becoming an empty list.
        ArrayList requests = null;
        Status status = null;
        int version = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    // Each request is decoded by DataReadRequest.CREATOR, which reads its own
                    // nested header.
                    requests = ParcelReader.readTypedList(parcel, header, DataReadRequest.CREATOR);
                    break;
                default:
                    switch (65535 & header) {
                        case 1000:
                            version = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            // Unrecognised ids are skipped so the parse continues.
                            ParcelReader.skipField(parcel, header);
                    }
            }
        }

        // The loop exits at or past end, so a mismatch means the last field overran. With end 140
        // and a final position of 144, it throws "Overread allowed size end=140".
        if (parcel.dataPosition() != end) {
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new ParcelReader.ParseException(message.toString(), parcel);
        } else {
            return new SourceListResult(version, status, requests);
        }
    }

    @Override
    public SourceListResult[] newArray(int size) {
        return new SourceListResult[size];
    }

    public static void writeToParcel(SourceListResult result, Parcel parcel, int flags) {
        // start goes back into finishObjectHeader, so every field write must come before that
        // call.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, result.status, flags, false);
        ParcelWriter.writeTypedList(parcel, 2, result.requests, false);
        ParcelWriter.writeInt(parcel, 1000, result.version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
