/*
 * Holds a status and an optional extras bundle as a parcelable result with a version code. Its
 * parcel writing goes through BundleResultCreator, so one class holds the field ids for both
 * reading and writing.
 */
package app.fitness.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.common.api.StatusResult;
import app.common.internal.parcel.BaseParcelable;

public class BundleResult extends BaseParcelable implements StatusResult {
    public static final Parcelable.Creator<BundleResult> CREATOR = new BundleResultCreator();
    public final Bundle extras;
    public final int versionCode;
    public final Status status;

    public BundleResult(int versionCode, Status status, Bundle extras) {
        this.versionCode = versionCode;
        this.status = status;
        this.extras = extras;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The static writer puts status as id 1, extras as id 2 and the version as id 1000, and
        // these are the ids that BundleResultCreator.createFromParcel reads back.
        BundleResultCreator.writeToParcel(this, parcel, flags);
    }
}
