/*
 * Parcel codec for SensorServiceRequest. write stores the listener as its binder. createFromParcel
 * reads each field into a local and then builds the request, whose constructor turns the binder
 * back into a listener. Both sides must agree on the field ids listed on write.
 */
package app.fitness.sensor;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSource;

public class SensorServiceRequestCreator implements Parcelable.Creator<SensorServiceRequest> {
    /**
     * Field ids here must match createFromParcel: 1 data source, 2 listener binder, 3 sampling period,
     * 4 maximum report latency, 1000 version code.
     */
    public static void write(SensorServiceRequest sensorRequest, Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeParcelable(dest, 1, sensorRequest.dataSource, flags, false);
        ParcelWriter.writeIBinder(dest, 2, sensorRequest.listener.asBinder(), false);
        ParcelWriter.writeLong(dest, 3, sensorRequest.samplingPeriod);
        ParcelWriter.writeLong(dest, 4, sensorRequest.maxReportLatency);
        ParcelWriter.writeInt(dest, 1000, sensorRequest.versionCode);
        ParcelWriter.finishObjectHeader(dest, header);
    }

    public SensorServiceRequest createFromParcel(Parcel parcel) {
        // Missing fields keep these defaults: both timings 0, source and binder null, versionCode
        // 0.
        long maxReportLatency = 0;
        long samplingPeriod = 0;
        DataSource dataSource = null;
        IBinder iBinder = null;
        int objectLimit = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        while (parcel.dataPosition() < objectLimit) {
            int header = parcel.readInt();
            // Only the low 16 bits choose the case; a header of 0x00080003 gives 3, the sampling
            // period.
            int field = 0xFFFF & header;
            switch (field) {
                case 1:
                    dataSource = ParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                    break;
                case 2:
                    iBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    samplingPeriod = ParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    maxReportLatency = ParcelReader.readLong(parcel, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets a parcel that carries extra fields still parse.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // A position beyond objectLimit means the last read overran the object, so this throws a
        // ParseException naming the limit.
        if (parcel.dataPosition() != objectLimit) {
            throw new ParcelReader.ParseException("Overread allowed size end=" + objectLimit, parcel);
        }
        // Arguments follow the constructor order, with samplingPeriod before maxReportLatency;
        // swapping the two longs would still compile but would exchange them.
        return new SensorServiceRequest(versionCode, dataSource, iBinder, samplingPeriod, maxReportLatency);
    }

    public SensorServiceRequest[] newArray(int size) {
        return new SensorServiceRequest[size];
    }
}
