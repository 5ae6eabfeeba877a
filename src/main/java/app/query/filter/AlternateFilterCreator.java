/*
 * Parcels and unparcels AlternateFilter as one framed object of id-tagged fields.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

public class AlternateFilterCreator implements Parcelable.Creator<AlternateFilter> {
  /**
   * The negated filter's holder goes under id 1 and the version under 1000.
   */
  public static void write(AlternateFilter filter, Parcel dest, int flags) {
    int start = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeParcelable(dest, 1, filter.holder, flags, false);
    ParcelWriter.writeInt(dest, 1000, filter.versionCode);
    ParcelWriter.finishHeader(dest, start);
  }

  @Override
  public AlternateFilter createFromParcel(Parcel source) {
    // readHeader gives this object's end position, and fields are read in a loop until that
    // position.
    int end = ParcelReader.readHeader(source);
    int version = 0;
    FilterHolder holder = null;
    while (source.dataPosition() < end) {
      int header = source.readInt();
      // The low 16 bits of the header are the field id.
      switch (0xFFFF & header) {
        case 1:
          // The nested holder is read with FilterHolder.CREATOR, so the negated filter is rebuilt
          // from its own parcelled fields.
          holder = ParcelReader.readParcelable(source, header, FilterHolder.CREATOR);
          break;
        case 1000:
          version = ParcelReader.readInt(source, header);
          break;
        // Unknown ids are skipped. Absent fields leave version at 0 and holder at null.
        default:
          ParcelReader.skipField(source, header);
      }
    }
    // Ending past the recorded end means a field overran the object, and that throws.
    if (source.dataPosition() != end) {
      throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", end), source);
    }
    return new AlternateFilter(version, holder);
  }

  @Override
  public AlternateFilter[] newArray(int size) {
    return new AlternateFilter[size];
  }
}
