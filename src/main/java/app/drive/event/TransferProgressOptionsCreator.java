/*
 * Writes TransferProgressOptions into a Parcel and reads them back, using field 1 for version and
 * field 2 for type inside one object header. The reader's case labels must match the field numbers
 * the writer uses.
 */
package app.drive.event;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

/**
 * Creator parcelable class for TransferProgressOptions.
 */
public class TransferProgressOptionsCreator implements Parcelable.Creator<TransferProgressOptions> {

    public static void writeTransferProgressOptions(TransferProgressOptions transferProgressOptions, Parcel dest) {
        // finishObjectHeader must receive the position returned here, after the last field has
        // been written.
        int dataPosition = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, transferProgressOptions.version);
        ParcelWriter.writeInt(dest, 2, transferProgressOptions.type);
        ParcelWriter.finishObjectHeader(dest, dataPosition);
    }

    @Override
    public TransferProgressOptions createFromParcel(Parcel parcel) {
        int type = 0;
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int version = 0;
        // The low 16 bits of each header pick field 1 or 2; any other id is passed to
        // skipUnknownField. Missing fields stay 0.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch (65535 & readHeader) {
                case 1:
                    version = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    type = ParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // A read that ended beyond the header's end raises ParseException instead of returning
        // options.
        if (parcel.dataPosition() == validateObjectHeader) {
            return new TransferProgressOptions(version, type);
        }
        throw new ParcelReader.ParseException(
                StringConcat.concat(37, "Overread allowed size end=", validateObjectHeader), parcel);
    }

    @Override
    public TransferProgressOptions[] newArray(int size) {
        return new TransferProgressOptions[size];
    }
}
