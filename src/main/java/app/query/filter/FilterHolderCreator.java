/*
 * Parcels a FilterHolder as one record carrying nine filter slots under ids 1 to 9 and the version
 * under id 1000. write emits every slot. createFromParcel decodes each slot it finds with that
 * filter type's CREATOR and leaves absent slots null. It then builds the FilterHolder from all
 * nine slots plus the version.
 */
package app.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

public class FilterHolderCreator implements Parcelable.Creator {
  public static void write(FilterHolder holder, Parcel dest, int flags) {
    int start = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeParcelable(dest, 1, holder.fieldFilter, flags, false);
    ParcelWriter.writeParcelable(dest, 2, holder.metadataFilter, flags, false);
    ParcelWriter.writeParcelable(dest, 3, holder.compositeFilter, flags, false);
    ParcelWriter.writeParcelable(dest, 4, holder.alternateFilter, flags, false);
    ParcelWriter.writeParcelable(dest, 5, holder.singleValueFilter, flags, false);
    ParcelWriter.writeParcelable(dest, 6, holder.additionalFilter, flags, false);
    ParcelWriter.writeParcelable(dest, 7, holder.bundleFilter, flags, false);
    // The version is written between slots 7 and 8; the reader dispatches by id, not by position,
    // so this order does not affect decoding.
    ParcelWriter.writeInt(dest, 1000, holder.versionCode);
    ParcelWriter.writeParcelable(dest, 8, holder.stringFilter, flags, false);
    ParcelWriter.writeParcelable(dest, 9, holder.valueFilter, flags, false);
    ParcelWriter.finishHeader(dest, start);
  }

  public Object createFromParcel(Parcel source) {
    int end = ParcelReader.readHeader(source);
    // Each slot starts null and stays null unless its id appears; the version defaults to 0.
    FieldFilter fieldFilter = null;
    MetadataFilter metadataFilter = null;
    CompositeFilter compositeFilter = null;
    AlternateFilter alternateFilter = null;
    SingleValueFilter singleValueFilter = null;
    AdditionalFilter additionalFilter = null;
    BundleFilter bundleFilter = null;
    StringFilter stringFilter = null;
    ValueFilter valueFilter = null;
    int version = 0;

    while(source.dataPosition() < end) {
      int header = source.readInt();
      // the low 16 bits of the header hold the field id
      switch(0xFFFF & header) {
        // Id 0 shares the branch of unknown ids and is skipped like them.
        case 0:
        default:
          ParcelReader.skipField(source, header);
          break;
        case 1:
          // FieldFilter.CREATOR is declared as the raw FieldFilterCreator, so the value read needs
          // this cast. The same holds for SingleValueFilter and BundleFilter. MetadataFilter,
          // CompositeFilter and StringFilter need none, because their CREATOR carries a type
          // parameter.
          fieldFilter = (FieldFilter) ParcelReader.readParcelable(source, header, FieldFilter.CREATOR);
          break;
        case 2:
          metadataFilter = ParcelReader.readParcelable(source, header, MetadataFilter.CREATOR);
          break;
        case 3:
          compositeFilter = ParcelReader.readParcelable(source, header, CompositeFilter.CREATOR);
          break;
        case 4:
          alternateFilter = ParcelReader.readParcelable(source, header, AlternateFilter.CREATOR);
          break;
        case 5:
          singleValueFilter = (SingleValueFilter) ParcelReader.readParcelable(source, header, SingleValueFilter.CREATOR);
          break;
        case 6:
          additionalFilter = ParcelReader.readParcelable(source, header, AdditionalFilter.CREATOR);
          break;
        case 7:
          bundleFilter = (BundleFilter) ParcelReader.readParcelable(source, header, BundleFilter.CREATOR);
          break;
        case 8:
          stringFilter = ParcelReader.readParcelable(source, header, StringFilter.CREATOR);
          break;
        case 9:
          valueFilter = ParcelReader.readParcelable(source, header, ValueFilter.CREATOR);
          break;
        case 1000:
          // A duplicate id overwrites the earlier value, so the last occurrence of each slot wins.
          version = ParcelReader.readInt(source, header);
      }
    }

    // If any slot's read moves past end, the holder as a whole fails to parse.
    if (source.dataPosition() != end) {
      throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", end), source);
    } else {
      return new FilterHolder(version, fieldFilter, metadataFilter, compositeFilter, alternateFilter, singleValueFilter, additionalFilter, bundleFilter, stringFilter, valueFilter);
    }
  }

  public Object[] newArray(int size) {
    return new FilterHolder[size];
  }
}
