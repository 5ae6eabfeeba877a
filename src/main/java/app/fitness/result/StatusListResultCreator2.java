/*
 * Parcel codec for DataSourcesResult: field 1 carries the DataSource list, field 2 the Status and
 * field 1000 the version, all inside one object header. createFromParcel gathers them in whatever
 * order they appear and passes version, list and status to the constructor. Any absent field is
 * left null or 0.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSource;

import java.util.ArrayList;

public class StatusListResultCreator2 implements Parcelable.Creator<DataSourcesResult> {
    public static void write(DataSourcesResult dataSourcesResult, Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeTypedList(dest, 1, dataSourcesResult.dataSources, false);
        ParcelWriter.writeParcelable(dest, 2, dataSourcesResult.status, flags, false);
        ParcelWriter.writeInt(dest, 1000, dataSourcesResult.version);
        ParcelWriter.finishObjectHeader(dest, header);
    }


    public DataSourcesResult createFromParcel(Parcel parcel) {
        int objectLimit = ParcelReader.validateObjectHeader(parcel);
        ArrayList<DataSource> dataSources = null;
        Status status = null;
        int version = 0;
        while (parcel.dataPosition() < objectLimit) {
            int header = parcel.readInt();
            int field = 65535 & header;
            // The nested ifs act as a switch on the low 16 bits: 1 reads the list, 2 the status,
            // 1000 the version, and any other id is skipped so unknown fields don't stop parsing.
            if (field != 1) {
                if (field != 2) {
                    if (field != 1000) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        version = ParcelReader.readInt(parcel, header);
                    }
                } else {
                    status = ParcelReader.createParcelable(parcel, header, Status.CREATOR);
                }
            } else {
                dataSources = ParcelReader.createTypedList(parcel, header, DataSource.CREATOR);
            }
        }
        // Equal positions mean the last field ended exactly at objectLimit; going past it throws
        // below.
        if (parcel.dataPosition() == objectLimit) {
            return new DataSourcesResult(version, dataSources, status);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + objectLimit, parcel);
    }

    public DataSourcesResult[] newArray(int size) {
        return new DataSourcesResult[size];
    }
}
