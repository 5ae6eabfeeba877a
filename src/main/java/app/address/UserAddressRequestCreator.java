/*
 * Parcel codec for UserAddressRequest. write opens an object header, puts the allowedCountries
 * list in field 2 and closes the header. createFromParcel walks the same layout back into a new
 * request. Ids other than 2 are skipped, so a parcel without field 2 yields a request with a null
 * list.
 */
package app.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.UserAddressRequest;
import com.google.android.gms.identity.intents.model.CountrySpecification;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import java.util.ArrayList;

public class UserAddressRequestCreator implements Parcelable.Creator<UserAddressRequest> {
    public static void write(UserAddressRequest addressRequest, Parcel dest) {
        int header = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeTypedList(dest, 2, addressRequest.allowedCountries, false);
        ParcelWriter.finishObjectHeader(dest, header);
    }

    public UserAddressRequest createFromParcel(Parcel parcel) {
        ArrayList<CountrySpecification> list = null;
        int objectLimit = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < objectLimit) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header choose the field; for example 0x00050002 & 65535
            // gives 2, the country list.
            switch (65535 & readInt) {
                case 2:
                    list = ParcelReader.createTypedList(parcel, readInt, CountrySpecification.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // The loop stops once the position reaches or passes objectLimit; landing past it means a
        // field read beyond the object, which throws instead of returning.
        if (parcel.dataPosition() == objectLimit) {
            return new UserAddressRequest(list);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + objectLimit, parcel);
    }

    public UserAddressRequest[] newArray(int i) {
        return new UserAddressRequest[i];
    }
}
