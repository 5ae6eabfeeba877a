/*
 * Wraps a status and a Uri as a parcelable result with a version code, and defines equality,
 * hashing and a readable string on the status and the Uri. Its parcel layout lives in
 * UriResultCreator.
 */
package app.fitness.result;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.Arrays;

import app.common.api.StatusResult;
import common.internal.ToStringHelper;
import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

public class UriResult extends BaseParcelable implements StatusResult {
    public static final Parcelable.Creator<UriResult> CREATOR = new UriResultCreator();
    public final int versionCode;
    public final Uri uri;
    public final com.google.android.gms.common.api.Status status;

    public UriResult(int versionCode, Uri uri, Status status) {
        this.versionCode = versionCode;
        this.uri = uri;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        // The same instance is equal at once, and a non-UriResult is never equal.
        if (this != object) {
            if (!(object instanceof UriResult)) {
                return false;
            }

            UriResult other = (UriResult) object;
            boolean matches;
            // Only status and uri are compared, so two results that differ only in versionCode
            // count as equal.
            if (this.status.equals(other.status) && ParcelWriter.objectsEqual(this.uri, other.uri)) {
                matches = true;
            } else {
                matches = false;
            }

            if (!matches) {
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public int hashCode() {
        // The hash is built from status and uri, the same fields that equals compares, so equal
        // results hash alike.
        return Arrays.hashCode(new Object[]{this.status, this.uri});
    }

    @Override
    public String toString() {
        // The output names the status and the Uri, and leaves out versionCode.
        ToStringHelper helper = ParcelWriter.toStringHelper(this);
        helper.add("status", this.status);
        helper.add("uri", this.uri);
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        UriResultCreator.writeToParcel(this, parcel, flags);
    }
}
