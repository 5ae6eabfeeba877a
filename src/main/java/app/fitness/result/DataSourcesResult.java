/*
 * Pairs the DataSource list a call found with its Status, exposes the Status through StatusResult,
 * and hands both directions of its parcel layout to DataSourcesResultCreator.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import app.common.api.StatusResult;
import app.common.internal.parcel.BaseParcelable;
import app.fitness.data.DataSource;

/**
 * The data sources a call found, with its Status; the layout is in DataSourcesResultCreator
 * (StatusListResultCreator2 reads and writes the same one).
 */
public class DataSourcesResult extends BaseParcelable implements StatusResult {
    public static final Parcelable.Creator<DataSourcesResult> CREATOR = new DataSourcesResultCreator();
    public final int version;
    public final List<DataSource> dataSources;
    public final Status status;

    /**
     * Stores the list reference itself, so later changes by the caller show through dataSources. A
     * null list or status stays null, since nothing here checks either.
     */
    public DataSourcesResult(int version, List<DataSource> dataSources, Status status) {
        this.version = version;
        this.dataSources = dataSources;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataSourcesResultCreator.writeToParcel(this, parcel, flags);
    }
}
