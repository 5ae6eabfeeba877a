/*
 * Combines several filters under one Operator. Children are kept as FilterHolder wrappers. resolve
 * visits each holder's filter in list order, then passes the collected results and the operator to
 * visitCompositeFilter.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.query.FieldAccessor;
import app.query.FilterVisitor;
import com.google.android.gms.drive.query.internal.FilterHolder;

import java.util.ArrayList;
import java.util.List;

public class CompositeFilter extends AbstractFilter {
  public static final Parcelable.Creator<CompositeFilter> CREATOR = new CompositeFilterCreator();
  public final Operator operator;
  /**
   * Set only by the Iterable constructor; the parcel constructor leaves it null, so resolve and
   * parcelling both work from holders.
   */
  public List<FieldAccessor> filters;
  public final List<FilterHolder> holders;
  public final int versionCode;

  @Override
  public <T> T resolve(FilterVisitor<T> visitor) {
    List<T> result = new ArrayList<>();

    for (FilterHolder holder : this.holders) {
      result.add(holder.filter.resolve(visitor));
    }

    return visitor.visitCompositeFilter(operator, result);
  }

  public CompositeFilter(int versionCode, Operator operator, List<FilterHolder> holders) {
    this.versionCode = versionCode;
    this.operator = operator;
    this.holders = holders;
  }

  public CompositeFilter(Operator operator, Iterable<FieldAccessor> filters) {
    // The version is fixed at 1 for filters built in code, while the other constructor takes it
    // from the parcel.
    this.versionCode = 1;
    this.operator = operator;
    this.filters = new ArrayList<>();
    this.holders = new ArrayList<>();

    for (FieldAccessor filter : filters) {
      this.filters.add(filter);
      this.holders.add(new FilterHolder(filter));
    }
  }

  public void writeToParcel(Parcel dest, int flags) {
    CompositeFilterCreator.write(this, dest, flags);
  }
}
