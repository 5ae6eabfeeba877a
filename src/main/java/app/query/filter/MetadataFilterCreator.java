/*
 * Writes a MetadataFilter as a record holding the bundle under id 1 and the version under id 1000.
 * It reads one back by looping over field headers until the end offset returned by readHeader.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

public class MetadataFilterCreator implements Parcelable.Creator {
  public static void write(MetadataFilter filter, Parcel dest, int flags) {
    int start = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeParcelable(dest, 1, filter.metadata, flags, false);
    ParcelWriter.writeInt(dest, 1000, filter.versionCode);
    ParcelWriter.finishHeader(dest, start);
  }

  @Override
  public Object createFromParcel(Parcel source) {
    int encoded = ParcelReader.readHeader(source);

    // The version stays 0 and the bundle null when their ids are absent; the constructor then
    // extracts the field from whatever bundle arrived.
    int v = 0;
    MetadataBundle metaData = null;
    while(source.dataPosition() < encoded) {
      int header = source.readInt();
      switch(0xFFFF & header) {
        case 1:
          metaData = ParcelReader.readParcelable(source, header, MetadataBundle.CREATOR);
          break;
        case 1000:
          v = ParcelReader.readInt(source, header);
          break;
        default:
          ParcelReader.skipField(source, header);
      }
    }

    // Ending past end means some read overran the record, which is reported instead of returning a
    // filter.
    if (source.dataPosition() != encoded) {
      throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", encoded), source);
    } else {
      return new MetadataFilter(v, metaData);
    }
  }

  @Override
  public Object[] newArray(int size) {
    return new MetadataFilter[size];
  }
}
