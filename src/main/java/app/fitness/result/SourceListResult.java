/*
 * Holds the request records a call returned, together with its Status, and hands parcel writing to
 * SourceListResultCreator.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import app.common.api.StatusResult;
import app.common.internal.parcel.BaseParcelable;
import app.fitness.data.DataReadRequest;

/**
 * A list of app.fitness.data.DataReadRequest (not this package's DataReadRequest) with the
 * Status of the call; the layout is in SourceListResultCreator.
 */
public class SourceListResult extends BaseParcelable implements StatusResult {
    public static final Parcelable.Creator<SourceListResult> CREATOR = new SourceListResultCreator();
    public final int version;
    public final Status status;
    public final List<DataReadRequest> requests;

    /**
     * Takes status before the list and stores both references as given, so a null status or list
     * is kept and returned unchanged.
     */
    public SourceListResult(int version, Status status, List<DataReadRequest> requests) {
        this.version = version;
        this.status = status;
        this.requests = requests;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is passed through unchanged, so nested parcelables get the caller's flags.
        SourceListResultCreator.writeToParcel(this, parcel, flags);
    }
}
