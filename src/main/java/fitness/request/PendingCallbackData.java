/*
 * Parcelable value holding a PendingIntent, a zzapf callback and a version code, written with the
 * parcel flags by PendingCallbackDataCreator. Equality and hash depend on the PendingIntent alone,
 * and toString shows only that.
 */
package fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzapf;

import common.internal.ToStringHelper;
import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

import java.util.Arrays;

public class PendingCallbackData extends BaseParcelable {
    public static final Parcelable.Creator<PendingCallbackData> CREATOR = new PendingCallbackDataCreator();
    public final zzapf callback;
    public final PendingIntent pendingIntent;
    public final int versionCode;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // ParcelWriter.equal compares the two intents and ignores the callback, so two objects
        // with one intent act as the same key in sets and maps.
        return (object instanceof PendingCallbackData) && ParcelWriter.equal(this.pendingIntent, ((PendingCallbackData) object).pendingIntent);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{pendingIntent});
    }

    public PendingCallbackData(int versionCode, PendingIntent pendingIntent, IBinder binder) {
        this.versionCode = versionCode;
        this.pendingIntent = pendingIntent;
        // Used on the parcel-read path to turn the raw binder into a callback.
        this.callback = zzapf.zza.zzcJ(binder);
    }

    public PendingCallbackData(PendingIntent pendingIntent, zzapf callback) {
        // New instances are stamped with version 5.
        this.versionCode = 5;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
    }

    @Override
    public String toString() {
        ToStringHelper toStringHelper = ParcelWriter.toStringHelper(this);
        toStringHelper.add("pendingIntent", this.pendingIntent);
        return toStringHelper.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        PendingCallbackDataCreator.write(this, parcel, i);
    }
}
