/*
 * Converts TimestampedSyncResult to and from a sized parcel object of id-tagged fields.
 * writeResult brackets the fields with begin and finish. createFromParcel reads the header to find
 * the end, reads fields until it reaches it, and throws if it went past.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

import com.google.android.gms.common.api.Status;

/**
 * Creator for TimestampedSyncResult: 1 status, 2 timestamp, 3 syncEnabled (left out when null),
 * 1000 version.
 */
public class TimestampedSyncResultCreator implements Parcelable.Creator<TimestampedSyncResult> {
    public static void writeResult(TimestampedSyncResult result, Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.begin(parcel);
        ParcelWriter.writeParcelable(parcel, 1, result.status, flags, false);
        ParcelWriter.writeLong(parcel, 2, result.timestamp);
        // The reader uses readBooleanObject, so the three states null, true and false each come
        // back as written.
        ParcelWriter.writeBoolean(parcel, 3, result.syncEnabled, false);
        ParcelWriter.writeInt(parcel, 1000, result.version);
        ParcelWriter.finish(parcel, headerPosition);
    }

    @Override
    public TimestampedSyncResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        Status status = null;
        long timestamp = 0L;
        // Stays null when id 3 is absent, unlike timestamp, which falls back to 0.
        Boolean syncEnabled = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    status = ParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    timestamp = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    syncEnabled = ParcelReader.readBooleanObject(parcel, header);
                    break;
                case 1000:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their header, so the loop stays aligned on the
                    // next field.
                    ParcelReader.skipField(parcel, header);
            }
        }
        // Stopping exactly at end is required; passing it means a field read more than its
        // recorded size.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", end), parcel);
        }
        return new TimestampedSyncResult(version, status, timestamp, syncEnabled);
    }

    @Override
    public TimestampedSyncResult[] newArray(int size) {
        return new TimestampedSyncResult[size];
    }
}
