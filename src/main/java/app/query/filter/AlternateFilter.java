/*
 * Negates one inner filter held in a FilterHolder. Resolving first resolves the inner filter with
 * the same visitor, then wraps that result with visitAlternateFilter.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.query.FilterVisitor;
import com.google.android.gms.drive.query.internal.FilterHolder;

/**
 * The negation of one filter, which it carries in a FilterHolder.
 */
public class AlternateFilter extends AbstractFilter {
  public static final Parcelable.Creator<AlternateFilter> CREATOR = new AlternateFilterCreator();
  public final FilterHolder holder;
  public final int versionCode;

  public AlternateFilter(int versionCode, FilterHolder holder) {
    this.versionCode = versionCode;
    this.holder = holder;
  }

  @Override
  public <T> T resolve(FilterVisitor<T> visitor) {
    // Both holder and its filter have to be non-null here. A parcel without field 1 leaves holder
    // null, and resolve then throws.
    return visitor.visitAlternateFilter(holder.filter.resolve(visitor));
  }

  public void writeToParcel(Parcel dest, int flags) {
    AlternateFilterCreator.write(this, dest, flags);
  }
}
