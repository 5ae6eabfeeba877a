/*
 * Reads and writes DataReadRequest objects as tagged parcel fields. createFromParcel loops over
 * field headers up to the end given by the object header, collects data sets, status, buckets,
 * bucket type, data sources, data types and version, and then builds the request. writeToParcel
 * emits the same ids, but first wraps each Bucket in a RawBucket built with the request's data
 * sources and data types, so id 3 goes out in raw form.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.RawBucket;
import com.google.android.gms.fitness.data.RawDataSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSource;

public class DataReadRequestCreator implements Parcelable.Creator {
    public DataReadRequestCreator() {
    }

    @Override
    public DataReadRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        Status status = null;
        int version = 0;
        int bucketType = 0;
        // readList fills dataSets and buckets in place, so an absent id 1 or 3 still yields an
        // empty list. dataSources and dataTypes stay null when id 6 or 7 is missing.
        ArrayList<RawDataSet> dataSets = new ArrayList<>();
        ArrayList dataSources = null;
        ArrayList dataTypes = null;
        ArrayList<RawBucket> buckets = new ArrayList<>();

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    // List elements are resolved with this creator's class loader, and the same
                    // loader is used for id 3.
                    ParcelReader.readList(parcel, header, dataSets, DataReadRequestCreator.class.getClassLoader());
                    break;
                case 2:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                case 3:
                    ParcelReader.readList(parcel, header, buckets, DataReadRequestCreator.class.getClassLoader());
                    break;
                case 5:
                    bucketType = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    dataSources = ParcelReader.readTypedList(parcel, header, DataSource.CREATOR);
                    break;
                case 7:
                    dataTypes = ParcelReader.readTypedList(parcel, header, DataType.CREATOR);
                    break;
                default:
                    switch (65535 & header) {
                        case 1000:
                            version = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            // No case handles id 4, so it is skipped here along with every other
                            // id except 1000.
                            ParcelReader.skipField(parcel, header);
                    }
            }
        }

        // Reaching this point means a field read ran past end. For example, end 200 with a final
        // position of 208 throws with "Overread allowed size end=200".
        if (parcel.dataPosition() != end) {
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new ParcelReader.ParseException(message.toString(), parcel);
        } else {
            return new DataReadRequest(version, dataSets, status, buckets, bucketType, dataSources, dataTypes);
        }
    }

    @Override
    public DataReadRequest[] newArray(int size) {
        return new DataReadRequest[size];
    }

    public static void writeToParcel(DataReadRequest request, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeList(parcel, 1, request.getDataSets(), false);
        ParcelWriter.writeParcelable(parcel, 2, request.status, flags, false);
        // The list is presized to the bucket count, and each Bucket maps to one RawBucket in the
        // same order.
        List<RawBucket> rawBuckets = new ArrayList<>(request.buckets.size());
        Iterator iterator = request.buckets.iterator();

        while (iterator.hasNext()) {
            Bucket bucket = (Bucket) iterator.next();
            // Every RawBucket is built from the request's dataSources and dataTypes as they stand
            // at write time, so the raw form depends on both lists as well as on the bucket.
            rawBuckets.add(new RawBucket(bucket, request.dataSources, request.dataTypes));
        }

        ParcelWriter.writeList(parcel, 3, rawBuckets, false);
        ParcelWriter.writeInt(parcel, 5, request.bucketType);
        // The ids written here must match the cases in createFromParcel; the reader matches fields
        // by id, not by their position.
        ParcelWriter.writeTypedList(parcel, 6, request.dataSources, false);
        ParcelWriter.writeTypedList(parcel, 7, request.dataTypes, false);
        ParcelWriter.writeInt(parcel, 1000, request.version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
