/*
 * Parcels a DataSet: its DataSource, a raw point list, a list of DataSource objects and a partial
 * flag. The reader collects fields by id until the block end and throws if a read overruns it. The
 * writer builds field 3 from dataSet.rawPoints(dataSources) and writes dataSources itself as field
 * 4. The reader keeps fields 3 and 4 separately and hands both to the DataSet constructor.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class DataSetCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {

        int end = ParcelReader.readHeader(parcel);
        boolean partial = false;
        // rawPoints is empty rather than null when field 3 is missing, while dataSources stays
        // null if field 4 is absent.
        ArrayList rawPoints = new ArrayList();
        ArrayList dataSources = null;
        DataSource dataSource = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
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
                ParcelReader.readList(parcel, header, rawPoints, DataSetCreator.class.getClassLoader());
                break;

            case 4: // '\004'
                dataSources = ParcelReader.readTypedList(parcel, header, DataSource.CREATOR);
                break;

            case 5: // '\005'
                partial = ParcelReader.readBoolean(parcel, header);
                break;

            case 2: // '\002'
                // Field 2, a DataType, is parsed to move past it; the DataSet constructor below
                // does not receive it.
                ParcelReader.readParcelable(parcel, header, DataType.CREATOR);
                break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        } else {
            // partial is false and versionCode 0 when their fields are missing.
            return new DataSet(versionCode, dataSource, rawPoints, dataSources, partial);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new DataSet[size];
    }

    public static void writeDataSet(DataSet dataSet, Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.write(parcel, 1, dataSet.dataSource, flags, false);
        // This dereferences dataSource, so a DataSet whose dataSource is null fails here with a
        // NullPointerException before the list fields are written.
        ParcelWriter.write(parcel, 2, dataSet.dataSource.type, flags, false);
        // Field 3 carries what rawPoints builds from dataSources, field 4 the list itself. Both come
        // from the same list.
        ParcelWriter.writeList(parcel, 3, dataSet.rawPoints(dataSet.dataSources), false);
        ParcelWriter.writeTypedList(parcel, 4, dataSet.dataSources, false);
        ParcelWriter.write(parcel, 5, dataSet.partial);
        ParcelWriter.write(parcel, 1000, dataSet.versionCode);
        ParcelWriter.finishHeader(parcel, start);
    }
}
