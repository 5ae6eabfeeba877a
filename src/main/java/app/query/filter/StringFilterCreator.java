/*
 * Encodes a StringFilter as a record with the name under id 1 and the version under id 1000. It
 * decodes the record by dispatching on the masked id in each header and skips ids it does not
 * know.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

public class StringFilterCreator implements Parcelable.Creator {
  public static void write(StringFilter filter, Parcel dest) {
    int start = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeString(dest, 1, filter.name, false);
    ParcelWriter.writeInt(dest, 1000, filter.versionCode);
    ParcelWriter.finishHeader(dest, start);
  }

  @Override
  public Object createFromParcel(Parcel source) {
    int encoded = ParcelReader.readHeader(source);

    // The defaults of 0 and null remain when a record lacks the matching id.
    int version = 0;
    String name = null;
    while(source.dataPosition() < encoded) {
      int header = source.readInt();
      switch(0xFFFF & header) {
        case 1:
          name = ParcelReader.readString(source, header);
          break;
        case 1000:
          version = ParcelReader.readInt(source, header);
          break;
        default:
          ParcelReader.skipField(source, header);
      }
    }

    // Unless the loop stops exactly at end, the overrun is reported as a ParseException naming the
    // end offset.
    if (source.dataPosition() != encoded) {
      throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", encoded), source);
    } else {
      return new StringFilter(version, name);
    }
  }

  @Override
  public Object[] newArray(int size) {
    return new StringFilter[size];
  }
}
