/*
 * Tests reading and writing of single fields and small parcelables. StringField stores and reads a
 * value in a Bundle and a DataHolder, Result fills in defaults for fields missing from its parcel,
 * and UserAddressRequest writes the same bytes after a round trip.
 */
package app.field.parcel;

import static app.query.Parcels.roundTrip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.identity.intents.UserAddressRequest;
import com.google.android.gms.identity.intents.model.CountrySpecification;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.internal.parcel.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class FieldParcelTest {

    @Test
    public void stringFieldMovesItsValueThroughBundleAndHolder() {
        StringField title = new StringField("title", 7);
        Bundle bundle = new Bundle();
        title.putToBundle(bundle, "Report");
        // The value lands under the field's name, as the plain getString on mimeType shows.
        new StringField("mimeType", 8).writeToBundle(bundle, "text/plain");

        assertEquals("Report", title.readStringFromBundle(bundle));
        assertEquals("Report", title.fromBundle(bundle));
        assertEquals("text/plain", bundle.getString("mimeType"));

        DataHolder holder = roundTrip(new DataHolder(new String[]{"id", "title"},
                Arrays.<Object>asList(1L, "Report", 2L, "Memo"), 0), DataHolder.CREATOR);
        // The rows are (1, Report) and (2, Memo), so row 1 in window 0 gives Memo.
        assertEquals("Memo", title.readFromHolder(holder, 1, 0));
        assertEquals("Report", title.fromHolder(holder, 0, 0));
    }

    @Test
    public void resultCrossesAParcelAndLengthDefaultsToMinusOne() {
        Result back = roundTrip(new Result(5, "report.pdf", 1700000000000L, 2048), Result.CREATOR);
        assertEquals(5, back.id);
        assertEquals("report.pdf", back.name);
        assertEquals(1700000000000L, back.time);
        assertEquals(2048, back.contentLength);

        Parcel parcel = Parcel.obtain();
        // A hand-built object holding only field 1, so every other field keeps the reader's
        // default.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, 5);
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        Result partial = Result.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(5, partial.id);
        assertNull(partial.name);
        // A missing content length reads as -1, not 0.
        assertEquals(-1, partial.contentLength);
    }

    @Test
    public void userAddressRequestCrossesAParcel() {
        UserAddressRequest request = new UserAddressRequest(
                Arrays.asList(new CountrySpecification("US"), new CountrySpecification("DE")));

        UserAddressRequest back = roundTrip(request, UserAddressRequest.CREATOR);

        Parcel sent = Parcel.obtain();
        Parcel again = Parcel.obtain();
        request.writeToParcel(sent, 0);
        back.writeToParcel(again, 0);
        // Equal bytes from writing the original and the copy show that the round trip lost or
        // changed nothing.
        assertArrayEquals(sent.marshall(), again.marshall());
    }
}
