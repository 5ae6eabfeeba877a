/*
 * Stand-in for the Google Play services MetadataBundle (the library version this code was written
 * against is not served): values of metadata fields, parcelled through app.common.internal.parcel as
 * the fields' names and their values. A field put into any bundle is known by its name from then on,
 * so a bundle read back from a Parcel gives the same field objects.
 */
package com.google.android.gms.drive.metadata.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.metadata.MetadataField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MetadataBundle extends BaseParcelable {
    private static final Map<String, MetadataField<?>> KNOWN_FIELDS = new HashMap<>();

    public static final Parcelable.Creator<MetadataBundle> CREATOR = new Parcelable.Creator<MetadataBundle>() {
        @Override
        public MetadataBundle createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            List<String> names = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        names = ParcelReader.createStringList(parcel, header);
                        break;
                    case 2:
                        ParcelReader.readList(parcel, header, values, MetadataBundle.class.getClassLoader());
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            if (parcel.dataPosition() != end) {
                throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
            }
            MetadataBundle bundle = new MetadataBundle();
            for (int i = 0; i < names.size(); i++) {
                bundle.values.put(names.get(i), values.get(i));
            }
            return bundle;
        }

        @Override
        public MetadataBundle[] newArray(int size) {
            return new MetadataBundle[size];
        }
    };

    private final Map<String, Object> values = new LinkedHashMap<>();

    public <T> MetadataBundle put(MetadataField<T> field, T value) {
        synchronized (KNOWN_FIELDS) {
            KNOWN_FIELDS.put(field.getName(), field);
        }
        values.put(field.getName(), value);
        return this;
    }

    /** The value of a field, or null when the bundle holds none. */
    @SuppressWarnings("unchecked")
    public <T> T get(MetadataField<T> field) {
        return (T) values.get(field.getName());
    }

    /** The fields this bundle holds values of. */
    public Set<MetadataField<?>> fields() {
        Set<MetadataField<?>> fields = new LinkedHashSet<>();
        synchronized (KNOWN_FIELDS) {
            for (String name : values.keySet()) {
                fields.add(KNOWN_FIELDS.get(name));
            }
        }
        return fields;
    }

    /**
     * The values are written as a list of names at field 1 and a list of values at field 2. The
     * library's MetadataBundle writes them as one Bundle instead, so parcels from the two cannot
     * be read by each other.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringList(parcel, 1, new ArrayList<>(values.keySet()), false);
        ParcelWriter.writeList(parcel, 2, new ArrayList<>(values.values()), false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public String toString() {
        return "MetadataBundle" + values;
    }
}
