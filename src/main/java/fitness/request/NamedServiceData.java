/*
 * Parcelable value holding a name, a zzaoo callback and a version code, written by
 * NamedServiceDataCreator; equality and hash compare only the name.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzaoo;

import common.internal.ToStringHelper;
import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

import java.util.Arrays;

public class NamedServiceData extends BaseParcelable {

    public static final Parcelable.Creator<NamedServiceData> CREATOR = new NamedServiceDataCreator();
    public final zzaoo callback;
    public final String name;
    public final int versionCode;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // instanceof also rules out null, which returns false.
        return (object instanceof NamedServiceData) && ParcelWriter.equal(this.name, ((NamedServiceData) object).name);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{name});
    }

    public NamedServiceData(int versionCode, String name, IBinder binder) {
        this.versionCode = versionCode;
        this.name = name;
        // Parcel-read path: the binder is converted through zzaoo.zza.zzcs, and the stored version
        // is kept.
        this.callback = zzaoo.zza.zzcs(binder);
    }

    public NamedServiceData(String name, zzaoo callback) {
        // Newly built instances carry version 3.
        this.versionCode = 3;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public String toString() {
        ToStringHelper toStringHelper = ParcelWriter.toStringHelper(this);
        // Only the name appears in the string; the callback is left out.
        toStringHelper.add("name", name);
        return toStringHelper.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        NamedServiceDataCreator.write(this, parcel);
    }
}
