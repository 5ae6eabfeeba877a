/*
 * Holds the sessions and session data sets a read produced, together with its Status, and leaves
 * its parcel layout to ListResultCreator.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import app.common.api.StatusResult;
import app.common.internal.parcel.BaseParcelable;
import app.fitness.data.DataSourceDescriptor;
import app.fitness.data.SessionDataSet;

/**
 * The sessions (DataSourceDescriptor) and the data set of each session (SessionDataSet) a read
 * found, with its Status; the layout is in ListResultCreator.
 */
public class ListResult extends BaseParcelable implements StatusResult {
    public static final Parcelable.Creator<ListResult> CREATOR = new ListResultCreator();
    public final int version;
    public final List<DataSourceDescriptor> dataSources;
    public final List<SessionDataSet> sessions;
    public final Status status;

    /**
     * The two lists are stored independently as the caller's own references. Nothing here checks
     * that they have the same length or matching order.
     */
    public ListResult(int version, List<DataSourceDescriptor> dataSources, List<SessionDataSet> sessions, Status status) {
        this.version = version;
        this.dataSources = dataSources;
        this.sessions = sessions;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is passed through unchanged, so nested parcelables get the caller's flags.
        ListResultCreator.writeResult(this, parcel, flags);
    }
}
