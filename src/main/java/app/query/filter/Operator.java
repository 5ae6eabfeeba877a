/*
 * A parcelable tag naming a comparison or logic operator. toString returns the bare tag, which is
 * how FilterVisitor prints it into renderings such as cmp(=,a,1). The nested CREATOR reads back
 * exactly what writeToParcel writes: the tag under id 1 and the version under 1000.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

/**
 * The comparison of a FieldFilter ("=", "<", ...) or the logic of a CompositeFilter ("and", "or"),
 * known by its tag.
 */
public class Operator extends BaseParcelable {
  public static final Parcelable.Creator<Operator> CREATOR = new Parcelable.Creator<Operator>() {
    @Override
    public Operator createFromParcel(Parcel source) {
      int end = ParcelReader.readHeader(source);
      String tag = null;
      int version = 0;
      while (source.dataPosition() < end) {
        int header = source.readInt();
        // The low 16 bits of the header are the field id.
        switch (0xFFFF & header) {
          case 1:
            tag = ParcelReader.readString(source, header);
            break;
          case 1000:
            version = ParcelReader.readInt(source, header);
            break;
          default:
            // Unknown ids are skipped, so extra fields don't stop the read.
            ParcelReader.skipField(source, header);
        }
      }
      // A position beyond end means a field overran the object, and that is rejected.
      if (source.dataPosition() != end) {
        throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", end), source);
      }
      // Missing fields give a null tag and version 0, and a null tag makes toString return null.
      return new Operator(version, tag);
    }

    @Override
    public Operator[] newArray(int size) {
      return new Operator[size];
    }
  };

  public final String tag;
  public final int versionCode;

  public Operator(int versionCode, String tag) {
    this.versionCode = versionCode;
    this.tag = tag;
  }

  @Override
  public String toString() {
    return tag;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeString(dest, 1, tag, false);
    ParcelWriter.writeInt(dest, 1000, versionCode);
    ParcelWriter.finishHeader(dest, start);
  }
}
