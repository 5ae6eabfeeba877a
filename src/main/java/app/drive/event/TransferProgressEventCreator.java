/*
 * Writes a TransferProgressEvent into a Parcel and reads it back, using field 1 for version and
 * field 2 for the zzagm progress value, which goes through zzagm.CREATOR. Both fields sit inside
 * one object header opened and closed by ParcelWriter.
 */
package app.drive.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzagm;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

/**
 * A helper class for parsing and writing TransferProgressEvents.
 */
public class TransferProgressEventCreator implements Parcelable.Creator<TransferProgressEvent> {

    public static void writeTransferProgressEvent(TransferProgressEvent transferProgressEvent, Parcel dest, int flags) {
        // Both fields must be written between this call and finishObjectHeader with the returned
        // position.
        int dataPosition = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, transferProgressEvent.version);
        ParcelWriter.writeParcelable(dest, 2, transferProgressEvent.progress, flags, false);
        ParcelWriter.finishObjectHeader(dest, dataPosition);
    }

    @Override
    public TransferProgressEvent createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        zzagm progress = null;
        int version = 0;
        // The low 16 bits of each header choose field 1 or 2, and any other id is passed to
        // skipUnknownField. progress stays null if field 2 is absent.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch (65535 & readHeader) {
                case 1:
                    version = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    progress = ParcelReader.createParcelable(parcel, readHeader, zzagm.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Ending beyond the header's end raises ParseException instead of returning an event.
        if (parcel.dataPosition() == validateObjectHeader) {
            return new TransferProgressEvent(version, progress);
        }
        throw new ParcelReader.ParseException(
                StringConcat.concat(37, "Overread allowed size end=", validateObjectHeader), parcel);
    }

    @Override
    public TransferProgressEvent[] newArray(int size) {
        return new TransferProgressEvent[size];
    }
}
