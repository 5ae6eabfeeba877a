/*
 * Encodes a FieldWithSortOrder as a record with the name under id 1, the ascending flag under id 2
 * and the version under id 1000. It decodes such a record by matching the id in each field header.
 * Decoded values go straight to the three-argument constructor.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

public class FieldWithSortOrderCreator implements Parcelable.Creator {
  public static void write(FieldWithSortOrder sortOrder, Parcel dest) {
    int start = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeString(dest, 1, sortOrder.name, false);
    ParcelWriter.writeBoolean(dest, 2, sortOrder.ascending);
    ParcelWriter.writeInt(dest, 1000, sortOrder.versionCode);
    ParcelWriter.finishHeader(dest, start);
  }

  @Override
  public Object createFromParcel(Parcel source) {
    int end = ParcelReader.readHeader(source);

    int version = 0;
    // With no id 2 in the parcel the direction reads as descending, since ascending starts false; a
    // missing name stays null and the version 0.
    boolean ascending = false;
    String name = null;
    while(source.dataPosition() < end) {
      int header = source.readInt();
      // Masking keeps only the low 16 bits for dispatch, so, for example, a header of 0x00080002
      // gives 0x00080002 & 0xFFFF = 2 and reaches case 2.
      switch(0xFFFF & header) {
        case 0:
        default:
          ParcelReader.skipField(source, header);
          break;
        case 1:
          name = ParcelReader.readString(source, header);
          break;
        case 2:
          ascending = ParcelReader.readBoolean(source, header);
          break;
        case 1000:
          version = ParcelReader.readInt(source, header);
      }
    }

    // An overrun past end fails the whole parse instead of returning the sort order.
    if (source.dataPosition() != end) {
      throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", end), source);
    } else {
      return new FieldWithSortOrder(version, name, ascending);
    }
  }

  @Override
  public Object[] newArray(int size) {
    return new FieldWithSortOrder[size];
  }
}
