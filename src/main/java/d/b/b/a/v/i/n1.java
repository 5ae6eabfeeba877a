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
    public final int a;
    public final DataSet b;
    public final zzapf c;
    public final boolean d_4;

    @Override
    public boolean equals(Object o) {
        return this == o || ((o instanceof n1) && ParcelWriter.equal(this.b, ((n1) o).b));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.b});
    }

    public n1(int version, DataSet dataSet, IBinder callback, boolean overwrite) {
        this.a = version;
        this.b = dataSet;
        this.c = zzapf.zza.zzcJ(callback);
        this.d_4 = overwrite;
    }

    /**
     * Requests built here always carry version 4.
     */
    public n1(DataSet dataSet, zzapf callback, boolean overwrite) {
        this.a = 4;
        this.b = dataSet;
        this.c = callback;
        this.d_4 = overwrite;
    }

    @Override
    public String toString() {
        // Only the data set is shown.
        ToStringHelper helper = ParcelWriter.toStringHelper(this);
        helper.add("dataSet", this.b);
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        o1.a(this, dest, flags);
    }
}
