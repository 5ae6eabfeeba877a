package app.fitness.sensor;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import d.b.b.a.r.j.a.b_2;
import d.b.b.a.r.j.a.c_2;

public class SensorServiceRequestCreator implements Parcelable.Creator<SensorServiceRequest> {
    /**
     * Field ids here must match createFromParcel: 1 request, 2 listener binder, 3 sampling period,
     * 4 maximum report latency, 1000 version code.
     */
    public static void write(SensorServiceRequest sensorRequest, Parcel dest, int flags) {
        int header = c_2.a(dest);
        c_2.a(dest, 1, sensorRequest.request, flags, false);
        // The listener goes out as its binder; the constructor converts it back on read.
        c_2.a(dest, 2, sensorRequest.listener.asBinder(), false);
        c_2.a(dest, 3, sensorRequest.samplingPeriod);
        c_2.a(dest, 4, sensorRequest.maxReportLatency);
        c_2.b(dest, 1000, sensorRequest.versionCode);
        c_2.b(dest, header);
    }

    public SensorServiceRequest createFromParcel(Parcel parcel) {
        long maxReportLatency = 0;
        long samplingPeriod = 0;
        app.fitness.data.DataSource dataSource = null;
        IBinder iBinder = null;
        int objectLimit = b_2.a(parcel);
        int versionCode = 0;
        while (parcel.dataPosition() < objectLimit) {
            int header = parcel.readInt();
            int field = 0xFFFF & header;
            switch (field) {
                case 1:
                    dataSource = b_2.a(parcel, header, app.fitness.data.DataSource.CREATOR);
                    break;
                case 2:
                    // Field 2 is read as a raw IBinder; conversion to the listener type happens in
                    // the constructor.
                    iBinder = b_2.s(parcel, header);
                    break;
                case 3:
                    samplingPeriod = b_2.l(parcel, header);
                    break;
                case 4:
                    maxReportLatency = b_2.l(parcel, header);
                    break;
                case 1000:
                    versionCode = b_2.j(parcel, header);
                    break;
                default:
                    b_2.f(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != objectLimit) {
            throw new b_2.a("Overread allowed size end=" + objectLimit, parcel);
        }
        // Argument order follows the constructor: samplingPeriod before maxReportLatency. Fields
        // never seen arrive as null or 0.
        return new SensorServiceRequest(versionCode, dataSource, iBinder, samplingPeriod, maxReportLatency);
    }

    public SensorServiceRequest[] newArray(int size) {
        return new SensorServiceRequest[size];
    }
}
