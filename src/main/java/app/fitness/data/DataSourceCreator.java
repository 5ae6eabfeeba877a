/*
 * Parcels a DataSource: data type, name, stream type, a FieldDef, ApplicationInfo, device name, an
 * int array of ids and a version code. createFromParcel loops over id-tagged fields until the
 * header's end, throws if a read overruns it, and passes the gathered values to the DataSource
 * constructor. writeDataSource writes the same ids from the object's fields. Id 7 is neither
 * written nor read, so if it arrives it falls to the skip branch.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class DataSourceCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {

        // The fields below keep null or 0 when their ids are absent; streamType 0 is then
        // indistinguishable from an explicit 0.
        int end = ParcelReader.readHeader(parcel);
        DataType dataType = null;
        String name = null;
        int streamType = 0;
        FieldDef fieldDef = null;
        ApplicationInfo application = null;
        String deviceName = null;
        int ids[] = null;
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
                dataType = ParcelReader.readParcelable(parcel, header, DataType.CREATOR);
                break;

            case 2: // '\002'
                name = ParcelReader.readString(parcel, header);
                break;

            case 3: // '\003'
                streamType = ParcelReader.readInt(parcel, header);
                break;

            case 4: // '\004'
                fieldDef = ParcelReader.readParcelable(parcel, header, FieldDef.CREATOR);
                break;

            case 5: // '\005'
                application = ParcelReader.readParcelable(parcel, header, ApplicationInfo.CREATOR);
                break;

            case 6: // '\006'
                deviceName = ParcelReader.readString(parcel, header);
                break;

            case 8: // '\b'
                // createIntArray builds a new array from the field's data; ids stays null if field
                // 8 is missing.
                ids = ParcelReader.createIntArray(parcel, header);
                break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        } else {
            // The constructor argument order matches the ids 1 to 6 and then 8, with versionCode
            // first.
            return new DataSource(versionCode, dataType, name, streamType, fieldDef, application, deviceName, ids);
        }
    }


    @Override
    public Object[] newArray(int size) {
        return new DataSource[size];
    }

    /**
     * Nested type, field and application are written with the caller's flags, so they follow the
     * same parcelable write rules as the outer call.
     */
    public static void writeDataSource(DataSource dataSource, Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.write(parcel, 1, dataSource.type, flags, false);
        ParcelWriter.write(parcel, 2, dataSource.name, false);
        ParcelWriter.write(parcel, 3, dataSource.streamType);
        ParcelWriter.write(parcel, 4, dataSource.field, flags, false);
        ParcelWriter.write(parcel, 5, dataSource.application, flags, false);
        ParcelWriter.write(parcel, 6, dataSource.deviceName, false);
        ParcelWriter.write(parcel, 1000, dataSource.versionCode);
        // ids goes last, after 1000; the reader's id dispatch makes this order irrelevant.
        ParcelWriter.write(parcel, 8, dataSource.ids, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
