/*
 * Immutable event reporting a status for a Drive resource, reported as type 2. Besides the id and
 * status it carries a name, two file descriptors, a metadata bundle, tracking tags and a binder.
 * CompletionEventCreator writes and reads all nine fields. Unlike the other events here, it adds
 * the return-value flag whenever it writes itself.
 */
package app.drive.event;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import java.util.List;
import java.util.Locale;

import app.common.internal.parcel.BaseParcelable;
import lib.text.StringConcat;

/**
 * Event reporting a completion status for a Drive resource.
 */
public final class CompletionEvent extends BaseParcelable implements SerializableDriveEvent {

    public static final Parcelable.Creator<CompletionEvent> CREATOR = new CompletionEventCreator();
    public final int version;

    // Identifier of the resource
    public final DriveId driveId;
    public final ParcelFileDescriptor contentsDescriptor;
    public final MetadataBundle metadata;
    public final String name;
    public final ParcelFileDescriptor metadataDescriptor;

    // Completion status
    public final int status;
    public final List<String> trackingTags;
    public final IBinder callback;

    /**
     * Constructs new CompletionEvent.
     */
    public CompletionEvent(
            int version,
            DriveId driveId,
            String name,
            ParcelFileDescriptor contentsDescriptor,
            ParcelFileDescriptor metadataDescriptor,
            MetadataBundle metadata,
            List<String> trackingTags,
            int status,
            IBinder callback) {
        this.version = version;
        this.driveId = driveId;
        this.name = name;
        this.contentsDescriptor = contentsDescriptor;
        this.metadataDescriptor = metadataDescriptor;
        this.metadata = metadata;
        this.trackingTags = trackingTags;
        this.status = status;
        this.callback = callback;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public String toString() {
        String tagsString;
        // The tags are joined with ',' and wrapped in single quotes, so ["a", "b"] prints as
        // 'a','b' and an empty list prints as ''. A null list prints as <null>.
        if (trackingTags == null) {
            tagsString = "<null>";
        } else {
            String joinedTags = String.valueOf(TextUtils.join("','", this.trackingTags));
            tagsString = StringConcat.concat(joinedTags.length() + 2, "'", joinedTags, "'");
        }
        return String.format(
                Locale.US,
                "CompletionEvent [id=%s, status=%s, trackingTag=%s]",
                this.driveId,
                this.status,
                tagsString);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // PARCELABLE_WRITE_RETURN_VALUE is added to the caller's flags, and writeCompletionEvent
        // hands these flags to every writeParcelable call, including the two descriptor fields.
        // Android defines ParcelFileDescriptor to close itself after being written with this flag.
        CompletionEventCreator.writeCompletionEvent(this, dest, flags | Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }
}
