package app.drive.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;

import java.util.Locale;

import app.common.internal.parcel.BaseParcelable;

/**
 * Represents a change event for a Drive resource.
 */
public final class ChangeEvent extends BaseParcelable implements SerializableDriveEvent {

    public static final Parcelable.Creator<ChangeEvent> CREATOR = new ChangeEventCreator();
    public final int version;

    // Identifier of the changed resource
    public final DriveId driveId;

    // Denotes the aspect that changed on the resource
    public final int changeFlags;

    /**
     * Constructs a new ChangeEvent.
     */
    public ChangeEvent(int version, DriveId driveId, int changeFlags) {
        this.version = version;
        this.driveId = driveId;
        this.changeFlags = changeFlags;
    }

    @Override
    public int getType() {
        // Type code 1 marks change events. The event classes here use 1, 2, 3, 4 and 8, so each
        // code must stay distinct.
        return 1;
    }

    @Override
    public String toString() {
        // changeFlags is printed in hex, so a value of 10 shows as a.
        return String.format(
                Locale.US, "ChangeEvent [id=%s,changeFlags=%x]", this.driveId, this.changeFlags);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ChangeEventCreator.writeChangeEvent(this, dest, flags);
    }
}
