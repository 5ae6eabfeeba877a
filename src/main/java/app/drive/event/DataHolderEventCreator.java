/*
 * Writes a DataHolderEvent into a Parcel and reads it back. The fields are version 1, the
 * DataHolder 2, flag 3 and count 4, inside one object header, and the DataHolder is written and
 * read through its own creator. The field numbers in the writer and the reader must match.
 */
package app.drive.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

/**
 * A helper class for parsing and writing DataHolderEvent.
 */
public class DataHolderEventCreator implements Parcelable.Creator<DataHolderEvent> {

    public static void writeDataHolderEvent(DataHolderEvent dataHolderEvent, Parcel dest, int flags) {
        // The position returned here must reach finishObjectHeader after field 4, so the header
        // spans all four fields.
        int dataPosition = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, dataHolderEvent.version);
        ParcelWriter.writeParcelable(dest, 2, dataHolderEvent.data, flags, false);
        ParcelWriter.writeBoolean(dest, 3, dataHolderEvent.flag);
        ParcelWriter.writeInt(dest, 4, dataHolderEvent.count);
        ParcelWriter.finishObjectHeader(dest, dataPosition);
    }

    @Override
    public DataHolderEvent createFromParcel(Parcel parcel) {
        boolean flag = false;
        int count = 0;
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int version = 0;
        DataHolder dataHolder = null;
        // The low 16 bits of each header pick the field. Missing fields keep false, 0 or null, and
        // any other id is passed to skipUnknownField.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch (65535 & readHeader) {
                case 1:
                    version = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    dataHolder = ParcelReader.createParcelable(
                            parcel, readHeader, DataHolder.CREATOR);
                    break;
                case 3:
                    flag = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    count = ParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Only a read ending exactly at the header's end builds the event; a read past it raises
        // ParseException.
        if (parcel.dataPosition() == validateObjectHeader) {
            return new DataHolderEvent(version, dataHolder, flag, count);
        }
        throw new ParcelReader.ParseException(
                StringConcat.concat(37, "Overread allowed size end=", validateObjectHeader), parcel);
    }

    @Override
    public DataHolderEvent[] newArray(int size) {
        return new DataHolderEvent[size];
    }
}
