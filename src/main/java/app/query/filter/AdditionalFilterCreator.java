/*
 * Parcels and unparcels AdditionalFilter, whose only field is its version.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

public class AdditionalFilterCreator implements Parcelable.Creator<AdditionalFilter> {
  /**
   * Only the version is parcelled, under id 1000.
   */
  public static void write(AdditionalFilter filter, Parcel dest) {
    int start = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeInt(dest, 1000, filter.versionCode);
    ParcelWriter.finishHeader(dest, start);
  }

  @Override
  public AdditionalFilter createFromParcel(Parcel source) {
    int end = ParcelReader.readHeader(source);
    // A parcel without field 1000 yields version 0.
    int version = 0;
    while (source.dataPosition() < end) {
      int header = source.readInt();
      // The low 16 bits of the header hold the field id. Any id other than 1000 is skipped, so
      // unknown fields don't break reading.
      if ((header & 0xFFFF) == 1000) {
        version = ParcelReader.readInt(source, header);
      } else {
        ParcelReader.skipField(source, header);
      }
    }
    // Ending past the header's end means a field overran the object, and that is rejected.
    if (source.dataPosition() != end) {
      throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", end), source);
    }
    return new AdditionalFilter(version);
  }

  @Override
  public AdditionalFilter[] newArray(int size) {
    return new AdditionalFilter[size];
  }
}
