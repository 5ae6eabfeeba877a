/*
 * Holds a DataSet with a callback and an overwrite flag as a parcelable request. Serialization is
 * delegated to o1, and the CREATOR, also an o1, reads it back through the IBinder constructor.
 * Equality and hashing consider only the DataSet.
 */
package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.internal.zzapf;

import common.internal.ToStringHelper;

import java.util.Arrays;

public class n1 extends BaseParcelable {
    public static final Parcelable.Creator<n1> CREATOR = new o1();
    public final int version;
    public final DataSet dataSet;
    public final zzapf callback;
    public final boolean overwrite;

    @Override
    public boolean equals(Object o) {
        // version, callback and overwrite are ignored, so two n1 with equal data sets but
        // different callbacks are equal.
        return this == o || ((o instanceof n1) && ParcelWriter.equal(this.dataSet, ((n1) o).dataSet));
    }

    @Override
    public int hashCode() {
        // Hashes only dataSet, matching equals so that equal objects share a hash.
        return Arrays.hashCode(new Object[]{this.dataSet});
    }

    public n1(int version, DataSet dataSet, IBinder callback, boolean overwrite) {
        this.version = version;
        this.dataSet = dataSet;
        // The parcel constructor receives a raw binder and turns it into a zzapf via zzcJ.
        this.callback = zzapf.zza.zzcJ(callback);
        this.overwrite = overwrite;
    }

    public n1(DataSet dataSet, zzapf callback, boolean overwrite) {
        // This constructor fixes the version at 4; only the IBinder constructor takes the version
        // read from a parcel.
        this.version = 4;
        this.dataSet = dataSet;
        this.callback = callback;
        this.overwrite = overwrite;
    }

    @Override
    public String toString() {
        ToStringHelper helper = ParcelWriter.toStringHelper(this);
        helper.add("dataSet", this.dataSet);
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        o1.write(this, dest, flags);
    }
}
