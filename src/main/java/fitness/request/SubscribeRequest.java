/*
 * Bundles a list of DataTypeSubscription entries, flush and server flags and a zzapb callback, and
 * is written through SubscribeRequestCreator. Its text form shows only the subscriptions and the
 * two flags, not the version or the callback.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzapb;

import common.internal.ToStringHelper;
import app.common.internal.parcel.ParcelWriter;
import app.common.internal.parcel.BaseParcelable;

import java.util.List;

public class SubscribeRequest extends BaseParcelable {
    public static final Parcelable.Creator<SubscribeRequest> CREATOR = new SubscribeRequestCreator();
    public final int versionCode; //1000
    public final zzapb callback; //1
    public final List<DataTypeSubscription> params; //3
    public final boolean flush;      //4
    public final boolean server;     //5

    public SubscribeRequest(int versionCode, IBinder binder, List<DataTypeSubscription> param, boolean flush, boolean server) {
        this.versionCode = versionCode;
        // The callback is built from binder through zzapb.zza.zzcF, and the raw binder is not
        // stored.
        callback = zzapb.zza.zzcF(binder);
        // The list is stored as given rather than copied, so later changes made through the
        // caller's reference show up here.
        this.params = param;
        this.flush =flush;
        this.server =server;
    }

    @Override
    public String toString() {
        final ToStringHelper helper = ParcelWriter.toStringHelper(this);
        helper.add("params", this.params);
        helper.add("server", Boolean.valueOf(server));
        helper.add("flush", Boolean.valueOf(flush));
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SubscribeRequestCreator.write(this, parcel);
    }
}
