/*
 * Writes a ChangesAvailableEvent into a Parcel and reads it back, using field 1 for version, 2 for
 * name and 3 for the nested options. The options are written and read through their own creator,
 * ChangesAvailableOptions.CREATOR, so their fields sit inside this object's header. The field
 * numbers in the writer and the reader must match.
 */
package app.drive.event;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

/**
 * A helper class for parsing and writing ChangesAvailableEvent.
 */
public class ChangesAvailableEventCreator implements Parcelable.Creator<ChangesAvailableEvent> {

    public static void writeChangesAvailableEvent(ChangesAvailableEvent changesAvailableEvent, Parcel dest, int flags) {
        int dataPosition = ParcelWriter.beginObjectHeader(dest);
        // name is field 2 and options is field 3, which is the reverse of the order in which the
        // event class declares them.
        ParcelWriter.writeInt(dest, 1, changesAvailableEvent.version);
        ParcelWriter.writeString(dest, 2, changesAvailableEvent.name, false);
        ParcelWriter.writeParcelable(dest, 3, changesAvailableEvent.options, flags, false);
        ParcelWriter.finishObjectHeader(dest, dataPosition);
    }

    @Override
    public ChangesAvailableEvent createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String name = null;
        ChangesAvailableOptions changesAvailableOptions = null;
        // The low 16 bits of each header choose the field. Absent fields stay at 0 or null, and
        // ids other than 1 to 3 are passed to skipUnknownField so the loop can carry on.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch (65535 & readHeader) {
                case 1:
                    version = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    name = ParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    changesAvailableOptions = ParcelReader.createParcelable(
                            parcel, readHeader, ChangesAvailableOptions.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // A read that ended beyond the end position fails with ParseException instead of returning
        // a partly read event.
        if (parcel.dataPosition() == validateObjectHeader) {
            // The constructor takes version, name, options, which follows the field numbers and
            // not the declaration order.
            return new ChangesAvailableEvent(version, name, changesAvailableOptions);
        }
        throw new ParcelReader.ParseException(
                StringConcat.concat(37, "Overread allowed size end=", validateObjectHeader), parcel);
    }

    @Override
    public ChangesAvailableEvent[] newArray(int size) {
        return new ChangesAvailableEvent[size];
    }
}
