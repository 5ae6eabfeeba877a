/*
 * Immutable parcelable value holding a PendingIntent, a callback derived from a binder and a
 * version code; parceling goes through DataUpdateUnregistrationRequestCreator. Equality and hash
 * use only the PendingIntent, so two requests with the same intent but different callbacks compare
 * equal.
 */
package fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzapf;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

import java.util.Arrays;

/**
 * Read and written by DataUpdateUnregistrationRequestCreator, whose write gets the parcel flags.
 */
public class DataUpdateUnregistrationRequest extends BaseParcelable {
    public static final Parcelable.Creator<DataUpdateUnregistrationRequest> CREATOR = new DataUpdateUnregistrationRequestCreator();
    public final zzapf callback;
    public final PendingIntent pendingIntent;
    public final int versionCode;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        return (object instanceof DataUpdateUnregistrationRequest) && ParcelWriter.equal(this.pendingIntent, ((DataUpdateUnregistrationRequest) object).pendingIntent);
    }

    @Override
    public int hashCode() {
        // Hashes the single field that equals compares, keeping the equals and hashCode contract.
        return Arrays.hashCode(new Object[]{pendingIntent});
    }

    public DataUpdateUnregistrationRequest(int versionCode, PendingIntent pendingIntent, IBinder binder) {
        this.versionCode = versionCode;
        this.pendingIntent = pendingIntent;
        this.callback = zzapf.zza.zzcJ(binder);
    }

    public DataUpdateUnregistrationRequest(PendingIntent pendingIntent, IBinder binder) {
        // A freshly built request gets version 1; the other constructor keeps whatever version was
        // read from a parcel.
        this.versionCode = 1;
        this.pendingIntent = pendingIntent;
        this.callback = zzapf.zza.zzcJ(binder);
    }

    @Override
    public String toString() {
        return "DataUpdateListenerUnregistrationRequest";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        DataUpdateUnregistrationRequestCreator.writeRequest(this, parcel, i);
    }
}
