/*
 * Writes ChangesAvailableOptions into a Parcel and reads them back. The fields are version 1,
 * sizeLimit 2, repeats 3 and the DriveSpace list 4, each written through the DriveSpace creator.
 * On read, the constructor rebuilds the derived space set from the list, so that set is never
 * written to the Parcel.
 */
package app.drive.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveSpace;

import java.util.ArrayList;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

/**
 * Creator parcelable class for ChangesAvailableOptions.
 */
public class ChangesAvailableOptionsCreator implements Parcelable.Creator<ChangesAvailableOptions> {

    public static void writeChangesAvailableOptions(ChangesAvailableOptions changesAvailableOptions, Parcel dest) {
        int dataPosition = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, changesAvailableOptions.version);
        ParcelWriter.writeInt(dest, 2, changesAvailableOptions.sizeLimit);
        ParcelWriter.writeBoolean(dest, 3, changesAvailableOptions.repeats);
        // The list is written, not spaceSet. Because the set is recomputed on read, any order or
        // duplicates in the list survive a round trip.
        ParcelWriter.writeTypedList(dest, 4, changesAvailableOptions.spaces, false);
        ParcelWriter.finishObjectHeader(dest, dataPosition);
    }

    @Override
    public ChangesAvailableOptions createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        boolean repeats = false;
        int sizeLimit = 0;
        // This stays null when field 4 is absent, and the constructor then leaves spaceSet null as
        // well.
        ArrayList<DriveSpace> spaces = null;
        int version = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // Field ids 1 to 4 are decoded; any other id is passed to skipUnknownField. Absent
            // fields keep 0, false or null.
            switch (65535 & readHeader) {
                case 1:
                    version = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    sizeLimit = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    repeats = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    spaces = ParcelReader.createTypedList(parcel, readHeader, DriveSpace.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // The loop must end exactly at the position from the header; ending beyond it raises
        // ParseException.
        if (parcel.dataPosition() == validateObjectHeader) {
            return new ChangesAvailableOptions(version, sizeLimit, repeats, spaces);
        }
        throw new ParcelReader.ParseException(
                StringConcat.concat(37, "Overread allowed size end=", validateObjectHeader), parcel);
    }

    @Override
    public ChangesAvailableOptions[] newArray(int size) {
        return new ChangesAvailableOptions[size];
    }
}
