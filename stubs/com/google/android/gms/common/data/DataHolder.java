/*
 * Stand-in for the Google Play services DataHolder (the library version this code was written against
 * is not served): rows of named columns with a status code, parcelled through app.common.internal.parcel.
 * The library splits rows over cursor windows; this holder keeps them all in one, so the window index
 * that readers pass finds no other.
 */
package com.google.android.gms.common.data;

import android.database.CursorIndexOutOfBoundsException;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DataHolder extends BaseParcelable implements Closeable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            String[] columns = null;
            List<Object> cells = new ArrayList<>();
            int status = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        columns = ParcelReader.createStringArray(parcel, header);
                        break;
                    case 2:
                        // Field 2 holds the cells as one flat list, where the library writes
                        // CursorWindow objects. Parcels written by one therefore do not read on
                        // the other.
                        ParcelReader.readList(parcel, header, cells, DataHolder.class.getClassLoader());
                        break;
                    case 3:
                        status = ParcelReader.readInt(parcel, header);
                        break;
                    default:
                        // Unknown ids are skipped here, including the library's metadata Bundle
                        // and version fields.
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            if (parcel.dataPosition() != end) {
                throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
            }
            return new DataHolder(columns, cells, status);
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

    /** The status code of the read that filled this holder. */
    public final int statusCode;
    private final List<String> columns;
    private final List<Object> cells;
    private boolean closed;

    /** Cells are given row by row, one value per column. */
    public DataHolder(String[] columns, List<Object> cells, int status) {
        this.columns = Arrays.asList(columns);
        this.cells = cells;
        this.statusCode = status;
    }

    /**
     * Private here; the library's getCount is public.
     */
    private int getCount() {
        return cells.size() / columns.size();
    }

    /** The value in a column of a row. */
    public Object get(String column, int row, int window) {
        if (closed) {
            throw new IllegalStateException("Buffer is closed.");
        }
        int index = columns.indexOf(column);
        if (index < 0) {
            throw new IllegalArgumentException("No such column: " + column);
        }
        if (row < 0 || row >= getCount()) {
            throw new CursorIndexOutOfBoundsException(row, getCount());
        }
        return cells.get(row * columns.size() + index);
    }

    /** The string in a column of a row. */
    public String getString(String column, int row, int window) {
        return (String) get(column, row, window);
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // No version field is written, unlike the library.
        ParcelWriter.writeStringArray(parcel, 1, columns.toArray(new String[0]), false);
        ParcelWriter.writeList(parcel, 2, cells, false);
        ParcelWriter.writeInt(parcel, 3, statusCode);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
