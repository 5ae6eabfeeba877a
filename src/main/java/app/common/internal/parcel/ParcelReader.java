/*
 * Decodes safe-parcel data one field at a time. A creator calls validateObjectHeader to get the
 * object's end, reads each field header itself, takes the id with getFieldId, and passes the
 * header to the matching read method or to skipUnknownField. Variable-length readers share
 * beginVariable and endVariable: a size of 0 means the writer put a null, and after a value is
 * read the position is set to the field's declared end. Fixed-size readers require the declared
 * size to be exactly 4 or 8.
 */
package app.common.internal.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what {@link ParcelWriter} writes. Each field method takes the header int that the caller read
 * and leaves the parcel at the field's end; sizes are checked against the parcel.
 */
public final class ParcelReader {

    /** A malformed or overrun safe parcel. */
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            // Appends the parcel's position and size at the moment of failure, which shows how far
            // parsing got.
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    private ParcelReader() {
    }

    /**
     * The low 16 bits are the id; for example, 0x00040003 has id 3.
     */
    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    public static int readSize(Parcel parcel, int header) {
        // If the high bits are all set, the size follows as the next int, which this call
        // consumes. Otherwise the high bits are the size itself, so 0x00040003 gives 4 and nothing
        // more is read.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads an object header; returns the object's end position. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        // Taken after readSize, so start is the first payload byte even when the size came from an
        // extra int.
        int start = parcel.dataPosition();
        if (getFieldId(header) != ParcelWriter.OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        // end < start catches int overflow from a huge size; end past dataSize catches a size
        // larger than the data actually present.
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static int readHeader(Parcel parcel) { return validateObjectHeader(parcel); }

    public static int readObjectHeader(Parcel parcel) { return validateObjectHeader(parcel); }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Jumps by the declared size without reading, so the position lands on the next field
        // header.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void skipField(Parcel parcel, int header) { skipUnknownField(parcel, header); }

    private static void checkSize(Parcel parcel, int header, int expected) {
        // A fixed-size field with any other size throws instead of being read, so a header of the
        // wrong type stops parsing rather than misaligning the fields after it.
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    /** Reads a variable field's size; returns its start, or -1 for an empty (null) field. */
    private static int beginVariable(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Size 0 is how ParcelWriter writes a null when writeNull is true, so it reads back as
        // null with no payload to skip.
        if (size == 0) {
            return -1;
        }
        // The second test catches start + size wrapping past Integer.MAX_VALUE.
        if (start + size > parcel.dataSize() || start + size < start) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + (start + size), parcel);
        }
        return start + size;
    }

    private static <T> T endVariable(Parcel parcel, int end, T value) {
        // Moving to the declared end, rather than relying on how much the Parcel call read, keeps
        // the next header read aligned.
        parcel.setDataPosition(end);
        return value;
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // Any non-zero int counts as true; the writer stores 1 or 0.
        return readInt(parcel, header) != 0;
    }

    public static Boolean readBooleanObject(Parcel parcel, int header) {
        // Unlike readBoolean, this accepts size 0 and returns null, so a Boolean written as null
        // with writeNull true comes back as null.
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        if (size != 4) {
            throw new ParseException("Expected size 4 got " + size, parcel);
        }
        return parcel.readInt() != 0;
    }

    public static float readFloat(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static String createString(Parcel parcel, int header) {
        int end = beginVariable(parcel, header);
        // Java evaluates parcel.readString() before endVariable runs, so the value is read from
        // the payload before the position jumps to end.
        return end < 0 ? null : endVariable(parcel, end, parcel.readString());
    }

    public static String readString(Parcel parcel, int header) { return createString(parcel, header); }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        int end = beginVariable(parcel, header);
        return end < 0 ? null : endVariable(parcel, end, parcel.createStringArrayList());
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) { return createStringList(parcel, header); }

    public static String[] createStringArray(Parcel parcel, int header) {
        int end = beginVariable(parcel, header);
        return end < 0 ? null : endVariable(parcel, end, parcel.createStringArray());
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        int end = beginVariable(parcel, header);
        return end < 0 ? null : endVariable(parcel, end, parcel.readStrongBinder());
    }

    public static IBinder readBinder(Parcel parcel, int header) { return readIBinder(parcel, header); }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = beginVariable(parcel, header);
        return end < 0 ? null : endVariable(parcel, end, creator.createFromParcel(parcel));
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = beginVariable(parcel, header);
        return end < 0 ? null : endVariable(parcel, end, parcel.createTypedArrayList(creator));
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createTypedList(parcel, header, creator);
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = beginVariable(parcel, header);
        return end < 0 ? null : endVariable(parcel, end, parcel.createTypedArray(creator));
    }

    /**
     * Fills out in place; an empty field leaves out untouched rather than clearing it.
     */
    public static void readList(Parcel parcel, int header, List out, ClassLoader loader) {
        int end = beginVariable(parcel, header);
        if (end >= 0) {
            parcel.readList(out, loader);
            // Does the same realignment as endVariable, by hand, since there is no value to
            // return.
            parcel.setDataPosition(end);
        }
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int end = beginVariable(parcel, header);
        return end < 0 ? null : endVariable(parcel, end, parcel.readBundle());
    }

    public static int[] readIntArray(Parcel parcel, int header) {
        int end = beginVariable(parcel, header);
        return end < 0 ? null : endVariable(parcel, end, parcel.createIntArray());
    }

    public static int[] createIntArray(Parcel parcel, int header) { return readIntArray(parcel, header); }

    public static float[] readFloatArray(Parcel parcel, int header) {
        int end = beginVariable(parcel, header);
        return end < 0 ? null : endVariable(parcel, end, parcel.createFloatArray());
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        int end = beginVariable(parcel, header);
        return end < 0 ? null : endVariable(parcel, end, parcel.createByteArray());
    }
}
