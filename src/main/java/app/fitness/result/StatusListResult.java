/*
 * Holds a list of session descriptors with the call's Status and lets StatusListResultCreator
 * write it to a Parcel.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import app.common.api.StatusResult;
import app.common.internal.parcel.BaseParcelable;
import app.fitness.data.DataSourceDescriptor;

/**
 * A list of DataSourceDescriptor with the Status of the call; the layout is in
 * StatusListResultCreator.
 */
public class StatusListResult extends BaseParcelable implements StatusResult {
    public static final Parcelable.Creator<StatusListResult> CREATOR = new StatusListResultCreator();
    public final int version;
    public final Status status;
    public final List<DataSourceDescriptor> dataSources;

    /**
     * Stores both references unchanged with no null checks; the list is the caller's own, not a
     * copy.
     */
    public StatusListResult(int version, Status status, List<DataSourceDescriptor> dataSources) {
        this.version = version;
        this.status = status;
        this.dataSources = dataSources;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is passed on unchanged to the creator for any nested parcelables.
        StatusListResultCreator.writeResult(this, parcel, flags);
    }
}
