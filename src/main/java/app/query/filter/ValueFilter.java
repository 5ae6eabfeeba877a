/*
 * A parameterless filter carrying only its version. Resolving it returns the visitor's
 * visitValueFilter result, which the base visitor renders as value(). ValueFilterCreator parcels
 * it.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.query.FilterVisitor;

/**
 * A constant filter with no parameters; only its visitor method gives it a meaning.
 */
public class ValueFilter extends AbstractFilter {
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<ValueFilter> CREATOR = new ValueFilterCreator();
  public final int versionCode;

  public ValueFilter(int versionCode) {
    this.versionCode = versionCode;
  }

  @Override
  public <T> T resolve(FilterVisitor<T> visitor) {
    return visitor.visitValueFilter();
  }

  public void writeToParcel(Parcel dest, int flags) {
    ValueFilterCreator.write(this, dest);
  }
}
