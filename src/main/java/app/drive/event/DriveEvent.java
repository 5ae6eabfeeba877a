package app.drive.event;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Common interface of the Drive events.
 */
public interface DriveEvent extends SafeParcelable {

    /**
     * Returns the type of this event.
     *
     * @return the type of event.
     */
    int getType();
}
