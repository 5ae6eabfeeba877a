/*
 * Reads and writes SortOrder objects as an object header followed by tagged fields: 1 for the
 * order list, 2 for the ascending flag and 1000 for the version. createFromParcel loops over field
 * headers until the end given by validateObjectHeader and fails if reading went past that end.
 * write emits the same numbers between beginObjectHeader and finishObjectHeader, so both sides
 * must agree on them.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import app.query.filter.FieldWithSortOrder;

import java.util.ArrayList;

public class SortOrderCreator implements Parcelable.Creator<SortOrder>
{
    @Override
    public SortOrder createFromParcel (Parcel parcel)
    {
        int size, end;
        int version = 0;

        // Absent fields keep these defaults: null orders, ascending false and version 0.
        ArrayList<FieldWithSortOrder> orders = null;
        boolean ascending = false;

        end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end)
        {
            size = parcel.readInt();
            // The low 16 bits select the field; unknown numbers are skipped, and a repeated number
            // keeps its last value.
            switch (0xffff & size)
            {
            case 1:
                orders = ParcelReader.createTypedList(parcel, size, FieldWithSortOrder.CREATOR);
                break;

            case 2:
                ascending = ParcelReader.readBoolean(parcel, size);
                break;

            case 1000:
                version = ParcelReader.readInt(parcel, size);
                break;

            default:
                ParcelReader.skipUnknownField(parcel, size);
            }
        }

        // Ending anywhere but exactly on end means a read went past the object's bounds, and that
        // raises ParseException.
        if (parcel.dataPosition() == end) {
            return new SortOrder (version, orders, ascending);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public SortOrder[] newArray (int size)
    {
        return new SortOrder[size];
    }

    public static void write (SortOrder sort, Parcel parcel)
    {
        int position = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeTypedList(parcel, 1, sort.orders, false);
        ParcelWriter.writeBoolean(parcel, 2, sort.ascending);
        ParcelWriter.writeInt(parcel, 1000, sort.version);
        ParcelWriter.finishObjectHeader(parcel, position);
    }
}
