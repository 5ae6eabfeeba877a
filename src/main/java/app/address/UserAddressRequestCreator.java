package app.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.UserAddressRequest;
import com.google.android.gms.identity.intents.model.CountrySpecification;

import d.b.b.a.r.j.a.b_2;
import d.b.b.a.r.j.a.c_2;

import java.util.ArrayList;

public class UserAddressRequestCreator implements Parcelable.Creator<UserAddressRequest> {
    /**
     * Only field 2, the country list, is written; there is no version field and no flags argument.
     */
    public static void write(UserAddressRequest addressRequest, Parcel dest) {
        int header = c_2.a(dest);
        c_2.c(dest, 2, addressRequest.a, false);
        c_2.b(dest, header);
    }

    public UserAddressRequest createFromParcel(Parcel parcel) {
        ArrayList<CountrySpecification> list = null;
        int objectLimit = b_2.a(parcel);
        while (parcel.dataPosition() < objectLimit) {
            int readInt = parcel.readInt();
            // The header's low 16 bits select the field; anything other than 2 is not stored.
            switch (65535 & readInt) {
                case 2:
                    list = b_2.c(parcel, readInt, CountrySpecification.CREATOR);
                    break;
                default:
                    b_2.f(parcel, readInt);
                    break;
            }
        }
        // list stays null when field 2 is absent. Reading must end exactly at objectLimit, or this
        // throws.
        if (parcel.dataPosition() == objectLimit) {
            return new UserAddressRequest(list);
        }
        throw new b_2.a("Overread allowed size end=" + objectLimit, parcel);
    }

    public UserAddressRequest[] newArray(int i) {
        return new UserAddressRequest[i];
    }
}
