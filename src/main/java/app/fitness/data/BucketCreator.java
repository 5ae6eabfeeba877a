/*
 * Copies a Bucket into a Parcel and back under field ids 1 to 7 and 1000. write stores the start
 * and end times, the session descriptor, the activity, the data set list, the bucket type, a
 * server-has-more-data flag and the version. createFromParcel gathers them from tagged fields up
 * to the object's end and hands them to the Bucket constructor in a fixed argument order. The
 * session is nested as its own parcelable, and the data sets are a typed list.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import java.util.ArrayList;

public class BucketCreator implements Parcelable.Creator {
    public static void write(Bucket bucket, Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeLong(parcel, 1, bucket.startTime);
        ParcelWriter.writeLong(parcel, 2, bucket.endTime);
        // The caller's flags are passed on so that the nested session is written with the same
        // flags as its parent.
        ParcelWriter.writeParcelable(parcel, 3, bucket.session, flags, false);
        ParcelWriter.writeInt(parcel, 4, bucket.activity);
        ParcelWriter.writeTypedList(parcel, 5, bucket.dataSets, false);
        ParcelWriter.writeInt(parcel, 6, bucket.bucketType);
        // Field 7 stores serverHasMoreData() rather than a field. The reader passes it back as the
        // constructor's last argument.
        ParcelWriter.writeBoolean(parcel, 7, bucket.serverHasMoreData());
        ParcelWriter.writeInt(parcel, 1000, bucket.versionCode);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        // Locals by id: j3 is the start time (1), j the end time (2), i2 the activity (4), i the
        // bucket type (6), z the server flag (7), i3 the version (1000).
        long j = 0;
        int i3 = 0;
        DataSourceDescriptor dataSourceDescriptor = null;
        ArrayList arrayList = null;
        long j3 = 0;
        int i = 0;
        boolean z = false;
        int i2 = 0;
        while (parcel.dataPosition() < readObjectHeader) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    j3 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 2:
                    j = ParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    // Field 3 is decoded as a DataSourceDescriptor through its creator, matching
                    // the session written by write.
                    dataSourceDescriptor = ParcelReader.readParcelable(parcel, readInt, DataSourceDescriptor.CREATOR);
                    break;
                case 4:
                    i2 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    // Each data set in the list is rebuilt through DataSet.CREATOR.
                    arrayList = ParcelReader.readTypedList(parcel, readInt, DataSet.CREATOR);
                    break;
                case 6:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 7:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 1000:
                    i3 = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        if (parcel.dataPosition() == readObjectHeader) {
            // The order is version, start, end, session, activity, data sets, bucket type, flag;
            // swapping the two longs or the two ints would compile yet silently mix up the fields.
            return new Bucket(i3, j3, j, dataSourceDescriptor, i2, arrayList, i, z);
        }
        // Thrown when the final field read ended beyond the object's recorded end.
        throw new ParcelReader.ParseException(
        		new StringBuilder("Overread allowed size end=").append(readObjectHeader).toString(), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new Bucket[i];
    }
}
