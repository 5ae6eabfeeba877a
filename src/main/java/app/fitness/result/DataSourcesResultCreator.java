/*
 * Converts DataSourcesResult to and from tagged parcel fields: a list of data sources as id 1, a
 * status as id 2 and a version as id 1000. createFromParcel reads fields until the end marked by
 * the object header, and writeToParcel emits them in the same id scheme.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSource;

public class DataSourcesResultCreator implements Parcelable.Creator {
    public DataSourcesResultCreator() {
    }

    @Override
    public DataSourcesResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // These stay null or 0 when their ids are absent, so a parcel with no id 1 produces a
        // result whose dataSources is null rather than empty.
        ArrayList dataSources = null;
        Status status = null;
        int version = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    // Each element is decoded through DataSource.CREATOR.
                    dataSources = ParcelReader.readTypedList(parcel, header, DataSource.CREATOR);
                    break;
                case 2:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                default:
                    switch (65535 & header) {
                        case 1000:
                            version = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            // Any id other than 1, 2 and 1000 is skipped over.
                            ParcelReader.skipField(parcel, header);
                    }
            }
        }

        // The position passes end only when a field read overran. For example, end 64 with
        // position 72 throws "Overread allowed size end=64".
        if (parcel.dataPosition() != end) {
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new ParcelReader.ParseException(message.toString(), parcel);
        } else {
            return new DataSourcesResult(version, dataSources, status);
        }
    }

    @Override
    public DataSourcesResult[] newArray(int size) {
        return new DataSourcesResult[size];
    }

    public static void writeToParcel(DataSourcesResult result, Parcel parcel, int flags) {
        // All writes must fall between beginObjectHeader and the finishObjectHeader call that
        // receives its start value.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeTypedList(parcel, 1, result.dataSources, false);
        ParcelWriter.writeParcelable(parcel, 2, result.status, flags, false);
        ParcelWriter.writeInt(parcel, 1000, result.version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
