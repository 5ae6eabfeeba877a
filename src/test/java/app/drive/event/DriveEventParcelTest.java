/*
 * Tests that the Drive event and option types keep their fields across a parcel round trip, and
 * pins down their getType codes, toString text and equality rules. Each event is written and read
 * back through roundTrip with its CREATOR, then compared field by field. The last test builds a
 * parcel by hand. It shows that the field reader skips an id it does not know and rejects an
 * object whose stated size ends inside a field.
 */
package app.drive.event;

import static app.query.Parcels.roundTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.internal.zzagm;
import com.google.android.gms.internal.zzalu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class DriveEventParcelTest {
    /**
     * A file id whose toString form, DriveFile:0Bfile, the assertions below rely on.
     */
    private static final DriveId FILE = new DriveId("0Bfile", DriveId.RESOURCE_TYPE_FILE);

    @Test
    public void changeEventCrossesAParcel() {
        ChangeEvent back = roundTrip(new ChangeEvent(2, FILE, 10), ChangeEvent.CREATOR);

        assertEquals(2, back.version);
        assertEquals("DriveFile:0Bfile", back.driveId.toString());
        assertEquals(10, back.changeFlags);
        assertEquals(1, back.getType());
        // changeFlags 10 prints in hexadecimal, as a.
        assertEquals("ChangeEvent [id=DriveFile:0Bfile,changeFlags=a]", back.toString());
    }

    @Test
    public void completionEventCrossesAParcel() {
        // No file descriptors here: the next test carries them.
        MetadataBundle bundle = new MetadataBundle().put(zzalu.zzaPE, "Report");
        Binder callback = new Binder();
        CompletionEvent event = new CompletionEvent(1, FILE, "upload", null, null, bundle,
                Arrays.asList("a", "b"), 3, callback);

        CompletionEvent back = roundTrip(event, CompletionEvent.CREATOR);

        assertEquals(1, back.version);
        assertEquals("DriveFile:0Bfile", back.driveId.toString());
        assertEquals("upload", back.name);
        assertEquals("Report", back.metadata.get(zzalu.zzaPE));
        assertEquals(Arrays.asList("a", "b"), back.trackingTags);
        assertEquals(3, back.status);
        // assertSame requires the very Binder object given to come back, not merely an equal one.
        assertSame(callback, back.callback);
        assertEquals(2, back.getType());
        // Tracking tags print quoted and joined by commas, and an event with no tags prints
        // <null>.
        assertEquals("CompletionEvent [id=DriveFile:0Bfile, status=3, trackingTag='a','b']", back.toString());
        assertEquals("CompletionEvent [id=DriveFile:0Bfile, status=3, trackingTag=<null>]",
                new CompletionEvent(1, FILE, null, null, null, null, null, 3, null).toString());
    }

    @Test
    public void completionEventCarriesItsDescriptorsAndClosesTheOnesGiven() throws IOException {
        ParcelFileDescriptor contents = open("contents", "report body");
        ParcelFileDescriptor metadata = open("metadata", "title=Report");

        // After the round trip the descriptors given here are closed, while the event read back
        // holds its own descriptor that still reads the file.
        CompletionEvent back = roundTrip(new CompletionEvent(1, FILE, "upload", contents, metadata, null, null, 0, null),
                CompletionEvent.CREATOR);

        // AutoCloseInputStream closes the read-back descriptor when the reader is closed.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                new ParcelFileDescriptor.AutoCloseInputStream(back.contentsDescriptor)))) {
            assertEquals("report body", in.readLine());
        }
        assertFalse(contents.getFileDescriptor().valid());
        assertFalse(metadata.getFileDescriptor().valid());
    }

    private static ParcelFileDescriptor open(String name, String text) throws IOException {
        File file = File.createTempFile(name, ".txt");
        // The temporary file is removed when the JVM exits and is opened read-only below.
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Test
    public void dataHolderEventCrossesAParcel() {
        DataHolder holder = new DataHolder(new String[]{"title"}, Arrays.<Object>asList("a", "b"), 7);

        DataHolderEvent back = roundTrip(new DataHolderEvent(1, holder, true, 2), DataHolderEvent.CREATOR);

        assertEquals(1, back.version);
        // Row 1 of the title column, in window 0, holds b; the 7 passed to the holder comes back
        // as statusCode.
        assertEquals("b", back.data.getString("title", 1, 0));
        assertEquals(7, back.data.statusCode);
        assertEquals(true, back.flag);
        assertEquals(2, back.count);
        assertEquals(3, back.getType());
    }

    @Test
    public void changesAvailableEventAndOptionsCrossAParcel() {
        DriveSpace drive = new DriveSpace("DRIVE");
        DriveSpace appData = new DriveSpace("APP_DATA_FOLDER");
        ChangesAvailableOptions options = new ChangesAvailableOptions(1, 50, true, Arrays.asList(drive, appData));
        ChangesAvailableEvent event = new ChangesAvailableEvent(1, "feed", options);

        ChangesAvailableEvent back = roundTrip(event, ChangesAvailableEvent.CREATOR);

        // ChangesAvailableEvent equality covers its nested options, so this one check covers the
        // whole object.
        assertEquals(event, back);
        assertEquals("feed", back.name);
        assertEquals(Arrays.asList(drive, appData), back.options.spaces);
        assertEquals(4, back.getType());
        assertEquals("ChangesAvailableEvent [changesAvailableOptions=ChangesAvailableOptions"
                + "[ChangesSizeLimit=50, Repeats=true, Spaces=[DRIVE, APP_DATA_FOLDER]]]", back.toString());
        // Equality goes by the set of spaces: order and duplicates do not count, the limit does.
        assertEquals(options, new ChangesAvailableOptions(2, 50, true, Arrays.asList(appData, drive, appData)));
        // Version 2 against 1 still gives the same hash, so the version counts in neither equals
        // nor hashCode.
        assertEquals(options.hashCode(), new ChangesAvailableOptions(2, 50, true, Arrays.asList(appData, drive)).hashCode());
        // A change of the size limit from 50 to 51 alone breaks equality.
        assertNotEquals(options, new ChangesAvailableOptions(1, 51, true, Arrays.asList(drive, appData)));
        // Dropping APP_DATA_FOLDER changes the set of spaces, so these are unequal.
        assertNotEquals(options, new ChangesAvailableOptions(1, 50, true, Collections.singletonList(drive)));
    }

    @Test
    public void transferProgressEventAndOptionsCrossAParcel() {
        TransferProgressEvent event = new TransferProgressEvent(1, new zzagm(1, 512, 2048));

        TransferProgressEvent back = roundTrip(event, TransferProgressEvent.CREATOR);

        assertEquals(event, back);
        assertEquals(1, back.version);
        assertEquals(8, back.getType());
        // The zzagm(1, 512, 2048) progress prints as status 1 with 512 of 2048 bytes.
        assertEquals("TransferProgressEvent[Progress[status=1, 512/2048 bytes]]", back.toString());
        TransferProgressOptions options = roundTrip(new TransferProgressOptions(1, 2), TransferProgressOptions.CREATOR);
        assertEquals(1, options.version);
        // Version 9 against 1 still compares equal, so version is left out; the type value, 2
        // against 3, is what decides.
        assertEquals(new TransferProgressOptions(9, 2), options);
        assertNotEquals(new TransferProgressOptions(1, 3), options);
        assertEquals("TransferProgressOptions[type=2]", options.toString());
    }

    @Test
    public void unknownFieldIsSkippedAndOverrunIsRejected() {
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, 4);
        // Id 77 is unknown to ChangeEvent, so its reader must skip the string and go on to fields
        // 2 and 3.
        ParcelWriter.writeString(parcel, 77, "from a newer writer", false);
        ParcelWriter.writeParcelable(parcel, 2, FILE, 0, false);
        ParcelWriter.writeInt(parcel, 3, 6);
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        ChangeEvent read = ChangeEvent.CREATOR.createFromParcel(parcel);
        assertEquals(4, read.version);
        assertEquals("DriveFile:0Bfile", read.driveId.toString());
        assertEquals(6, read.changeFlags);

        // The object's size is cut so that its end falls inside field 3.
        parcel.setDataPosition(start - 4);
        // The size int sits in the four bytes before start, so writing dataSize - start - 4 puts
        // the object's end four bytes short of the data, inside field 3, whose header and value
        // take eight bytes.
        parcel.writeInt(parcel.dataSize() - start - 4);
        parcel.setDataPosition(0);
        ParcelReader.ParseException error = assertThrows(ParcelReader.ParseException.class,
                () -> ChangeEvent.CREATOR.createFromParcel(parcel));
        // Reading field 3 carries on to dataSize, past the end the reader was given, which is
        // dataSize - 4.
        assertEquals(true, error.getMessage().startsWith("Overread allowed size end=" + (parcel.dataSize() - 4)));
        parcel.recycle();
    }
}
