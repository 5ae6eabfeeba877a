/*
 * Parcels a FieldFilter as an id-tagged record: operator under 1, bundle under 2 and version under
 * 1000. Reading walks fields up to the end offset from readHeader, fills whichever ids it finds
 * and hands them to the FieldFilter constructor.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

public class FieldFilterCreator implements Parcelable.Creator {
  /**
   * Ids 1, 2 and 1000 must match the cases in createFromParcel. The metadata field is left out
   * because the constructor derives it from the bundle.
   */
  public static void write(FieldFilter filter, Parcel dest, int flags) {
    int start = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeParcelable(dest, 1, filter.operator, flags, false);
    ParcelWriter.writeParcelable(dest, 2, filter.metadata, flags, false);
    ParcelWriter.writeInt(dest, 1000, filter.versionCode);
    ParcelWriter.finishHeader(dest, start);
  }

  @Override
  public Object createFromParcel(Parcel source) {
    int end = ParcelReader.readHeader(source);

    // Absent fields stay 0 or null and reach the constructor that way.
    int v = 0;
    MetadataBundle bundle = null;
    Operator operator = null;
    while(source.dataPosition() < end) {
      int header = source.readInt();
      switch(0xFFFF & header) {
        // Id 0 shares the branch of unknown ids and is skipped like them.
        case 0:
        default:
          ParcelReader.skipField(source, header);
          break;
        case 1:
          operator = ParcelReader.readParcelable(source, header, Operator.CREATOR);
          break;
        case 2:
          bundle = ParcelReader.readParcelable(source, header, MetadataBundle.CREATOR);
          break;
        case 1000:
          // This is the last case, so it needs no break; a duplicate id just overwrites the
          // earlier value.
          v = ParcelReader.readInt(source, header);
      }
    }

    // The loop must stop exactly at end; an overrun throws ParseException with the end offset in
    // its message.
    if (source.dataPosition() != end) {
      throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", end), source);
    } else {
      return new FieldFilter(v, operator, bundle);
    }
  }

  @Override
  public Object[] newArray(int size) {
    return new FieldFilter[size];
  }
}
