/*
 * Writes a CompletionEvent into a Parcel and reads it back as nine numbered fields inside one
 * object header. The fields in order are version, driveId, name, contents descriptor, metadata
 * descriptor, metadata, tracking tags, status and callback binder. Nested values go through their
 * own creators, such as DriveId, ParcelFileDescriptor and MetadataBundle. The tags go through the
 * string-list readers and writers, and the binder through the IBinder ones. Any change to the
 * numbering must be made in both methods.
 */
package app.drive.event;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import java.util.ArrayList;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

/**
 * A helper class for parsing and writing CompletionEvent.
 */
public class CompletionEventCreator implements Parcelable.Creator<CompletionEvent> {

    public static void writeCompletionEvent(CompletionEvent completionEvent, Parcel dest, int flags) {
        // Every field write must fall between this call and finishObjectHeader, which closes the
        // header at the returned position.
        int dataPosition = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, completionEvent.version);
        ParcelWriter.writeParcelable(dest, 2, completionEvent.driveId, flags, false);
        ParcelWriter.writeString(dest, 3, completionEvent.name, false);
        // Both descriptors receive the caller's flags. When the flags come from
        // CompletionEvent.writeToParcel they include the return-value flag.
        ParcelWriter.writeParcelable(dest, 4, completionEvent.contentsDescriptor, flags, false);
        ParcelWriter.writeParcelable(dest, 5, completionEvent.metadataDescriptor, flags, false);
        ParcelWriter.writeParcelable(dest, 6, completionEvent.metadata, flags, false);
        ParcelWriter.writeStringList(dest, 7, completionEvent.trackingTags, false);
        ParcelWriter.writeInt(dest, 8, completionEvent.status);
        ParcelWriter.writeIBinder(dest, 9, completionEvent.callback, false);
        ParcelWriter.finishObjectHeader(dest, dataPosition);
    }

    @Override
    public CompletionEvent createFromParcel(Parcel parcel) {
        // Each field starts at null or 0 and keeps that value if its id never appears in the
        // Parcel.
        IBinder iBinder = null;
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int version = 0;
        int status = 0;
        ArrayList<String> arrayList = null;
        MetadataBundle metadata = null;
        ParcelFileDescriptor metadataDescriptor = null;
        ParcelFileDescriptor contentsDescriptor = null;
        String name = null;
        DriveId driveId = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The low 16 bits of each header select one of fields 1 to 9; any other id is passed
            // to skipUnknownField.
            switch (65535 & readHeader) {
                case 1:
                    version = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    driveId = ParcelReader.createParcelable(parcel, readHeader, DriveId.CREATOR);
                    break;
                case 3:
                    name = ParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    contentsDescriptor = ParcelReader.createParcelable(
                            parcel, readHeader, ParcelFileDescriptor.CREATOR);
                    break;
                case 5:
                    metadataDescriptor = ParcelReader.createParcelable(
                            parcel, readHeader, ParcelFileDescriptor.CREATOR);
                    break;
                case 6:
                    metadata = ParcelReader.createParcelable(
                            parcel, readHeader, MetadataBundle.CREATOR);
                    break;
                case 7:
                    // The string list is kept as an ArrayList and passed to the constructor as the
                    // event's List of tracking tags.
                    arrayList = ParcelReader.createStringList(parcel, readHeader);
                    break;
                case 8:
                    status = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 9:
                    iBinder = ParcelReader.readIBinder(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // A read that ended beyond the header's end raises ParseException instead of returning an
        // event.
        if (parcel.dataPosition() == validateObjectHeader) {
            // The arguments follow field numbers 1 through 9 in order, so a new field means
            // extending the constructor, the writer and this reader together.
            return new CompletionEvent(
                    version,
                    driveId,
                    name,
                    contentsDescriptor,
                    metadataDescriptor,
                    metadata,
                    arrayList,
                    status,
                    iBinder);
        }
        throw new ParcelReader.ParseException(
                StringConcat.concat(37, "Overread allowed size end=", validateObjectHeader), parcel);
    }

    @Override
    public CompletionEvent[] newArray(int size) {
        return new CompletionEvent[size];
    }
}
