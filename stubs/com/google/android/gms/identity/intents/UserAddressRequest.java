/*
 * Stand-in for the Google Play services UserAddressRequest (the library version this code was written
 * against is not served): asks for a user's address in one of the allowed countries. Its parcel form is
 * the project's app.address.UserAddressRequestCreator.
 */
package com.google.android.gms.identity.intents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.CountrySpecification;

import app.address.UserAddressRequestCreator;
import app.common.internal.parcel.BaseParcelable;

import java.util.List;

public final class UserAddressRequest extends BaseParcelable {
    public static final Parcelable.Creator<UserAddressRequest> CREATOR = new UserAddressRequestCreator();

    /** The allowed countries; null allows any. */
    public final List<CountrySpecification> allowedCountries;

    /**
     * This stub takes the country list in a public constructor. The library's UserAddressRequest
     * is built only through newBuilder.
     */
    public UserAddressRequest(List<CountrySpecification> allowedCountries) {
        this.allowedCountries = allowedCountries;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        UserAddressRequestCreator.write(this, dest);
    }
}
