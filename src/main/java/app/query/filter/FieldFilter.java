/*
 * A filter that pairs an Operator with one metadata field and that field's value. The bundle
 * supplies both: the constructor extracts the field from it. resolve then looks up that field's
 * value in the same bundle and passes operator, field and value to visitFieldFilter.
 */
package app.query.filter;

import android.os.Parcel;

import app.metadata.MetadataField;
import app.query.FilterVisitor;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import app.common.internal.parcel.ParcelWriter;

public class FieldFilter<T> extends AbstractFilter {
  public static final FieldFilterCreator CREATOR = new FieldFilterCreator();
  public final Operator operator;
  public final MetadataBundle metadata;
  public final MetadataField<T> field;
  public final int versionCode;

  @Override
  public <F> F resolve(FilterVisitor<F> visitor) {
    return visitor.visitFieldFilter(operator, field, metadata.get(field));
  }

  /**
   * The field is not parcelled: it is derived from the bundle here on every construction,
   * including after unparcelling.
   */
  public FieldFilter(int versionCode, Operator operator, MetadataBundle metadata) {
    this.versionCode = versionCode;
    this.operator = operator;
    this.metadata = metadata;
    this.field = (MetadataField<T>) ParcelWriter.extractField(metadata);
  }

  public void writeToParcel(Parcel dest, int flags) {
    FieldFilterCreator.write(this, dest, flags);
  }
}
