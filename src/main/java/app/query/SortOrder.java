/*
 * Holds a parcelable sort order made of a list of FieldWithSortOrder entries, an ascending flag
 * and a version. SortOrderCreator does the parceling in both directions and backs CREATOR.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.query.filter.FieldWithSortOrder;
import app.common.internal.parcel.BaseParcelable;

import java.util.List;
import java.util.Locale;

public class SortOrder extends BaseParcelable
{
    public static final Parcelable.Creator<SortOrder> CREATOR = new SortOrderCreator();

    public final int version;
    public final List<FieldWithSortOrder> orders;
    public final boolean ascending;

    public SortOrder (int version, List<FieldWithSortOrder> orders, boolean ascending)
    {
        this.version = version;
        this.orders = orders;
        this.ascending = ascending;
    }

    @Override
    public String toString()
    {
        // Orders are joined with commas; for example, entries A and B with ascending true print as
        // SortOrder[A,B, true].
        return String.format (Locale.US,
                "SortOrder[%s, %s]", TextUtils.join(",", this.orders), this.ascending);
    }

    @Override
    public void writeToParcel (Parcel parcel, int flags)
    {
        // flags are not passed on, so the nested orders are written by SortOrderCreator.write
        // alone.
        SortOrderCreator.write (this, parcel);
    }
}
