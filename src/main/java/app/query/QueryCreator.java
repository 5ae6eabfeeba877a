/*
 * Reads and writes Query objects as an object header followed by tagged fields, numbered 1 and 3
 * to 8 for the query data and 1000 for the version. createFromParcel starts every field at a
 * default, then loops over field headers until the end position from validateObjectHeader, filling
 * in the fields it knows. The nested filter and sort order are rebuilt through their own CREATORs.
 * write emits the same numbers between beginObjectHeader and finishObjectHeader.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveSpace;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import app.query.filter.CompositeFilter;

import java.util.ArrayList;
import java.util.HashSet;

public class QueryCreator implements Parcelable.Creator<Query>
{
    @Override
    public Query createFromParcel (Parcel parcel)
    {
        int size, end;
        int version = 0;

        CompositeFilter filter = null;
        String pageToken = null;
        SortOrder sortOrder = null;
        ArrayList<String> keywords = null;
        boolean matchAll = false;
        ArrayList<DriveSpace> spaces = null;
        boolean hasLimit = false;

        // end marks where this object's fields stop, and the loop reads headers only while the
        // position is before it.
        end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end)
        {
            size = parcel.readInt();
            // The low 16 bits of each header pick the field, and the whole header goes to the
            // reader. Field 2 has no case, so like any unknown number it is skipped, and a parcel
            // with extra fields still parses.
            switch (0xffff & size)
            {
            case 1:
                filter = ParcelReader.createParcelable(parcel, size, CompositeFilter.CREATOR);
                break;

            case 3:
                pageToken = ParcelReader.createString(parcel, size);
                break;

            case 4:
                sortOrder = ParcelReader.createParcelable(parcel, size, SortOrder.CREATOR);
                break;

            case 5:
                keywords = ParcelReader.createStringList(parcel, size);
                break;

            case 6:
                matchAll = ParcelReader.readBoolean(parcel, size);
                break;

            case 7:
                spaces = ParcelReader.createTypedList(parcel, size, DriveSpace.CREATOR);
                break;

            case 8:
                hasLimit = ParcelReader.readBoolean(parcel, size);
                break;

            case 1000:
                version = ParcelReader.readInt(parcel, size);
                break;

            default:
                ParcelReader.skipUnknownField(parcel, size);
            }
        }

        // Ending anywhere but exactly on end means a field read past the object's bounds, and that
        // is rejected with ParseException.
        if (parcel.dataPosition() == end) {
            return new Query (version, filter, pageToken, sortOrder,
                        keywords, matchAll, spaces,
                        (spaces != null) ? new HashSet(spaces) : null,
                        hasLimit);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public Query[] newArray (int size)
    {
        return new Query[size];
    }

    /**
     * flags is passed on only to the nested filter and sort order. Version is written last under
     * 1000, but the reader matches fields by number, so write order does not matter to
     * createFromParcel.
     */
    public static void write (Query query, Parcel parcel, int flags)
    {
        int position = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, query.filter, flags, false);
        ParcelWriter.writeString(parcel, 3, query.pageToken, false);
        ParcelWriter.writeParcelable(parcel, 4, query.sortOrder, flags, false);
        ParcelWriter.writeStringList(parcel, 5, query.keywords, false);
        ParcelWriter.writeBoolean(parcel, 6, query.matchAll);
        ParcelWriter.writeTypedList(parcel, 7, query.spaces, false);
        ParcelWriter.writeBoolean(parcel, 8, query.hasLimit);
        ParcelWriter.writeInt(parcel, 1000, query.version);
        ParcelWriter.finishObjectHeader(parcel, position);
    }
}
