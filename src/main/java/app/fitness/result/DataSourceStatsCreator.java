/*
 * Decodes and encodes DataSourceStats as tagged parcel fields. createFromParcel reads the object
 * header to find where the object ends, then reads fields by id until it reaches that point and
 * builds the stats from whatever it found. writeToParcel writes ids 1 through 6 and 1000 between
 * the begin and finish header calls, matching the cases read here.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSource;

public class DataSourceStatsCreator implements Parcelable.Creator {
    public DataSourceStatsCreator() {
    }

    @Override
    public DataSourceStats createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // Any field missing from the parcel keeps these defaults: zero for the times and counts, a
        // null source, version 0 and an inactive flag.
        long firstSeenMillis = 0L;
        long lastSeenMillis = 0L;
        long totalCount = 0L;
        long errorCount = 0L;
        DataSource dataSource = null;
        int versionCode = 0;
        boolean isActive = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    // The nested DataSource is decoded by its own creator, which consumes exactly
                    // this field's body.
                    dataSource = ParcelReader.readParcelable(parcel, header, DataSource.CREATOR);
                    break;
                case 2:
                    firstSeenMillis = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    isActive = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    lastSeenMillis = ParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    totalCount = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    errorCount = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    switch (65535 & header) {
                        case 1000:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            // Unknown ids are skipped so decoding carries on past them.
                            ParcelReader.skipField(parcel, header);
                    }
            }
        }

        // This fires only when a field read went past end. With end 96 and a final position of
        // 100, it throws with "Overread allowed size end=96".
        if (parcel.dataPosition() != end) {
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new ParcelReader.ParseException(message.toString(), parcel);
        } else {
            // The constructor takes isActive between the two timestamps, so its argument order
            // differs from the id order.
            return new DataSourceStats(versionCode, dataSource, firstSeenMillis, isActive, lastSeenMillis, totalCount, errorCount);
        }
    }

    @Override
    public DataSourceStats[] newArray(int size) {
        return new DataSourceStats[size];
    }

    public static void writeToParcel(DataSourceStats stats, Parcel parcel, int flags) {
        // finishObjectHeader needs the start value returned here, so all seven field writes go
        // between the two calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, stats.dataSource, flags, false);
        ParcelWriter.writeLong(parcel, 2, stats.firstSeenMillis);
        ParcelWriter.writeBoolean(parcel, 3, stats.isActive);
        ParcelWriter.writeLong(parcel, 4, stats.lastSeenMillis);
        ParcelWriter.writeLong(parcel, 5, stats.totalCount);
        ParcelWriter.writeLong(parcel, 6, stats.errorCount);
        ParcelWriter.writeInt(parcel, 1000, stats.versionCode);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
