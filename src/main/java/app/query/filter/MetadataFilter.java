/*
 * A filter on one metadata field alone, taken from a MetadataBundle. The constructor derives the
 * field from the bundle. resolve hands only that field to visitMetadataFilter and, unlike the
 * other bundle-based filters, reads no value from the bundle.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.metadata.MetadataField;
import app.query.FilterVisitor;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import app.common.internal.parcel.ParcelWriter;

public class MetadataFilter extends AbstractFilter {
  public static final Parcelable.Creator<MetadataFilter> CREATOR = new MetadataFilterCreator();
  public final MetadataBundle metadata;
  /**
   * Stored with a wildcard type, since this filter never reads the field's value.
   */
  public final MetadataField<?> field;
  public final int versionCode;

  /**
   * Only the bundle and version are parcelled; field is derived from the bundle each time an
   * instance is built.
   */
  public MetadataFilter(int versionCode, MetadataBundle metadata) {
    this.versionCode = versionCode;
    this.metadata = metadata;
    this.field = ParcelWriter.extractField(metadata);
  }

  @Override
  public <T> T resolve(FilterVisitor<T> visitor) {
    return visitor.visitMetadataFilter(this.field);
  }

  public void writeToParcel(Parcel dest, int flags) {
    MetadataFilterCreator.write(this, dest, flags);
  }
}
