/*
 * A filter on one value of a collection-valued metadata field. The constructor derives a
 * CollectionField from the bundle. resolve looks up that field's values in the same bundle and
 * passes the first one iterated to visitSingleValueFilter.
 */
package app.query.filter;

import android.os.Parcel;

import app.metadata.CollectionField;
import app.query.FilterVisitor;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import app.common.internal.parcel.ParcelWriter;

public class SingleValueFilter<T> extends AbstractFilter {
  public static final SingleValueFilterCreator CREATOR = new SingleValueFilterCreator();
  public final MetadataBundle metadata;
  public final CollectionField<T> field;
  public final int versionCode;

  @Override
  public <F> F resolve(FilterVisitor<F> visitor) {
    // An empty collection makes next() throw NoSuchElementException, so the bundle must hold at
    // least one value.
    return visitor.visitSingleValueFilter(this.field, this.metadata.get(this.field).iterator().next());
  }

  public SingleValueFilter(int versionCode, MetadataBundle metadata) {
    this.versionCode = versionCode;
    this.metadata = metadata;
    this.field = (CollectionField<T>) ParcelWriter.extractField(metadata);
  }

  public void writeToParcel(Parcel dest, int flags) {
    SingleValueFilterCreator.write(this, dest, flags);
  }
}
