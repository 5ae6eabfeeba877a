/*
 * Copies a SessionDataSet into a Parcel and back. write nests the session descriptor as field 1
 * and the data set as field 2, then adds the version as field 1000, all inside one object header.
 * createFromParcel reads tagged fields until the object's end, decodes each nested value through
 * its own creator and builds the result only if the reads finish exactly at that end.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataSet;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class SessionDataSetCreator implements Parcelable.Creator {
    public static void write(SessionDataSet sessionDataSet, Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        // Both members are written as nested parcelables with the caller's flags, so the reader
        // needs the matching creator for each id.
        ParcelWriter.writeParcelable(parcel, 1, sessionDataSet.session, flags, false);
        ParcelWriter.writeParcelable(parcel, 2, sessionDataSet.dataSet, flags, false);
        ParcelWriter.writeInt(parcel, 1000, sessionDataSet.versionCode);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        DataSourceDescriptor dataSourceDescriptor = null;
        int versionCode = 0;
        DataSet dataSet = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking to the low 16 bits gives the field id; any other id is skipped whole.
            switch (65535 & header) {
                case 1:
                    dataSourceDescriptor = ParcelReader.readParcelable(parcel, header, DataSourceDescriptor.CREATOR);
                    break;
                case 2:
                    dataSet = ParcelReader.readParcelable(parcel, header, DataSet.CREATOR);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // A missing field leaves its member null, or the version 0, since nothing checks that
            // either field was present.
            return new SessionDataSet(versionCode, dataSourceDescriptor, dataSet);
        }
        // Thrown when the last field consumed bytes beyond the object's recorded end.
        throw new ParcelReader.ParseException(
    			new StringBuilder("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new SessionDataSet[i];
    }
}
