/*
 * Carries a list of DataTypes, a BleScanCallback listener, a timeout in seconds and a status
 * callback for Parcel transport, with DataSourceRequestCreator as CREATOR and writer. One
 * constructor builds the request from raw binders. The other copies an existing request and gives
 * it a new status callback.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.zzapf;

import common.internal.ToStringHelper;

import java.util.List;

public class DataTypesRequest extends BaseParcelable {
    public static final Parcelable.Creator<DataTypesRequest> CREATOR = new DataSourceRequestCreator();
    public final int version;
    public final List<DataType> dataTypes;
    public final BleScanCallback listener;
    public final int timeoutSecs;
    public final zzapf statusCallback;

    /**
     * The raw binders are converted: listener through BleScanCallback.Stub.asInterface and
     * statusCallback through zzapf.zza.zzcJ. secs becomes timeoutSecs unchanged.
     */
    public DataTypesRequest(int version, List<DataType> dataTypes, IBinder listener, int secs, IBinder statusCallback) {
        this.version = version;
        this.dataTypes = dataTypes;
        this.listener = BleScanCallback.Stub.asInterface(listener);
        this.timeoutSecs = secs;
        this.statusCallback = zzapf.zza.zzcJ(statusCallback);
    }

    /**
     * The copy always gets version 4 and shares the source's list and listener objects. Only the
     * status callback is replaced.
     */
    public DataTypesRequest(DataTypesRequest request, zzapf statusCallback) {
        this.version = 4;
        this.dataTypes = request.dataTypes;
        this.listener = request.listener;
        this.timeoutSecs = request.timeoutSecs;
        this.statusCallback = statusCallback;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags are not passed on to writeRequest.
        DataSourceRequestCreator.writeRequest(this, parcel);
    }

    @Override
    public String toString() {
        // Only dataTypes and timeoutSecs are added, so version, listener and statusCallback never
        // appear in the text.
        ToStringHelper helper = ParcelWriter.toStringHelper(this);
        helper.add("dataTypes", this.dataTypes);
        helper.add("timeoutSecs", this.timeoutSecs);
        return helper.toString();
    }
}
