package app.query.filter;

import android.os.Parcel;

import app.metadata.MetadataField;
import app.query.FilterVisitor;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import app.common.internal.parcel.ParcelWriter;

public class BundleFilter<T> extends AbstractFilter {
  public static final BundleFilterCreator CREATOR = new BundleFilterCreator();
  public final MetadataBundle bundle;
  public final MetadataField<T> field;
  public final int versionCode;

  @Override
  public <F> F resolve(FilterVisitor<F> visitor) {
    // The visitor gets the derived field and the bundle's entry for it; both come from the one
    // parcelled bundle.
    return visitor.visitBundleFilter(this.field, this.bundle.get(this.field));
  }

  /**
   * field is not parcelled. It is derived from the bundle on every construction, so both must
   * describe the same field.
   */
  public BundleFilter(int versionCode, MetadataBundle bundle) {
    this.versionCode = versionCode;
    this.bundle = bundle;
    this.field = (MetadataField<T>) ParcelWriter.extractField(bundle);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    BundleFilterCreator.write(this, parcel, flags);
  }
}
