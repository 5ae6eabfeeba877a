/*
 * Encodes safe-parcel fields for the data classes and their creators. It also holds the small
 * helpers those classes use for equality, null and argument checks, toString, Base64 and metadata.
 * Fixed-size values go through writeHeader with a known size. Variable-length values go through
 * beginVariableData, which writes a zero placeholder size, then the Parcel payload, then
 * finishObjectHeader, which patches in the byte count. An object uses the same pair with
 * OBJECT_HEADER around its fields, and every begin must be matched by one finish given the
 * position it returned. The many short names only forward to these methods.
 */
package app.common.internal.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import app.metadata.MetadataField;
import common.internal.ToStringHelper;

import java.util.List;

/**
 * Writes safe-parcel fields. A field header holds the id in its low 16 bits and the size in its high
 * 16 bits, or 0xFFFF there with the size in the next int. An object is a header with the id
 * {@link #OBJECT_HEADER} whose size is written back when it is finished. With writeNull false a null
 * value is left out, and the reader keeps its default; with true it is written as an empty field.
 */
public final class ParcelWriter {
    public static final int OBJECT_HEADER = 0x4F45;

    private ParcelWriter() {
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        // 0xFFFF in the high half marks an extended header, so a size of 0xFFFF or more cannot be
        // stored inline. For example, size 4 with id 2 gives 0x00040002, while size 70000 gives
        // 0xFFFF0002 followed by the int 70000.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Writes a header with a size to come; returns the position that {@link #finishObjectHeader} patches. */
    public static int beginVariableData(Parcel parcel, int id) {
        // Always uses the extended form, because the size is not yet known and the placeholder
        // must be a full int that can be patched later.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // The returned position is where the payload begins, just after the placeholder.
        return parcel.dataPosition();
    }

    public static int beginObjectHeader(Parcel parcel) {
        return beginVariableData(parcel, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder. For example, a payload running from 108 to 140 writes 32
        // at 104, and the position then returns to 140 so writing continues after the payload.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginHeader(Parcel parcel) { return beginObjectHeader(parcel); }

    public static int beginObject(Parcel parcel) { return beginObjectHeader(parcel); }

    public static int begin(Parcel parcel) { return beginObjectHeader(parcel); }

    public static void finishHeader(Parcel parcel, int start) { finishObjectHeader(parcel, start); }

    public static void finishObject(Parcel parcel, int start) { finishObjectHeader(parcel, start); }

    public static void finish(Parcel parcel, int start) { finishObjectHeader(parcel, start); }

    /** Leaves a null out, or writes it as an empty field; returns whether the value is absent. */
    private static boolean isNull(Parcel parcel, int id, Object value, boolean writeNull) {
        // The empty field has size 0, which ParcelReader reads back as null.
        if (value == null && writeNull) {
            writeHeader(parcel, id, 0);
        }
        // Returns true for every null, whether written or not, so callers skip the payload in both
        // cases.
        return value == null;
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        // Stored as a 4-byte int, 1 or 0.
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeBoolean(Parcel parcel, int id, Boolean value, boolean writeNull) {
        if (!isNull(parcel, id, value, writeNull)) {
            // value is non-null here, since isNull returned false.
            writeBoolean(parcel, id, value.booleanValue());
        }
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (!isNull(parcel, id, value, writeNull)) {
            // Every variable-length writer below follows this begin, payload, finish pattern, and
            // the begin position must reach the finish call unchanged.
            int start = beginVariableData(parcel, id);
            parcel.writeString(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
        if (!isNull(parcel, id, value, writeNull)) {
            int start = beginVariableData(parcel, id);
            parcel.writeStringList(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value, boolean writeNull) {
        if (!isNull(parcel, id, value, writeNull)) {
            int start = beginVariableData(parcel, id);
            parcel.writeStringArray(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (!isNull(parcel, id, value, writeNull)) {
            int start = beginVariableData(parcel, id);
            parcel.writeStrongBinder(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        writeIBinder(parcel, id, value, writeNull);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (!isNull(parcel, id, value, writeNull)) {
            int start = beginVariableData(parcel, id);
            // flags is passed through to the value's own writeToParcel.
            value.writeToParcel(parcel, flags);
            finishObjectHeader(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value, boolean writeNull) {
        if (!isNull(parcel, id, value, writeNull)) {
            int start = beginVariableData(parcel, id);
            parcel.writeTypedList(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
        if (!isNull(parcel, id, value, writeNull)) {
            int start = beginVariableData(parcel, id);
            parcel.writeTypedArray(value, flags);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeList(Parcel parcel, int id, List value, boolean writeNull) {
        if (!isNull(parcel, id, value, writeNull)) {
            int start = beginVariableData(parcel, id);
            parcel.writeList(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (!isNull(parcel, id, value, writeNull)) {
            int start = beginVariableData(parcel, id);
            parcel.writeBundle(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value, boolean writeNull) {
        if (!isNull(parcel, id, value, writeNull)) {
            int start = beginVariableData(parcel, id);
            parcel.writeIntArray(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (!isNull(parcel, id, value, writeNull)) {
            int start = beginVariableData(parcel, id);
            parcel.writeByteArray(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void write(Parcel parcel, int id, int value) { writeInt(parcel, id, value); }

    public static void write(Parcel parcel, int id, long value) { writeLong(parcel, id, value); }

    public static void write(Parcel parcel, int id, boolean value) { writeBoolean(parcel, id, value); }

    /**
     * This boxed overload, chosen when the static type is Boolean, is the one that can leave a
     * null out.
     */
    public static void write(Parcel parcel, int id, Boolean value, boolean writeNull) { writeBoolean(parcel, id, value, writeNull); }

    public static void write(Parcel parcel, int id, String value, boolean writeNull) { writeString(parcel, id, value, writeNull); }

    public static void write(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) { writeParcelable(parcel, id, value, flags, writeNull); }

    public static <T extends Parcelable> void write(Parcel parcel, int id, T[] value, int flags, boolean writeNull) { writeTypedArray(parcel, id, value, flags, writeNull); }

    public static void write(Parcel parcel, int id, int[] value, boolean writeNull) { writeIntArray(parcel, id, value, writeNull); }

    public static boolean equal(Object a, Object b) {
        // a == b also covers both being null; a null a with a non-null b is false without calling
        // equals.
        return a == b || (a != null && a.equals(b));
    }

    public static boolean objectsEqual(Object a, Object b) { return equal(a, b); }

    public static ToStringHelper toStringHelper(Object object) {
        return new ToStringHelper(object);
    }

    public static <T> T checkNotNull(T value) {
        // Returns the value unchanged when it is non-null, so the check can be written inline in
        // an assignment.
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** Base64 of the bytes, URL-safe when asked, without line breaks. */
    public static String encodeBase64(byte[] data, int offset, int length, boolean urlSafe) {
        // offset and length pick a slice of data; NO_WRAP is combined with either alphabet.
        return Base64.encodeToString(data, offset, length, (urlSafe ? Base64.URL_SAFE : Base64.DEFAULT) | Base64.NO_WRAP);
    }

    /** The one field that a filter's bundle holds. */
    public static MetadataField<?> extractField(MetadataBundle bundle) {
        // Returns only the first field the bundle's iteration yields; an empty bundle makes next()
        // throw NoSuchElementException.
        return bundle.fields().iterator().next();
    }
}
