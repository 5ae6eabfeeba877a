/*
 * Converts a DataPoint to and from a Parcel as one block of id-tagged fields whose end position
 * comes from the block header. createFromParcel reads that end, then loops over fields and
 * dispatches on each id, skipping ids it does not know, so fields may arrive in any order.
 * writeDataPoint emits ids 1, 3 to 8 and 1000 inside a header that finishHeader closes. Nested
 * DataSource and Value objects go through their own CREATOR objects.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataPoint;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class DataPointCreator2 implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {

        // end is a parcel position compared against dataPosition; every field read must stop at or
        // before it.
        int end = ParcelReader.readHeader(parcel);
        long rawTimestampNanos = 0;
        long endTimeNanos = 0;
        DataSource originalDataSource = null;
        DataSource dataSource = null;
        Value values[] = null;
        long startTimeNanos = 0;
        long timestampNanos = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits pick the field id, while the full header is passed to each read
            // call; a field that never appears keeps the zero or null set above.
            switch (0xffff & header) {
            default:
                ParcelReader.skipUnknownField(parcel, header);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;

            case 1: // '\001'
                dataSource = ParcelReader.readParcelable(parcel, header, DataSource.CREATOR);
                break;

            case 3: // '\003'
                startTimeNanos = ParcelReader.readLong(parcel, header);
                break;

            case 4: // '\004'
                endTimeNanos = ParcelReader.readLong(parcel, header);
                break;

            case 5: // '\005'
                values = ParcelReader.readTypedArray(parcel, header, Value.CREATOR);
                break;

            case 6: // '\006'
                originalDataSource = ParcelReader.readParcelable(parcel, header, DataSource.CREATOR);
                break;

            case 7: // '\007'
                rawTimestampNanos = ParcelReader.readLong(parcel, header);
                break;

            case 8: // '\b'
                timestampNanos = ParcelReader.readLong(parcel, header);
                break;
            }
        }
        // The loop stops once the position reaches end, so a position past it means a read spilled
        // out of this block: with end=200 and the position at 208, this throws.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        } else {
            return new DataPoint(versionCode, dataSource, startTimeNanos, endTimeNanos, values, originalDataSource, rawTimestampNanos, timestampNanos);
        }
    }

    public static void writeDataPoint(DataPoint dataPoint, Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.write(parcel, 1, dataPoint.dataSource, flags, false);
        ParcelWriter.write(parcel, 3, dataPoint.startTime);
        ParcelWriter.write(parcel, 4, dataPoint.endTime);
        ParcelWriter.write(parcel, 5, dataPoint.values, flags, false);
        ParcelWriter.write(parcel, 6, dataPoint.originalDataSource, flags, false);
        ParcelWriter.write(parcel, 7, dataPoint.rawTimestamp);
        // Version 1000 goes out between ids 7 and 8; the order is harmless because the reader
        // matches fields by id, not position.
        ParcelWriter.write(parcel, 1000, dataPoint.versionCode);
        ParcelWriter.write(parcel, 8, dataPoint.timestamp);
        ParcelWriter.finishHeader(parcel, start);
    }

    @Override
    public Object[] newArray(int size) {
        return new DataPoint[size];
    }
}
