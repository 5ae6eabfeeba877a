/*
 * Stand-in for the Google Play services CountrySpecification (the library version this code was
 * written against is not served): one country by its ISO code, parcelled through
 * app.common.internal.parcel.
 */
package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public final class CountrySpecification extends BaseParcelable {
    public static final Parcelable.Creator<CountrySpecification> CREATOR = new Parcelable.Creator<CountrySpecification>() {
        @Override
        public CountrySpecification createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            String countryCode = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if (ParcelReader.getFieldId(header) == 2) {
                    countryCode = ParcelReader.createString(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            if (parcel.dataPosition() != end) {
                throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
            }
            return new CountrySpecification(countryCode);
        }

        @Override
        public CountrySpecification[] newArray(int size) {
            return new CountrySpecification[size];
        }
    };

    /**
     * The code is kept private with no getter. The library's CountrySpecification gives it through
     * getCountryCode.
     */
    private final String countryCode;

    public CountrySpecification(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, countryCode, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
