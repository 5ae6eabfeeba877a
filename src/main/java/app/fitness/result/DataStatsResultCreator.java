/*
 * Builds DataStatsResult from a parcel and writes it back, using status as id 1, the stats list as
 * id 2 and the version as id 1000. Unlike the other creators, its switch handles id 1000 directly,
 * which gives the same result as their nested default switch.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class DataStatsResultCreator implements Parcelable.Creator {
    public DataStatsResultCreator() {
    }

    @Override
    public DataStatsResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        Status status = null;
        int versionCode = 0;
        // sources stays null when id 2 is absent; toString on the result then reports 0 sources.
        List<DataSourceStats> sources = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    // Each element is decoded by DataSourceStats.CREATOR, which reads its own
                    // object header.
                    sources = ParcelReader.readTypedList(parcel, header, DataSourceStats.CREATOR);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped so the remaining fields can still be read.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }

        // This fires only if a field read overran end. With end 80 and a final position of 84, it
        // throws "Overread allowed size end=80".
        if (parcel.dataPosition() != end) {
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new ParcelReader.ParseException(message.toString(), parcel);
        } else {
            return new DataStatsResult(versionCode, status, sources);
        }
    }

    @Override
    public DataStatsResult[] newArray(int size) {
        return new DataStatsResult[size];
    }

    public static void writeToParcel(DataStatsResult result, Parcel parcel, int flags) {
        // The start value must reach finishObjectHeader after the last field is written.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, result.status, flags, false);
        ParcelWriter.writeTypedList(parcel, 2, result.sources, false);
        ParcelWriter.writeInt(parcel, 1000, result.versionCode);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
