/*
 * A parameterless filter that parcels only its version. Resolving it returns the visitor's
 * visitAdditionalFilter result, which the base visitor renders as all().
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.query.FilterVisitor;

/**
 * A filter with no parameters that lets every item through.
 */
public class AdditionalFilter extends AbstractFilter {
  public static final Parcelable.Creator<AdditionalFilter> CREATOR = new AdditionalFilterCreator();
  public final int versionCode;

  public AdditionalFilter(int versionCode) {
    this.versionCode = versionCode;
  }

  @Override
  public <T> T resolve(FilterVisitor<T> visitor) {
    return visitor.visitAdditionalFilter();
  }

  /**
   * Writing is delegated to AdditionalFilterCreator, so writer and reader share one field layout.
   */
  public void writeToParcel(Parcel dest, int flags) {
    AdditionalFilterCreator.write(this, dest);
  }
}
