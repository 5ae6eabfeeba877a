/*
 * Reads and writes a DataReadRequest as one id-tagged parcel block: start and end times, a list of
 * activity types, a bucket type and four nested parcelables, each parsed through its own CREATOR.
 * createFromParcel gathers fields until the block end and throws if a read passes it.
 * writeDataRequest emits the same ids, sending bucketDuration and period under ids 7 and 8. The
 * reader turns those two ids back into the TimedLong and IntPair constructor arguments.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class DataRequestCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {

        int end = ParcelReader.readHeader(parcel);
        // Starts as an empty list rather than null, so a request without field 3 still carries a
        // list; readList appends into it.
        ArrayList activityTypes = new ArrayList();
        long startTime = 0;
        long endTime = 0;
        DataReadRequest.DataSourceRef dataSourceRef = null;
        
        DataReadRequest.DataSourceSpec dataSourceSpec = null;
        DataReadRequest.TimedLong timedLong = null;
        DataReadRequest.IntPair intPair = null;
        int bucketType = 0;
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
                startTime = ParcelReader.readLong(parcel, header);
                break;

            case 2: // '\002'
                endTime = ParcelReader.readLong(parcel, header);
                break;

            case 3: // '\003'
                // List items are rebuilt with this class's class loader.
                ParcelReader.readList(parcel, header, activityTypes, DataRequestCreator.class.getClassLoader());
                break;

            case 4: // '\004'
                dataSourceRef = ParcelReader.readParcelable(parcel, header, DataReadRequest.DataSourceRef.CREATOR);
                break;

            case 5: // '\005'
                bucketType = ParcelReader.readInt(parcel, header);
                break;

            case 6: // '\006'
                dataSourceSpec = ParcelReader.readParcelable(parcel, header, DataReadRequest.DataSourceSpec.CREATOR);
                break;

            case 7: // '\007'
                timedLong = ParcelReader.readParcelable(parcel, header, DataReadRequest.TimedLong.CREATOR);
                break;

            case 8: // '\b'
                intPair = ParcelReader.readParcelable(parcel, header, DataReadRequest.IntPair.CREATOR);
                break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        } else {
            // The argument order differs from the ids: bucketType (id 5) sits between
            // dataSourceRef (4) and dataSourceSpec (6), and absent nested objects arrive as null.
            return new DataReadRequest(versionCode, startTime, endTime, activityTypes, dataSourceRef, bucketType, dataSourceSpec, timedLong, intPair);
        }
    }


    @Override
    public Object[] newArray(int size) {
        return new DataReadRequest[size];
    }

    /**
     * The ids must stay in step with createFromParcel; writing 1000 before 8 is fine since the
     * reader matches by id.
     */
    public static void writeDataRequest(DataReadRequest dataRequest, Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.write(parcel, 1, dataRequest.startTime);
        ParcelWriter.write(parcel, 2, dataRequest.endTime);
        ParcelWriter.writeList(parcel, 3, dataRequest.activityTypes, false);
        ParcelWriter.write(parcel, 4, dataRequest.dataSourceRef, flags, false);
        ParcelWriter.write(parcel, 5, dataRequest.bucketType);
        ParcelWriter.write(parcel, 6, dataRequest.dataSourceSpec, flags, false);
        // bucketDuration is written with the caller's flags and read back at id 7 as a TimedLong.
        ParcelWriter.write(parcel, 7, dataRequest.bucketDuration, flags, false);
        ParcelWriter.write(parcel, 1000, dataRequest.versionCode);
        ParcelWriter.write(parcel, 8, dataRequest.period, flags, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
