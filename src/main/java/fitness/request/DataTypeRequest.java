/*
 * Carries a name and a list of DataField values with a zzaoo callback, and is written through
 * SessionRequestCreator. equals and hashCode use only the name and the fields. Two requests that
 * differ only in callback or version code therefore compare equal. Both constructors wrap the
 * field list in an unmodifiable view.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.fitness.data.DataField;

import com.google.android.gms.internal.zzaoo;

import common.internal.ToStringHelper;
import app.common.internal.parcel.ParcelWriter;
import app.common.internal.parcel.BaseParcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DataTypeRequest extends BaseParcelable {
    public static final Parcelable.Creator<DataTypeRequest> CREATOR = new SessionRequestCreator();
    public final int versionCode;
    public final String name;
    public final List<DataField> fields;
    public final zzaoo callback;

    /**
     * Sets the version code to 3. Name and fields come from request, and the fields are wrapped
     * again in an unmodifiable view.
     */
    public DataTypeRequest(DataTypeRequest request, zzaoo callback) {
        super();
        versionCode=3;
        name =request.name;
        fields = Collections.unmodifiableList(request.fields);
        this.callback =callback;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        // The same instance goes straight to true. Otherwise any object that is not a
        // DataTypeSubscription, null included, returns false.
        if(other != this) {
            if(!(other instanceof DataTypeRequest)) {
                return result;
            }

            DataTypeRequest request = (DataTypeRequest)other;
            boolean sameName = ParcelWriter.equal(this.name, request.name);
            boolean sameFields = ParcelWriter.equal(this.fields, request.fields);
            // The non-short-circuit & evaluates both comparisons, and the result matches what &&
            // would give.
            result = sameName & sameFields;
            if(!result) {
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal requests get equal hashes.
        return Arrays.hashCode(new Object[]{this.name, this.fields});
    }

    public DataTypeRequest(int versionCode, String name, List<DataField> fields, IBinder binder) {
        this.versionCode=versionCode;
        this.name =name;
        // Collections.unmodifiableList throws on a null list, so fields must be non-null.
        this.fields = Collections.unmodifiableList(fields);
        callback = zzaoo.zza.zzcs(binder);
    }

    @Override
    public String toString() {
        final ToStringHelper helper = ParcelWriter.toStringHelper(this);
        helper.add("name", this.name);
        helper.add("fields", this.fields);
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SessionRequestCreator.write(this, parcel);
    }
}
