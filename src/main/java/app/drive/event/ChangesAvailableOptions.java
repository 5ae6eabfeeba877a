/*
 * Immutable options describing a size limit, a repeat flag and a list of DriveSpace values. The
 * constructor derives a set from the list. equals and hashCode use that set together with
 * sizeLimit and repeats, while the list itself is what gets written to a Parcel. version is
 * carried along but takes no part in equality.
 */
package app.drive.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveSpace;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

/**
 * Options for changes-available events.
 */
public final class ChangesAvailableOptions extends BaseParcelable {

    public static final Parcelable.Creator<ChangesAvailableOptions> CREATOR = new ChangesAvailableOptionsCreator();

    // The limit on the size of the changes.
    public final int sizeLimit;

    // Whether the events repeat.
    public final boolean repeats;

    // The list of spaces to listen for changes on. May be null.
    public final List<DriveSpace> spaces;

    public final int version;

    // Set of the spaces, used for equality and hashing.
    public final Set<DriveSpace> spaceSet;

    public ChangesAvailableOptions(int version, int sizeLimit, boolean repeats,
            List<DriveSpace> spaces) {
        super();
        // Copying the list into a HashSet makes equality ignore order and duplicates: the lists
        // [A, B] and [B, A, A] give equal sets. A null list gives a null set.
        Set<DriveSpace> spaceSet = spaces == null ? null : new HashSet<>(spaces);
        this.version = version;
        this.sizeLimit = sizeLimit;
        this.repeats = repeats;
        this.spaces = spaces;
        this.spaceSet = spaceSet;
    }

    @Override
    public int hashCode() {
        // version is not hashed, which matches equals.
        return Arrays.hashCode(new Object[]{this.spaceSet, this.sizeLimit,
                this.repeats});
    }

    @Override
    public boolean equals(Object object) {
        if (object == null || object.getClass() != ChangesAvailableOptions.class) {
            return false;
        }
        if (object == this) {
            return true;
        }
        ChangesAvailableOptions changesAvailableOptions = (ChangesAvailableOptions) object;
        return ParcelWriter.equal(this.spaceSet, changesAvailableOptions.spaceSet) && this.sizeLimit == changesAvailableOptions.sizeLimit && this.repeats == changesAvailableOptions.repeats;
    }

    @Override
    public String toString() {
        // The original list is printed, so two equal options can still print differently, for
        // example [A, B] and [B, A].
        return String.format(
                Locale.US,
                "ChangesAvailableOptions[ChangesSizeLimit=%d, Repeats=%s, Spaces=%s]",
                this.sizeLimit, this.repeats, this.spaces);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are not passed on; only the options themselves are written.
        ChangesAvailableOptionsCreator.writeChangesAvailableOptions(this, dest);
    }
}
