/*
 * A filter holding just a name string and a version. resolve passes the name to visitStringFilter;
 * the name can be null if the parcel had no id 1. Flags are not forwarded to the creator's write.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.query.FilterVisitor;

public class StringFilter extends AbstractFilter {
  public static final Parcelable.Creator<StringFilter> CREATOR = new StringFilterCreator();
  public final String name;
  public final int versionCode;

  public StringFilter(int versionCode, String name) {
    this.versionCode = versionCode;
    this.name = name;
  }

  @Override
  public <F> F resolve(FilterVisitor<F> visitor) {
    return visitor.visitStringFilter(this.name);
  }

  public void writeToParcel(Parcel dest, int flags) {
    StringFilterCreator.write(this, dest);
  }
}
