/*
 * Parcels a ValueFilter, whose record carries only a version under id 1000, and reads it back.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

public class ValueFilterCreator implements Parcelable.Creator {
  public static void write(ValueFilter filter, Parcel dest) {
    int start = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeInt(dest, 1000, filter.versionCode);
    ParcelWriter.finishHeader(dest, start);
  }

  @Override
  public Object createFromParcel(Parcel source) {
    int end = ParcelReader.readHeader(source);

    int version = 0;
    while(source.dataPosition() < end) {
      int header = source.readInt();
      // Every id other than 1000 is skipped, so a record with additional fields still parses to a
      // ValueFilter with just its version.
      if ((header & 0xFFFF) != 1000) {
        ParcelReader.skipField(source, header);
      } else {
        version = ParcelReader.readInt(source, header);
      }
    }

    // The end check still catches a skip or read that overran the record.
    if (source.dataPosition() != end) {
      throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", end), source);
    } else {
      return new ValueFilter(version);
    }
  }

  @Override
  public Object[] newArray(int size) {
    return new ValueFilter[size];
  }
}
