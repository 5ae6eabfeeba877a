/*
 * Immutable event carrying a name and ChangesAvailableOptions, with value equality over those two
 * fields. getType reports it as type 4, and its Parcel layout is written and read by
 * ChangesAvailableEventCreator.
 */
package app.drive.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

/**
 * Event signalling that changes are available.
 */
public final class ChangesAvailableEvent extends BaseParcelable implements DriveEvent {

    public static final Parcelable.Creator<ChangesAvailableEvent> CREATOR = new ChangesAvailableEventCreator();
    public final int version;
    public final ChangesAvailableOptions options;
    public final String name;

    public ChangesAvailableEvent(int version, String name, ChangesAvailableOptions options) {
        this.version = version;
        this.name = name;
        this.options = options;
    }

    @Override
    public boolean equals(Object instance) {
        // The exact-class test rejects null and every other type before the cast below.
        if (instance == null || instance.getClass() != ChangesAvailableEvent.class) {
            return false;
        }
        if (instance == this) {
            return true;
        }
        ChangesAvailableEvent changesAvailableEvent = (ChangesAvailableEvent) instance;
        // version plays no part in equality, so two events that differ only in version are equal;
        // hashCode hashes the same two fields so the two methods agree.
        return ParcelWriter.equal(
                this.options, changesAvailableEvent.options) && ParcelWriter.equal(
                this.name, changesAvailableEvent.name);
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.options, this.name});
    }

    @Override
    public String toString() {
        // Only the options are printed; name is left out of the text.
        return String.format(Locale.US, "ChangesAvailableEvent [changesAvailableOptions=%s]", this.options);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ChangesAvailableEventCreator.writeChangesAvailableEvent(this, dest, flags);
    }
}
