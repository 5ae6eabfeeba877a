/*
 * Pairs a DataSource with a data type, a timestamp and an accuracy as immutable fields, and
 * delegates its parcel layout in both directions to DataSource2Creator.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;

import app.common.internal.parcel.BaseParcelable;

/**
 * A record of a data source, a data type, a timestamp and an accuracy.
 */
public class DataSource2 extends BaseParcelable {
    public static final Parcelable.Creator<DataSource2> CREATOR = new DataSource2Creator();

    public final int versionCode;
    public final DataSource dataSource;
    public final DataType type;
    public final long timestamp;
    public final int accuracy;

    /**
     * Arguments come in the order version, source, type, timestamp, accuracy, and
     * DataSource2Creator relies on exactly this order when it rebuilds an instance.
     */
    public DataSource2(int versionCode, DataSource dataSource, DataType type, long timestamp, int accuracy) {
        this.versionCode = versionCode;
        this.dataSource = dataSource;
        this.type = type;
        this.timestamp = timestamp;
        this.accuracy = accuracy;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataSource2Creator.write(this, parcel, flags);
    }
}
