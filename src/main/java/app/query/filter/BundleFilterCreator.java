/*
 * Writes a BundleFilter to a Parcel as a bracketed record of id-tagged fields and reads one back.
 * Parsing keeps the last value seen for ids 1 and 1000 and skips any other id. It then passes both
 * values to the BundleFilter constructor, which derives the field from the bundle.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

public class BundleFilterCreator implements Parcelable.Creator {
  public static void write(BundleFilter filter, Parcel dest, int flags) {
    // Only the bundle (id 1) and version (id 1000) are written; field is rebuilt from the bundle
    // when read.
    int start = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeParcelable(dest, 1, filter.bundle, flags, false);
    ParcelWriter.writeInt(dest, 1000, filter.versionCode);
    ParcelWriter.finishHeader(dest, start);
  }

  @Override
  public Object createFromParcel(Parcel source) {
    int encoded = ParcelReader.readHeader(source);

    // A record without id 1000 yields version 0, and one without id 1 yields a null bundle.
    int v = 0;
    MetadataBundle bundle = null;
    while(source.dataPosition() < encoded) {
      int header = source.readInt();
      switch(0xFFFF & header) {
        case 1:
          bundle = ParcelReader.readParcelable(source, header, MetadataBundle.CREATOR);
          break;
        case 1000:
          v = ParcelReader.readInt(source, header);
          break;
        default:
          ParcelReader.skipField(source, header);
      }
    }

    // A position past end means a field read overran the record, so parsing fails rather than
    // building a filter.
    if (source.dataPosition() != encoded) {
      throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", encoded), source);
    } else {
      return new BundleFilter(v, bundle);
    }
  }

  @Override
  public Object[] newArray(int size) {
    return new BundleFilter[size];
  }
}
