/*
 * Stand-in for the Google Play services FilterHolder (the library version this code was written
 * against is not served): carries any one query filter in the slot of its kind. Its parcel form is the
 * project's app.query.filter.FilterHolderCreator.
 */
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.query.FieldAccessor;
import app.query.filter.AdditionalFilter;
import app.query.filter.AlternateFilter;
import app.query.filter.BundleFilter;
import app.query.filter.CompositeFilter;
import app.query.filter.FieldFilter;
import app.query.filter.FilterHolderCreator;
import app.query.filter.MetadataFilter;
import app.query.filter.SingleValueFilter;
import app.query.filter.StringFilter;
import app.query.filter.ValueFilter;

public final class FilterHolder extends BaseParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<FilterHolder> CREATOR = new FilterHolderCreator();

    public final int a;
    public final FieldFilter b;
    public final MetadataFilter c;
    public final CompositeFilter d_4;
    public final AlternateFilter e;
    public final SingleValueFilter f;
    public final AdditionalFilter g;
    public final BundleFilter h;
    public final StringFilter i_3;
    public final ValueFilter j;
    /** The one filter held, whatever its slot. */
    public final FieldAccessor k;

    public FilterHolder(int version, FieldFilter fieldFilter, MetadataFilter metadataFilter,
            CompositeFilter compositeFilter, AlternateFilter alternateFilter, SingleValueFilter singleValueFilter,
            AdditionalFilter additionalFilter, BundleFilter bundleFilter, StringFilter stringFilter,
            ValueFilter valueFilter) {
        this.a = version;
        this.b = fieldFilter;
        this.c = metadataFilter;
        this.d_4 = compositeFilter;
        this.e = alternateFilter;
        this.f = singleValueFilter;
        this.g = additionalFilter;
        this.h = bundleFilter;
        this.i_3 = stringFilter;
        this.j = valueFilter;
        FieldAccessor[] slots = {b, c, d_4, e, f, g, h, i_3, j};
        FieldAccessor held = null;
        for (FieldAccessor slot : slots) {
            held = held != null ? held : slot;
        }
        this.k = held;
    }

    public FilterHolder(FieldAccessor filter) {
        this(1, as(filter, FieldFilter.class), as(filter, MetadataFilter.class), as(filter, CompositeFilter.class),
                as(filter, AlternateFilter.class), as(filter, SingleValueFilter.class),
                as(filter, AdditionalFilter.class), as(filter, BundleFilter.class), as(filter, StringFilter.class),
                as(filter, ValueFilter.class));
    }

    private static <F> F as(FieldAccessor filter, Class<F> kind) {
        return kind.isInstance(filter) ? kind.cast(filter) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        FilterHolderCreator.write(this, dest, flags);
    }
}
