/*
 * Event carrying a DataHolder together with a boolean and an int, reported as type 3. It defines
 * no equality of its own and writes itself through DataHolderEventCreator.
 */
package app.drive.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import app.drive.ParcelableEventBase;

/**
 * Event carrying a {@link DataHolder}.
 */
public class DataHolderEvent extends ParcelableEventBase implements DriveEvent {

    public static final Parcelable.Creator<DataHolderEvent> CREATOR = new DataHolderEventCreator();
    public final int version;

    // The data carried by the event.
    public final DataHolder data;
    public final boolean flag;
    public final int count;

    public DataHolderEvent(int version, DataHolder dataHolder, boolean flag, int count) {
        this.version = version;
        this.data = dataHolder;
        this.flag = flag;
        this.count = count;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void writeToParcelInternal(Parcel dest, int flags) {
        DataHolderEventCreator.writeDataHolderEvent(this, dest, flags);
    }
}
