/*
 * A Parcelable that pairs a field name with a sort direction and a version. toString renders it as
 * FieldWithSortOrder[name ASC] or FieldWithSortOrder[name DESC].
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

import java.util.Locale;

public class FieldWithSortOrder extends BaseParcelable {
  public static final Parcelable.Creator<FieldWithSortOrder> CREATOR = new FieldWithSortOrderCreator();
  public final boolean ascending;
  public final String name;
  public final int versionCode;

  public FieldWithSortOrder(int versionCode, String name, boolean ascending) {
    this.versionCode = versionCode;
    this.name = name;
    this.ascending = ascending;
  }

  public String toString() {
    Object fieldName = this.name;
    String order;
    if (this.ascending) {
      order = "ASC";
    } else {
      order = "DESC";
    }

    // Locale.US keeps the output independent of the device locale; a null name prints as null.
    return String.format(Locale.US, "FieldWithSortOrder[%s %s]", fieldName, order);
  }

  public void writeToParcel(Parcel dest, int flags) {
    FieldWithSortOrderCreator.write(this, dest);
  }
}
