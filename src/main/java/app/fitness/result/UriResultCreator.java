/*
 * Converts UriResult to and from tagged parcel fields. The Uri is id 1, the status is id 2 and the
 * version is id 1000. createFromParcel reads fields by id until the end marked by the object
 * header, and writeToParcel writes the same ids in that order.
 */
package app.fitness.result;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class UriResultCreator implements Parcelable.Creator {
    public UriResultCreator() {
    }

    @Override
    public UriResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // Absent fields leave uri and status null and the version at 0.
        Uri uri = null;
        com.google.android.gms.common.api.Status status = null;
        int versionCode = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    // In this layout id 1 holds the Uri, decoded through Uri.CREATOR, and id 2
                    // holds the status.
                    uri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 2:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                default:
                    switch (65535 & header) {
                        case 1000:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            // Ids other than 1, 2 and 1000 are skipped.
                            ParcelReader.skipField(parcel, header);
                    }
            }
        }

        // A field read that overran end lands here. With end 72 and position 76, it throws
        // "Overread allowed size end=72".
        if (parcel.dataPosition() != end) {
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new ParcelReader.ParseException(message.toString(), parcel);
        } else {
            return new UriResult(versionCode, uri, status);
        }
    }

    @Override
    public UriResult[] newArray(int size) {
        return new UriResult[size];
    }

    public static void writeToParcel(UriResult result, Parcel parcel, int flags) {
        // All three writes go between this call and the finishObjectHeader call that takes start.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, result.uri, flags, false);
        ParcelWriter.writeParcelable(parcel, 2, result.status, flags, false);
        ParcelWriter.writeInt(parcel, 1000, result.versionCode);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
