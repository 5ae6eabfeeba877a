/*
 * Turns a ReadStatsRequest into tagged parcel fields and back. write opens an object header,
 * writes each field with its id and then closes the header, which records the object's size.
 * createFromParcel reads that size and loops over the fields by id until it reaches the end.
 * Absent fields keep their defaults and unknown ids are skipped. The two sides must agree on ids
 * 1, 2 and 1000, but the order of fields on the wire does not matter to the reader.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSource;

import java.util.ArrayList;

/**
 * Creator for ReadStatsRequest: the callback binder under id 1, the data sources under id 2 and
 * the version under id 1000.
 */
public class ReadStatsRequestCreator implements Parcelable.Creator<ReadStatsRequest> {

    public static void write(ReadStatsRequest request, Parcel parcel) {
        // The returned position must be passed to finishObjectHeader once every field is written,
        // so that the recorded size covers them all.
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        // A null callback goes out as a null binder.
        ParcelWriter.writeIBinder(parcel, 1, request.callback == null ? null : request.callback.asBinder(), false);
        ParcelWriter.writeTypedList(parcel, 2, request.dataSources, false);
        ParcelWriter.writeInt(parcel, 1000, request.versionCode);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Override
    public ReadStatsRequest createFromParcel(Parcel parcel) {
        // end is the position just past this object, and every field read must stop exactly there.
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        IBinder binder = null;
        ArrayList<DataSource> dataSources = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header; for example, a header of 0x00040002
            // selects case 2.
            switch (65535 & header) {
                case 1:
                    binder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 2:
                    dataSources = ParcelReader.createTypedList(parcel, header, DataSource.CREATOR);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        // A field whose length runs past end leaves the position beyond it, and that is rejected
        // here rather than read into whatever follows.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        return new ReadStatsRequest(versionCode, binder, dataSources);
    }

    @Override
    public ReadStatsRequest[] newArray(int size) {
        return new ReadStatsRequest[size];
    }
}
