/*
 * Copies a Value into a Parcel and back under field ids 1 to 8 and 1000. write turns the map slot
 * into a Bundle of parcelable entries, and the Value constructor turns that Bundle back into a map
 * after createFromParcel reads it. The reader fills locals by field id until the object's end and
 * passes them to the Value constructor, whose first argument is the version and second the type.
 */
package app.fitness.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.MapValue;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import java.util.Map;

public class ValueCreator implements Parcelable.Creator {
    public static void write(Value value, Parcel parcel) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, value.type);
        ParcelWriter.writeBoolean(parcel, 2, value.isSet);
        ParcelWriter.writeFloat(parcel, 3, value.floatValue);
        ParcelWriter.writeString(parcel, 4, value.stringValue, false);
        // A Bundle carries the map across the parcel because each entry goes in by key with
        // putParcelable; a null map is written as a null bundle.
        Map<String, MapValue> mapValue = value.mapValue;
        Bundle bundle;
        if (mapValue == null) {
            bundle = null;
        } else {
            bundle = new Bundle(mapValue.size());
            for (Map.Entry<String, MapValue> entry : value.mapValue.entrySet()) {
                bundle.putParcelable(entry.getKey(), entry.getValue());
            }
        }
        ParcelWriter.writeBundle(parcel, 5, bundle, false);
        ParcelWriter.writeIntArray(parcel, 6, value.intArray, false);
        // the float array field is only written when present
        float[] floatArray = value.floatArray;
        if (floatArray != null) {
            // Field 7 is opened with beginVariableData and closed with finishObjectHeader, the
            // same pair of calls that brackets the whole object; with no array there is no field
            // 7, and the reader leaves fArr null.
            int fieldStart = ParcelWriter.beginVariableData(parcel, 7);
            parcel.writeFloatArray(floatArray);
            ParcelWriter.finishObjectHeader(parcel, fieldStart);
        }
        // The version goes in before field 8, which is harmless because the reader dispatches on
        // id, not position.
        ParcelWriter.writeInt(parcel, 1000, value.versionCode);
        ParcelWriter.writeByteArray(parcel, 8, value.byteArray, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        // i receives the version (id 1000) and i2 the type (id 1); the constructor takes the
        // version first, so these two must not be swapped.
        int i = 0;
        boolean z = false;
        float f = 0.0f;
        String str = null;
        Bundle bundle = null;
        int[] iArr = null;
        float[] fArr = null;
        byte[] bArr = null;
        int i2 = 0;
        while (parcel.dataPosition() < readObjectHeader) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    i2 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    f = ParcelReader.readFloat(parcel, readInt);
                    break;
                case 4:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    // Kept as a Bundle here; the Value constructor sets the class loader and
                    // unpacks the MapValue entries.
                    bundle = ParcelReader.readBundle(parcel, readInt);
                    break;
                case 6:
                    iArr = ParcelReader.readIntArray(parcel, readInt);
                    break;
                case 7:
                    fArr = ParcelReader.readFloatArray(parcel, readInt);
                    break;
                case 8:
                    bArr = ParcelReader.readByteArray(parcel, readInt);
                    break;
                case 1000:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        if (parcel.dataPosition() == readObjectHeader) {
            // Fields absent from the stream reach the constructor as defaults: type 0, unset, 0.0f
            // and null arrays.
            return new Value(i, i2, z, f, str, bundle, iArr, fArr, bArr);
        }
        // Thrown when the last field read went past the object's recorded end.
        throw new ParcelReader.ParseException(new StringBuilder("Overread allowed size end=").append(readObjectHeader).toString(), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        // Gives the Parcelable machinery an array of the right type when it reads a list of
        // values.
        return new Value[i];
    }
}
