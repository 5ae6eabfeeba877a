/*
 * Immutable options holding an int type, with equality and hashing based on type alone.
 * TransferProgressOptionsCreator writes and reads it.
 */
package app.drive.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

/**
 * Options for transfer progress notifications.
 */
public final class TransferProgressOptions extends BaseParcelable {

    public static final Parcelable.Creator<TransferProgressOptions> CREATOR = new TransferProgressOptionsCreator();
    public final int version;
    public final int type;

    public TransferProgressOptions(int version, int type) {
        this.version = version;
        this.type = type;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null || object.getClass() != TransferProgressOptions.class) {
            return false;
        }
        if (object == this) {
            return true;
        }
        // Compares the boxed type values and ignores version. hashCode hashes only type, so two
        // options differing only in version are equal and hash alike.
        return ParcelWriter.equal(Integer.valueOf(
                this.type), Integer.valueOf(((TransferProgressOptions) object).type));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.type)});
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "TransferProgressOptions[type=%d]", this.type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are not passed on; only version and type are written.
        TransferProgressOptionsCreator.writeTransferProgressOptions(
                this, dest);
    }
}
