/*
 * Parcelable request that pairs a DataSource with a listener and two long timings, the sampling
 * period and the maximum report latency. SensorServiceRequestCreator handles serialization and
 * hands the listener back into the constructor as a raw IBinder.
 */
package app.fitness.sensor;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSource;
import app.fitness.data.DataSourceListener;

import java.util.Arrays;

public class SensorServiceRequest extends BaseParcelable {
    public static final Parcelable.Creator<SensorServiceRequest> CREATOR = new SensorServiceRequestCreator();
    public final int versionCode;

    public final DataSourceListener listener;
    public final long maxReportLatency;
    public final long samplingPeriod;

    public final DataSource dataSource;

    public SensorServiceRequest(int versionCode, DataSource dataSource, IBinder listener, long samplingPeriod, long batchLatency) {
        this.versionCode = versionCode;
        this.dataSource = dataSource;
        // Only the result of asInterface is stored; the raw IBinder is not kept.
        this.listener = DataSourceListener.Stub.asInterface(listener);
        this.samplingPeriod = samplingPeriod;
        // The batchLatency argument is stored as maxReportLatency; the creator passes parcel field
        // 4 here.
        this.maxReportLatency = batchLatency;
    }

    public boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (!(obj instanceof SensorServiceRequest)) {
                return false;
            }
            SensorServiceRequest sensorServiceRequest = (SensorServiceRequest) obj;
            // Equality compares only dataSource, samplingPeriod and maxReportLatency; versionCode
            // and listener are ignored, so two requests with different listeners are equal.
            if (!(ParcelWriter.equal(this.dataSource, sensorServiceRequest.dataSource) && this.samplingPeriod == sensorServiceRequest.samplingPeriod && this.maxReportLatency == sensorServiceRequest.maxReportLatency)) {
                result = false;
            }

        }
        return result;

    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests always get equal
        // hash codes.
        return Arrays.hashCode(new Object[]{this.dataSource, Long.valueOf(this.samplingPeriod), Long.valueOf(this.maxReportLatency)});
    }

    public String toString() {
        // Only dataSource appears in the text, so requests that differ only in their timings print
        // alike.
        return String.format("FitnessSensorServiceRequest{%s}", new Object[]{this.dataSource});
    }

    public void writeToParcel(Parcel dest, int flags) {
        SensorServiceRequestCreator.write(this, dest, flags);
    }
}
