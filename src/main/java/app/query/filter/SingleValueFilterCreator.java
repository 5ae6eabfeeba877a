/*
 * Parcels a SingleValueFilter as a record holding only its bundle under id 1 and its version under
 * id 1000; the constructor rebuilds the field. Reading loops over headers up to the end offset and
 * keeps the last value for each known id.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

public class SingleValueFilterCreator implements Parcelable.Creator {
  public static void write(SingleValueFilter filter, Parcel dest, int flags) {
    int start = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeParcelable(dest, 1, filter.metadata, flags, false);
    ParcelWriter.writeInt(dest, 1000, filter.versionCode);
    ParcelWriter.finishHeader(dest, start);
  }

  public Object createFromParcel(Parcel source) {
    int end = ParcelReader.readHeader(source);
    int version = 0;

    // A record without id 1 passes a null bundle to the constructor.
    MetadataBundle bundle = null;
    while(source.dataPosition() < end) {
      int header = source.readInt();
      switch(0xFFFF & header) {
        case 1:
          bundle = ParcelReader.readParcelable(source, header, MetadataBundle.CREATOR);
          break;
        case 1000:
          version = ParcelReader.readInt(source, header);
          break;
        default:
          ParcelReader.skipField(source, header);
      }
    }

    // If a field read overran end, the position no longer equals end and the parse aborts with
    // ParseException.
    if (source.dataPosition() != end) {
      throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", end), source);
    } else {
      return new SingleValueFilter(version, bundle);
    }
  }

  @Override
  public Object[] newArray(int size) {
    return new SingleValueFilter[size];
  }
}
