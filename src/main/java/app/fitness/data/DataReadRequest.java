/*
 * Holds the parameters of one fitness read as immutable public fields and moves them across a
 * Parcel. The outer record hands its parcel layout to DataRequestCreator. DataSourceRef and
 * DataSourceSpec write their fields straight into the parcel, and their CREATORs read them back in
 * the same order. TimedLong and IntPair, like the outer record, delegate both directions to their
 * own creator classes. A change to any field list must therefore be made in the matching creator
 * as well.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

import java.util.List;

/**
 * A record of a time span, activity types, a data source reference, a bucket type, a data source
 * spec, a long and an int. Not the read result app.fitness.result.DataReadRequest.
 */
public class DataReadRequest extends BaseParcelable {
    /**
     * Used by the parcel framework to rebuild instances, so DataRequestCreator must read the
     * fields in the layout that writeDataRequest produces.
     */
    public static final Parcelable.Creator<DataReadRequest> CREATOR = new DataRequestCreator();

    public final int versionCode;
    public final long startTime;
    public final long endTime;
    /**
     * A raw List, so nothing here checks the element type; whatever the creator passes in is
     * stored as given.
     */
    public final List activityTypes;
    public final DataSourceRef dataSourceRef;
    public final int bucketType;
    public final DataSourceSpec dataSourceSpec;
    public final TimedLong bucketDuration;
    public final IntPair period;

    /**
     * Stores every argument as given with no checks, so null references and an endTime before
     * startTime are all kept.
     */
    public DataReadRequest(int versionCode, long startTime, long endTime, List activityTypes, DataSourceRef dataSourceRef,
                           int bucketType, DataSourceSpec dataSourceSpec, TimedLong bucketDuration, IntPair period) {
        this.versionCode = versionCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.activityTypes = activityTypes;
        this.dataSourceRef = dataSourceRef;
        this.bucketType = bucketType;
        this.dataSourceSpec = dataSourceSpec;
        this.bucketDuration = bucketDuration;
        this.period = period;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is passed on unchanged, so nested parcelables written by the creator receive the
        // caller's flags.
        DataRequestCreator.writeDataRequest(this, parcel, flags);
    }

    /** Names the data stream that the record refers to. */
    public static class DataSourceRef extends BaseParcelable {
        public static final Parcelable.Creator<DataSourceRef> CREATOR = new Parcelable.Creator<DataSourceRef>() {
            @Override
            public DataSourceRef createFromParcel(Parcel parcel) {
                // Reads exactly one string, mirroring writeToParcel; Parcel.writeString and
                // readString carry null, so a null streamName comes back as null.
                return new DataSourceRef(parcel.readString());
            }

            @Override
            public DataSourceRef[] newArray(int size) {
                return new DataSourceRef[size];
            }
        };

        public final String streamName;

        public DataSourceRef(String streamName) {
            this.streamName = streamName;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(streamName);
        }
    }

    /** A data type name and a value for it. */
    public static class DataSourceSpec extends BaseParcelable {
        public static final Parcelable.Creator<DataSourceSpec> CREATOR = new Parcelable.Creator<DataSourceSpec>() {
            @Override
            public DataSourceSpec createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so the string is read before the double,
                // matching the order writeToParcel writes them.
                return new DataSourceSpec(parcel.readString(), parcel.readDouble());
            }

            @Override
            public DataSourceSpec[] newArray(int size) {
                return new DataSourceSpec[size];
            }
        };

        public final String dataTypeName;
        public final double value;

        public DataSourceSpec(String dataTypeName, double value) {
            this.dataTypeName = dataTypeName;
            this.value = value;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(dataTypeName);
            parcel.writeDouble(value);
        }
    }

    /**
     * Holds a version code and a long; its parcel layout lives entirely in TimedLongCreator, so
     * adding a field means changing that creator too.
     */
    public static class TimedLong extends BaseParcelable {
        public static final Parcelable.Creator<TimedLong> CREATOR = new TimedLongCreator();

        public final int versionCode;
        public final long value;

        public TimedLong(int versionCode, long value) {
            this.versionCode = versionCode;
            this.value = value;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            TimedLongCreator.writeTimedLong(this, parcel);
        }
    }

    /**
     * Holds a version code and a single int value; both reading and writing go through
     * IntPairCreator.
     */
    public static class IntPair extends BaseParcelable {
        public static final Parcelable.Creator<IntPair> CREATOR = new IntPairCreator();

        public final int versionCode;
        public final int value;

        public IntPair(int versionCode, int value) {
            this.versionCode = versionCode;
            this.value = value;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            IntPairCreator.writeIntPair(this, parcel);
        }
    }
}
