/*
 * Parcelable value pairing a name and an identifier with a zzape callback and a version code,
 * serialised by NamedCallbackDataCreator. Equality, hash and toString use only the name and
 * identifier, so the callback affects neither comparisons nor logs.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzape;

import common.internal.ToStringHelper;
import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

import java.util.Arrays;

public class NamedCallbackData extends BaseParcelable {

    public static final Parcelable.Creator<NamedCallbackData> CREATOR = new NamedCallbackDataCreator();
    public final zzape callback;
    public final String identifier;
    public final String name;
    public final int versionCode;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NamedCallbackData)) {
            return false;
        }
        NamedCallbackData namedCallbackData = (NamedCallbackData) object;
        return ParcelWriter.equal(this.name, namedCallbackData.name) && ParcelWriter.equal(this.identifier, namedCallbackData.identifier);
    }

    @Override
    public int hashCode() {
        // The hash covers the same two fields that equals checks, in the same order.
        return Arrays.hashCode(new Object[]{name, identifier});
    }

    /**
     * Used when reading a parcel: the raw binder becomes a callback through zzape.zza.zzcI, and
     * the version is kept as read.
     */
    public NamedCallbackData(int versionCode, String name, String identifier, IBinder binder) {
        this.versionCode = versionCode;
        this.name = name;
        this.identifier = identifier;
        this.callback = zzape.zza.zzcI(binder);
    }

    public NamedCallbackData(String name, String identifier, zzape callback) {
        // New instances are stamped with version 3.
        this.versionCode = 3;
        this.name = name;
        this.identifier = identifier;
        this.callback = callback;
    }

    @Override
    public String toString() {
        ToStringHelper toStringHelper = ParcelWriter.toStringHelper(this);
        toStringHelper.add("name", name);
        toStringHelper.add("identifier", identifier);
        return toStringHelper.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        NamedCallbackDataCreator.write(this, parcel);
    }
}
