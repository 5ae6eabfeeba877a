/*
 * Converts StatusListResult to and from a parcel. writeResult writes status as field 2, the data
 * source list as field 3 and version as field 1000. createFromParcel reads fields by the low 16
 * bits of each header until the end offset and skips unknown ids. Absent fields stay null or 0,
 * and a read that ends anywhere but the end offset throws ParseException instead of returning a
 * result.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSourceDescriptor;
import lib.text.StringConcat;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public class StatusListResultCreator implements Parcelable.Creator {
    public StatusListResultCreator() {
    }

    public static void writeResult(StatusListResult listResult, Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.begin(parcel);
        // Field ids start at 2 here; no field 1 is written or read.
        ParcelWriter.writeParcelable(parcel, 2, listResult.status, flags, false);
        ParcelWriter.writeTypedList(parcel, 3, listResult.dataSources, false);
        ParcelWriter.writeInt(parcel, 1000, listResult.version);
        ParcelWriter.finish(parcel, headerPosition);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int start = ParcelReader.readHeader(parcel);
        int version = 0;
        Status status = null;
        ArrayList dataSources = null;
        while (parcel.dataPosition() < start) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 2:
                    status = ParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    break;
                case 3:
                    dataSources = ParcelReader.createTypedList(parcel, header, DataSourceDescriptor.CREATOR);
                    break;
                case 1000:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        // The loop exits only at or beyond the end offset, so any other position means a field
        // overran it.
        if (parcel.dataPosition() != start) {
            throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", start), parcel);
        } else {
            return new StatusListResult(version, status, dataSources);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new StatusListResult[size];
    }
}
