/*
 * Serialises DataSource2 as a sized object of id-tagged fields and rebuilds it from one. write
 * brackets the fields between beginObjectHeader and finishObjectHeader. createFromParcel reads
 * that header to learn where the object ends, then reads one field header at a time and dispatches
 * on its id. It skips ids it does not know and finally insists that it stopped exactly at the end.
 * The two methods share no state, only the id scheme.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

/**
 * Reads and writes {@link DataSource2} parcels.
 */
public class DataSource2Creator implements Parcelable.Creator {

    /**
     * Writes the fields of a {@link DataSource2} to the parcel.
     */
    public static void write(final DataSource2 dataSource2, Parcel parcel, int i) {
        // Field ids 1 to 4 and 1000 must match the cases in createFromParcel.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, dataSource2.dataSource, i, false);
        ParcelWriter.writeParcelable(parcel, 2, dataSource2.type, i, false);
        ParcelWriter.writeLong(parcel, 3, dataSource2.timestamp);
        ParcelWriter.writeInt(parcel, 4, dataSource2.accuracy);
        // The reader accepts fields in any order, so the version's place last in the stream
        // carries no meaning; only its id 1000 does.
        ParcelWriter.writeInt(parcel, 1000, dataSource2.versionCode);
        // Takes the position beginObjectHeader returned, so every field write must sit between the
        // two calls to fall inside the object.
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Each case sets every temporary and copies the previous value for all but the field it
        // reads. The net effect is that one field changes per header.
        int i;
        long j;
        int i2;
        DataType dataType;
        DataSource dataSource;
        // Parcel position at which this object ends; the loop below runs while the position is
        // still short of it.
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        DataSource dataSource2 = null;
        DataType dataType2 = null;
        // Fields absent from the parcel stay null or 0. If an id repeats, the last value read is
        // kept.
        long j2 = 0;
        int i3 = 0;
        int i4 = 0;
        // Each pass consumes one field header and its payload. For example, a header 0x00080003
        // masks to id 3, so readLong fills j and the other four values are copied forward
        // unchanged.
        while (parcel.dataPosition() < readObjectHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header are the field id. The full header goes to the reader.
            switch (65535 & readInt) {
                case 1:
                    i = i3;
                    j = j2;
                    i2 = i4;
                    dataType = dataType2;
                    dataSource = ParcelReader.readParcelable(parcel, readInt, DataSource.CREATOR);
                    break;
                case 2:
                    i = i3;
                    j = j2;
                    i2 = i4;
                    dataType = ParcelReader.readParcelable(parcel, readInt, DataType.CREATOR);
                    dataSource = dataSource2;
                    break;
                case 3:
                    i2 = i4;
                    dataType = dataType2;
                    i = i3;
                    dataSource = dataSource2;
                    j = ParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    i = i3;
                    j = j2;
                    i2 = ParcelReader.readInt(parcel, readInt);
                    dataType = dataType2;
                    dataSource = dataSource2;
                    break;
                case 1000:
                    // Id 1000 is the version code; it ends up in i3 and becomes the first
                    // constructor argument.
                    i = ParcelReader.readInt(parcel, readInt);
                    j = j2;
                    i2 = i4;
                    dataType = dataType2;
                    dataSource = dataSource2;
                    break;
                default:
                    // Skipping by the header keeps the loop aligned on the next field after an id
                    // this reader does not know, and every value stays as it was.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    i = i3;
                    j = j2;
                    i2 = i4;
                    dataType = dataType2;
                    dataSource = dataSource2;
                    break;
            }
            // Carries this round's values over to the next header.
            DataSource dataSource3 = dataSource;
            dataType2 = dataType;
            i4 = i2;
            j2 = j;
            i3 = i;
            dataSource2 = dataSource3;
        }
        // Reading past the recorded end throws.
        if (parcel.dataPosition() == readObjectHeader) {
            // The argument order is version (1000), source (1), type (2), timestamp (3), accuracy
            // (4). Take care not to swap i3 and i4.
            return new DataSource2(i3, dataSource2, dataType2, j2, i4);
        }
        // Reached only when the last field read ran beyond the recorded end; the message carries
        // that end position.
        throw new ParcelReader.ParseException(
    			new StringBuilder("Overread allowed size end=").append(readObjectHeader).toString(), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        // Returns an array of nulls of the requested size, as the parcel framework expects.
        return new DataSource2[i];
    }
}
