/*
 * Pairs a DataType with a DataSource and a zzapf callback, and is written through
 * DataTypeSubscriptionCreator. SubscribeRequest also uses that creator to carry a list of these
 * subscriptions. equals and hashCode look only at the source and the type, so subscriptions that
 * differ only in callback or version are equal.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;
import app.fitness.data.DataSource;
import com.google.android.gms.internal.zzapf;

import app.common.internal.parcel.ParcelWriter;
import app.common.internal.parcel.BaseParcelable;

import java.util.Arrays;

public class DataTypeSubscription extends BaseParcelable {
    public static final Parcelable.Creator<DataTypeSubscription> CREATOR = new DataTypeSubscriptionCreator();
    public final int versionCode; //1000
    public final DataType dataType; // 1
    public final DataSource dataSource; // 2
    public final zzapf callback; //3

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if(this != other) {
            if(!(other instanceof DataTypeSubscription)) {
                return result;
            }

            DataTypeSubscription subscription = (DataTypeSubscription)other;
            boolean sameSource = ParcelWriter.equal(this.dataSource, subscription.dataSource);
            boolean sameType = ParcelWriter.equal(this.dataType, subscription.dataType);
            // Both comparisons run even when the first one fails. The earlier identity check
            // returns true without comparing anything.
            result = sameSource & sameType;
            if(!result) {
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal subscriptions get equal
        // hashes.
        return Arrays.hashCode(new Object[]{this.dataSource, this.dataType});
    }

    public DataTypeSubscription(int version, DataType type, DataSource source, IBinder binder) {
        this.versionCode =version;
        this.dataType = type;
        this.dataSource = source;
        // The callback is rebuilt from binder through zzapf.zza.zzcJ.
        this.callback = zzapf.zza.zzcJ(binder);
    }

    public DataTypeSubscription(DataType type, DataSource dataSource, zzapf callback) {
        // The version code is set to 3 for subscriptions built from values rather than read from a
        // parcel.
        versionCode=3;
        this.dataType = type;
        this.dataSource = dataSource;
        this.callback = callback;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataTypeSubscriptionCreator.write(this, parcel, flags);
    }
}
