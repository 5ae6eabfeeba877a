/*
 * Result that owns one DataHolder plus a list of them, reports its status from the single holder
 * and closes all of them in close. DataReadResultCreator2 writes it to a Parcel and reads it back,
 * passing each field into the constructor.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import app.common.api.StatusResult;
import app.common.internal.parcel.BaseParcelable;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public class DataReadResult extends BaseParcelable implements StatusResult, Closeable {
    public static final Parcelable.Creator<DataReadResult> CREATOR = new DataReadResultCreator2();
    public final int versionCode;
    public final DataHolder holder;
    public final List<DataHolder> holders;

    public DataReadResult(int versionCode, DataHolder holder, List<DataHolder> holders) {
        this.versionCode = versionCode;
        this.holder = holder;
        // A null list is replaced by a one-element list of holder, so holders is never null and
        // close can iterate it without a check.
        this.holders = holders != null ? holders : Collections.singletonList(holder);
    }

    /**
     * Each call builds a new Status from holder.statusCode; nothing is cached.
     */
    public Status getStatus() {
        return new Status(this.holder.statusCode);
    }

    public void close() {
        DataHolder dataHolder = this.holder;
        if (dataHolder != null) {
            dataHolder.close();
        }
        for (DataHolder d : this.holders) {
            if (d != null) d.close();
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        DataReadResultCreator2.write(this, parcel, flags);
    }
}
