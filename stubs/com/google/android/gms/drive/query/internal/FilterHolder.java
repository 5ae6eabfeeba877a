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

    public final int versionCode;
    public final FieldFilter fieldFilter;
    public final MetadataFilter metadataFilter;
    public final CompositeFilter compositeFilter;
    public final AlternateFilter alternateFilter;
    public final SingleValueFilter singleValueFilter;
    public final AdditionalFilter additionalFilter;
    public final BundleFilter bundleFilter;
    public final StringFilter stringFilter;
    public final ValueFilter valueFilter;
    /** The one filter held, whatever its slot. */
    public final FieldAccessor filter;

    public FilterHolder(int version, FieldFilter fieldFilter, MetadataFilter metadataFilter,
            CompositeFilter compositeFilter, AlternateFilter alternateFilter, SingleValueFilter singleValueFilter,
            AdditionalFilter additionalFilter, BundleFilter bundleFilter, StringFilter stringFilter,
            ValueFilter valueFilter) {
        this.versionCode = version;
        this.fieldFilter = fieldFilter;
        this.metadataFilter = metadataFilter;
        this.compositeFilter = compositeFilter;
        this.alternateFilter = alternateFilter;
        this.singleValueFilter = singleValueFilter;
        this.additionalFilter = additionalFilter;
        this.bundleFilter = bundleFilter;
        this.stringFilter = stringFilter;
        this.valueFilter = valueFilter;
        FieldAccessor[] slots = {fieldFilter, metadataFilter, compositeFilter, alternateFilter, singleValueFilter,
                additionalFilter, bundleFilter, stringFilter, valueFilter};
        FieldAccessor held = null;
        for (FieldAccessor slot : slots) {
            held = held != null ? held : slot;
        }
        this.filter = held;
    }

    /**
     * A null filter, or one of a kind that no slot takes, gives a holder whose slots and filter
     * are all null. The library's FilterHolder rejects such a filter with an exception.
     */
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
