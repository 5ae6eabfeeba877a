/*
 * Parcels DataReadRequest.TimedLong, a version code and one long value, as an id-tagged block;
 * read and write both use ids 1 and 1000, and the read throws if it passes the header's end.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class TimedLongCreator implements Parcelable.Creator {


    @Override
    public Object createFromParcel(Parcel parcel) {

        int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        // Stays 0 when field 1 is missing, so an absent value and an explicit 0 read back the
        // same.
        long value = 0;
        while (parcel.dataPosition() < end) {

            int header = parcel.readInt();
            switch (0xffff & header) {
            default:
                ParcelReader.skipUnknownField(parcel, header);
                break;

            case 1: // '\001'
                value = ParcelReader.readLong(parcel, header);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        } else {
            return new DataReadRequest.TimedLong(versionCode, value);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new DataReadRequest.TimedLong[size];
    }

    /**
     * Writes value as a long under id 1, which createFromParcel reads back with readLong, then
     * versionCode under 1000.
     */
    public static void writeTimedLong(DataReadRequest.TimedLong timedLong, Parcel parcel) {
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.write(parcel, 1, timedLong.value);
        ParcelWriter.write(parcel, 1000, timedLong.versionCode);
        ParcelWriter.finishHeader(parcel, start);
    }
}
