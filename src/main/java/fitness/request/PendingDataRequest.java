/*
 * Holds a data source, a data type and a PendingIntent along with a zzapf callback, and is written
 * through PendingDataRequestCreator. equals and hashCode cover the source, the type and the
 * intent, but not the callback or the version. dataSource and dataType are not final, so
 * reassigning them changes the hash of a request already stored in a hash-based collection.
 */
package fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;
import app.fitness.data.DataSource;
import com.google.android.gms.internal.zzapf;

import common.internal.ToStringHelper;
import app.common.internal.parcel.ParcelWriter;
import app.common.internal.parcel.BaseParcelable;

import java.util.Arrays;

public class PendingDataRequest extends BaseParcelable {
    public static final Parcelable.Creator<PendingDataRequest> CREATOR = new PendingDataRequestCreator();
    public final int versionCode;
    public DataSource dataSource;
    public DataType dataType;
    public final PendingIntent pendingIntent;
    public final zzapf callback;

    /**
     * Sets the version to 1. Source, type and intent come from request, but the callback is
     * rebuilt from binder instead of being taken from request.
     */
    public PendingDataRequest(PendingDataRequest request, IBinder binder) {
        super();
        versionCode=1;
        dataSource = request.dataSource;
        dataType = request.dataType;
        pendingIntent = request.pendingIntent;
        callback = zzapf.zza.zzcJ(binder);
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if(this != other) {
            // The same instance returns true at once. Otherwise any other type, null included,
            // returns false.
            if(!(other instanceof PendingDataRequest)) {
                return result;
            }

            PendingDataRequest request = (PendingDataRequest)other;
            boolean sameSource = ParcelWriter.equal(this.dataSource, request.dataSource);
            boolean sameType = ParcelWriter.equal(this.dataType, request.dataType);
            boolean sameIntent = ParcelWriter.equal(this.pendingIntent, request.pendingIntent);
            // All three fields must match, and the & evaluates every comparison even after one
            // fails.
            result = sameSource & sameType & sameIntent;
            if(!result) {
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests get equal hashes.
        return Arrays.hashCode(new Object[]{this.dataSource, this.dataType, this.pendingIntent});
    }

    public PendingDataRequest(int version, DataSource source, DataType type, PendingIntent pendingIntent, IBinder binder) {
        versionCode=version;
        dataSource = source;
        dataType = type;
        this.pendingIntent = pendingIntent;
        // The callback is derived from binder through zzapf.zza.zzcJ, just as in the copying
        // constructor.
        callback = zzapf.zza.zzcJ(binder);
    }

    @Override
    public String toString() {
        final ToStringHelper helper = ParcelWriter.toStringHelper(this);
        helper.add("dataSource", dataSource);
        helper.add("dataType", dataType);
        helper.add("pendingIntent", this.pendingIntent);
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        PendingDataRequestCreator.write(this, parcel, flags);
    }
}
