/*
 * Converts SessionInsertRequest objects to and from tagged parcel fields: a session descriptor (id
 * 1), lists of DataSet and DataPoint (ids 2 and 3), a callback binder (id 4) and the version (id
 * 1000). createFromParcel walks headers up to the object end and hands the collected values to the
 * SessionInsertRequest constructor. Any field not present is left null, or 0 for the version.
 */
package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSourceDescriptor;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;

import java.util.ArrayList;

public class n0 implements Parcelable.Creator {
    public static void write(SessionInsertRequest request, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // writeParcelable passes flags on to the nested session, while the two typed lists below
        // are written without them.
        ParcelWriter.writeParcelable(parcel, 1, request.session, flags, false);
        ParcelWriter.writeTypedList(parcel, 2, request.dataSets, false);
        ParcelWriter.writeTypedList(parcel, 3, request.dataPoints, false);
        // A null callback is written as a null binder, which the reader returns as null for id 4.
        ParcelWriter.writeIBinder(parcel, 4, request.callback == null ? null : request.callback.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, request.version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        int version = 0;
        IBinder callback = null;
        int end = ParcelReader.validateObjectHeader(source);
        ArrayList dataPoints = null;
        ArrayList dataSets = null;
        DataSourceDescriptor session = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    // The session is rebuilt with DataSourceDescriptor.CREATOR, so field 1 must
                    // hold a parcelable written by a DataSourceDescriptor.
                    session = ParcelReader.createParcelable(source, header, DataSourceDescriptor.CREATOR);
                    break;
                case 2:
                    dataSets = ParcelReader.createTypedList(source, header, DataSet.CREATOR);
                    break;
                case 3:
                    dataPoints = ParcelReader.createTypedList(source, header, DataPoint.CREATOR);
                    break;
                case 4:
                    callback = ParcelReader.readIBinder(source, header);
                    break;
                case 1000:
                    version = ParcelReader.readInt(source, header);
                    break;
                default:
                    // Unrecognised ids are skipped so extra fields don't stop the read.
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // If a field read ran past end, the position exceeds it and the method throws rather than
        // returning a partial request.
        if (source.dataPosition() == end) {
            return new SessionInsertRequest(version, session, dataSets, dataPoints, callback);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, source);
    }

    @Override
    public Object[] newArray(int size) {
        return new SessionInsertRequest[size];
    }
}
