/*
 * Serializes a ChangeEvent into a Parcel and rebuilds it. version, driveId and changeFlags are
 * written as numbered fields 1 to 3 inside an object header and read back by field number.
 * ChangeEvent.writeToParcel calls writeChangeEvent, and createFromParcel is reached through
 * ChangeEvent.CREATOR, so the field numbers in the two methods must stay in step.
 */
package app.drive.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

/**
 * Creator class for ChangeEvent.
 */
public class ChangeEventCreator implements Parcelable.Creator<ChangeEvent> {

    public static void writeChangeEvent(ChangeEvent changeEvent, Parcel dest, int flags) {
        // The returned position must be passed to finishObjectHeader after the last field, so the
        // header covers everything written between the two calls.
        int dataPosition = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, changeEvent.version);
        ParcelWriter.writeParcelable(dest, 2, changeEvent.driveId, flags, false);
        ParcelWriter.writeInt(dest, 3, changeEvent.changeFlags);
        ParcelWriter.finishObjectHeader(dest, dataPosition);
    }

    @Override
    public ChangeEvent createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int version = 0;
        int changeFlags = 0;
        DriveId driveId = null;
        // Fields may arrive in any order. The low 16 bits of each header select the field, and a
        // field that never appears keeps its default of 0 or null.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch (65535 & readHeader) {
                case 1:
                    version = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    driveId = ParcelReader.createParcelable(parcel, readHeader, DriveId.CREATOR);
                    break;
                case 3:
                    changeFlags = ParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // The only accepted result is a position exactly at the end. A read that ran past the end
        // leaves the position beyond it, which raises ParseException with the expected end in the
        // message.
        if (parcel.dataPosition() == validateObjectHeader) {
            return new ChangeEvent(version, driveId, changeFlags);
        }
        throw new ParcelReader.ParseException(
                StringConcat.concat(37, "Overread allowed size end=", validateObjectHeader), parcel);
    }

    @Override
    public ChangeEvent[] newArray(int size) {
        return new ChangeEvent[size];
    }
}
