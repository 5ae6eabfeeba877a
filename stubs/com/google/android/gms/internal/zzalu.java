/*
 * Stand-in for the Google Play services registry zzalu of Drive metadata fields (the library version
 * this code was written against is not served): one typed field constant per searchable property.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.DriveId;

import app.field.parcel.StringField;
import app.platform.services.core.drive.field.FieldDescriptor;

import java.io.Serializable;
import java.util.Date;

public final class zzalu {
    /** A field whose value sits in a Bundle as a Parcelable or Serializable, and in a holder cell. */
    public static class ValueField<T> extends FieldDescriptor<T> {
        public ValueField(String name, int id) {
            super(name, id);
        }

        @Override
        @SuppressWarnings({"unchecked", "deprecation"})
        public T fromBundle(Bundle bundle) {
            return (T) bundle.get(getName());
        }

        @Override
        @SuppressWarnings("unchecked")
        public T fromHolder(DataHolder holder, int row, int window) {
            return (T) holder.get(getName(), row, window);
        }

        @Override
        public void writeToBundle(Bundle bundle, T value) {
            if (value instanceof Parcelable) {
                bundle.putParcelable(getName(), (Parcelable) value);
            } else {
                bundle.putSerializable(getName(), (Serializable) value);
            }
        }
    }

    public static final class zza extends StringField { zza(String name, int id) { super(name, id); } }

    public static final class zzb extends ValueField<Boolean> { zzb(String name, int id) { super(name, id); } }

    public static final class zzc extends StringField { zzc(String name, int id) { super(name, id); } }

    public static final class zzf extends ValueField<Date> { zzf(String name, int id) { super(name, id); } }

    public static final class zzg extends ValueField<Boolean> { zzg(String name, int id) { super(name, id); } }

    public static final class zzh extends StringField { zzh(String name, int id) { super(name, id); } }

    public static final zza zzaOZ = new zza("description", 1);
    public static final ValueField<DriveId> zzaPz = new ValueField<>("driveId", 2);
    public static final zzb zzaPm = new zzb("isPinned", 3);
    public static final zzc zzaPu = new zzc("mimeType", 4);
    public static final zzf zzaPB = new zzf("lastModifyingTime", 5);
    public static final zzg zzaPD = new zzg("starred", 6);
    public static final zzh zzaPE = new zzh("title", 7);

    private zzalu() {
    }
}
