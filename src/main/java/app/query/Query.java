/*
 * Holds a parcelable Drive query made of a composite filter, a page token, a sort order, keywords,
 * spaces, two flags and a version number. Parceling is handed to QueryCreator, which writes these
 * fields and reads them back through CREATOR, so the fields here and the field numbers there must
 * change together.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveSpace;

import app.query.filter.CompositeFilter;
import app.common.internal.parcel.BaseParcelable;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Query extends BaseParcelable
{
    public static final Parcelable.Creator<Query> CREATOR = new QueryCreator();

    public final int version;
    public final CompositeFilter filter;
    public final String pageToken;
    public final SortOrder sortOrder;
    public final List<String> keywords;
    public final boolean matchAll;
    public final List<DriveSpace> spaces;
    public final boolean hasLimit;

    public Query (int version, CompositeFilter filter, String pageToken, SortOrder sortOrder, List<String> keywords, boolean matchAll, List<DriveSpace> spaces, Set<DriveSpace> set, boolean hasLimit)
    {
        this.version = version;
        this.filter = filter;
        this.pageToken = pageToken;
        this.sortOrder = sortOrder;
        this.keywords = keywords;
        this.matchAll = matchAll;
        this.spaces = spaces;
        this.hasLimit = hasLimit;
    }

    @Override
    public String toString()
    {
        // Only filter, sort order, page token and spaces appear in the text; keywords, matchAll,
        // hasLimit and version are left out.
        return String.format(Locale.US, "Query[%s,%s,PageToken=%s,Spaces=%s]",
                    this.filter, this.sortOrder, this.pageToken, this.spaces);
    }

    @Override
    public void writeToParcel (Parcel parcel, int flags)
    {
        QueryCreator.write (this, parcel, flags);
    }
}
