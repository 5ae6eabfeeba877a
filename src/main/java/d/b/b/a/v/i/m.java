package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.zzapf;

import java.util.List;

public class m extends app.common.internal.parcel.BaseParcelable {
    public static final Parcelable.Creator<m> CREATOR = new fitness.request.DataSourceRequestCreator();
    public final int a_4;
    public final List<DataType> b;
    public final fitness.request.BleScanCallback c;
    public final int d_4;
    public final zzapf e;

    public m(int version, List<DataType> dataTypes, IBinder listener, int secs, IBinder statusCallback) {
        this.a_4 = version;
        this.b = dataTypes;
        this.c = fitness.request.BleScanCallback.Stub.asInterface(listener);
        this.d_4 = secs;
        this.e = zzapf.zza.zzcJ(statusCallback);
    }

    /**
     * The copy always gets version 4 and shares the source's list and listener objects. Only the
     * status callback is replaced.
     */
    public m(m request, zzapf statusCallback) {
        this.a_4 = 4;
        this.b = request.b;
        this.c = request.c;
        this.d_4 = request.d_4;
        this.e = statusCallback;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        fitness.request.DataSourceRequestCreator.writeRequest(this, parcel);
    }

    @Override
    public String toString() {
        d.b.b.a.r.j.d_2 helper = d.b.b.a.r.j.a.c_2.f(this);
        helper.a("dataTypes", this.b);
        helper.a("timeoutSecs", this.d_4);
        return helper.toString();
    }
}
