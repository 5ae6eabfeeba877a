/*
 * A parcelable result carrying a Status, a timestamp and a nullable syncEnabled flag. equals and
 * hashCode consider only status and timestamp, so results that differ only in syncEnabled or
 * version compare equal, while toString still prints syncEnabled. Writing goes through
 * TimestampedSyncResultCreator, the same class behind CREATOR.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.api.StatusResult;
import common.internal.ToStringHelper;
import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

import com.google.android.gms.common.api.Status;

import java.util.Arrays;

public class TimestampedSyncResult extends BaseParcelable implements StatusResult {
    public static final Parcelable.Creator<TimestampedSyncResult> CREATOR = new TimestampedSyncResultCreator();
    public final int version;
    public final Status status;
    public final long timestamp;
    /**
     * A boxed Boolean, so it may be null as well as true or false; no method here dereferences it.
     */
    public final Boolean syncEnabled;

    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if(!(obj instanceof TimestampedSyncResult)) {
                return false;
            }

            TimestampedSyncResult otherResult = (TimestampedSyncResult)obj;
            boolean same;
            // The timestamps are boxed only to reach ParcelWriter.equal, and a null status throws
            // NullPointerException here.
            if(this.status.equals(otherResult.status) && ParcelWriter.equal(Long.valueOf(this.timestamp), Long.valueOf(otherResult.timestamp))) {
                same = true;
            } else {
                same = false;
            }

            if(!same) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, e.g. two results with the same status and
        // timestamp 1000 but different syncEnabled hash alike.
        return Arrays.hashCode(new Object[]{this.status, Long.valueOf(this.timestamp)});
    }

    public TimestampedSyncResult(int version, Status status, long timestamp, Boolean syncEnabled) {
        this.version = version;
        this.status = status;
        this.timestamp = timestamp;
        this.syncEnabled = syncEnabled;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        ToStringHelper helper = ParcelWriter.toStringHelper(this);
        helper.add("status", this.status);
        helper.add("timestamp", this.timestamp);
        helper.add("syncEnabled", this.syncEnabled);
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TimestampedSyncResultCreator.writeResult(this, parcel, flags);
    }
}
