/*
 * Immutable event wrapping a single zzagm progress value, reported as type 8. Equality and hashing
 * depend only on that value. TransferProgressEventCreator writes and reads it.
 */
package app.drive.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzagm;

import java.util.Arrays;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelWriter;

/**
 * Event reporting the progress of a transfer.
 */
public final class TransferProgressEvent extends BaseParcelable implements DriveEvent {

    public static final Parcelable.Creator<TransferProgressEvent> CREATOR = new TransferProgressEventCreator();
    public final int version;
    public final zzagm progress;

    public TransferProgressEvent(int version, zzagm progress) {
        this.version = version;
        this.progress = progress;
    }

    @Override
    public boolean equals(Object object) {
        // The exact-class test rejects null and every other type before the cast.
        if (object == null || object.getClass() != TransferProgressEvent.class) {
            return false;
        }
        if (object == this) {
            return true;
        }
        // version is ignored, so equality rests on progress alone; hashCode hashes only progress
        // so the two stay consistent.
        return ParcelWriter.equal(
                this.progress, ((TransferProgressEvent) object).progress);
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.progress});
    }

    @Override
    public String toString() {
        // No Locale is given here, unlike the other events; with only a %s placeholder this makes
        // no difference to the output.
        return String.format("TransferProgressEvent[%s]", this.progress.toString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TransferProgressEventCreator.writeTransferProgressEvent(
                this, dest, flags);
    }
}
