/*
 * Parcels a CompositeFilter as a record with the operator under id 1, the holder list under id 2
 * and the version under id 1000. It reads the record back by dispatching each field on its id.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

import java.util.ArrayList;

public class CompositeFilterCreator implements Parcelable.Creator {
  public static void write(CompositeFilter target, Parcel dest, int flags) {
    // The start returned by beginHeader must be passed to finishHeader, so the two calls bracket
    // every field written between them.
    int start = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeParcelable(dest, 1, target.operator, flags, false);
    ParcelWriter.writeTypedList(dest, 2, target.holders, false);
    ParcelWriter.writeInt(dest, 1000, target.versionCode);
    ParcelWriter.finishHeader(dest, start);
  }

  @Override
  public Object createFromParcel(Parcel source) {
    int end = ParcelReader.readHeader(source);
    // Missing ids leave operator and holders null and version 0; an unknown id is skipped, so a
    // record with extra ids still parses.
    ArrayList holders = null;
    Operator operator = null;
    int version = 0;

    while(source.dataPosition() < end) {
      int header = source.readInt();
      switch(0xFFFF & header) {
        case 1:
          operator = ParcelReader.readParcelable(source, header, Operator.CREATOR);
          break;
        case 2:
          holders = ParcelReader.readTypedList(source, header, FilterHolder.CREATOR);
          break;
        case 1000:
          version = ParcelReader.readInt(source, header);
          break;
        default:
          ParcelReader.skipField(source, header);
      }
    }

    if (source.dataPosition() != end) {
      throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", end), source);
    } else {
      // The result comes from the three-argument constructor, so its filters list stays null.
      return new CompositeFilter(version, operator, holders);
    }
  }

  @Override
  public Object[] newArray(int size) {
    return new CompositeFilter[size];
  }
}
